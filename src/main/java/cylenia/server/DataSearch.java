/*
 * Searches the Notice and Comments tables for a phrase and collects at most ten matching notices,
 * each with its comments, into a DataObject. searchPhrase drives the work: it picks the set of
 * already-seen notice keys, runs searchNotices on notice titles and contents, and only if that
 * yields fewer than ten notices runs searchComments, which loads the parent notice of each
 * matching comment through NoticeReader. Both searches share the noticeKeyVector and noticesVector
 * fields, so a notice found by either search is added once. The key list is handed back to the
 * DataObject for the next request.
 */
package cylenia.server;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.Vector;

import cylenia.Comment;
import cylenia.DataObject;
import cylenia.Notice;

/** This class searches the notice and comment tables for a phrase
  * and fills the given DataObject with the matching notices.
  */
public final class DataSearch implements Runnable
{
	protected  String title = "   ";
	protected  String summery = "  ";
	protected  String content = "   ";
	protected  String comments = "   ";
	protected  String submissionDate = "   ";
	protected  String drName = "  ";
	protected  String url = "  ";
	protected  SQLWarning warning = null;
	
   /**
    * Overwritten for every comment row read in retrieveComments, so it holds only the last comment
    * built.
    */
   protected Comment aComment;
   protected Notice aNotice = null;
   protected int totalFound = 0;
   protected String searchPhrase;
   
   protected int retrievedNoticeNum = 0; 
   /**
    * Keys of notices already placed in a result; both searches skip any row whose key is found
    * here by indexOf, which compares with String equality.
    */
   Vector noticeKeyVector = null;
   /**
    * Results of the current call; both searches append to it and stop once it holds ten notices.
    */
   Vector noticesVector = null;

  /**
   * Returns every comment whose noticeKey matches, newest commentID first, as Comment objects. On
   * a SQLException the error is logged and whatever was collected before the failure is returned,
   * so callers always get a vector, possibly empty.
   */
  private Vector retrieveComments(String noticeKey){
  	String sqlString = null;
	  Vector curNoticeVector = new Vector();
  	sqlString = new StringBuffer().append("SELECT commentID,submitterName, submitterEmail")
	 .append(" , title, content ,  noticeKey FROM Comments where noticeKey = ?") 
  	.append(" ORDER BY commentID DESC").toString();
	
	// If the driver class is missing, the trace goes to the log file and the method still tries to
	// connect, so the failure then shows up as a SQLException caught below.
	try {
    Class.forName(CyleNiaServerIndUtil.getDriverName());
  } catch (java.lang.ClassNotFoundException e) {
  	StringWriter sxStringWrite = new StringWriter();
    e.printStackTrace(new PrintWriter(sxStringWrite));
    String errorMessage = sxStringWrite.toString();
    CyleNiaServerIndUtil.writeLogFile(errorMessage);
    e.printStackTrace();
  }
 	// try-with-resources closes the connection even when the query throws.
 	try(
        Connection con = DriverManager.getConnection(CyleNiaServerIndUtil.getUrl(),
                                                   CyleNiaServerIndUtil.getDataBaseUserName(),
                                                   CyleNiaServerIndUtil.getDataBasePassWord())){
       	PreparedStatement stmt = con.prepareStatement(sqlString);
       	stmt.setString(1, noticeKey);
      	ResultSet rs = stmt.executeQuery();
   	 	while(rs.next())
      {
        aComment = new Comment();
        // The Comment is added before its setters run; the vector holds that same object, so the
        // values set below appear in it.
        curNoticeVector.addElement(aComment);
	  	aComment.setCommentID( rs.getString("commentID") );
      	aComment.setSubmitterName( rs.getString("submitterName") );
      	aComment.setSubmitterEmail( rs.getString("submitterEmail") );
      	aComment.setNoticeID( rs.getString("noticeKey") );
      	aComment.setTitle( rs.getString("title") );
      	aComment.setContent(rs.getString("content"));
   	 }
   	 stmt.close();
  	 con.close(); 
  	 return curNoticeVector;
  } catch (SQLException e) {
  	StringWriter sxStringWrite = new StringWriter();
    e.printStackTrace(new PrintWriter(sxStringWrite));
    String errorMessage = sxStringWrite.toString();
    CyleNiaServerIndUtil.writeLogFile(errorMessage);
    e.printStackTrace();
  }
  return  curNoticeVector;
   	
  }
  
     public void run(){
    }
    
   /**
    * Finds comments whose title or content contains the phrase and adds each comment's parent
    * notice to noticesVector, newest comment first. It returns nothing and works only through the
    * shared fields.
    */
   private void searchComments(String searchPhrase){
   
  	String sqlString = null;
  	sqlString=  new StringBuffer().append("SELECT title, content , noticeKey  FROM Comments WHERE title LIKE ?")
  	.append(" OR content LIKE ?").append(" ORDER BY commentID DESC").toString();	
  	// Wraps the phrase for LIKE: "cat" becomes "%cat%", matching any title or content containing
  	// it; an empty phrase gives "%%", which matches every non-null value.
  	String pattern = new StringBuffer().append("%").append(searchPhrase).append("%").toString();
	  try {
        Class.forName(CyleNiaServerIndUtil.getDriverName());
      } catch (java.lang.ClassNotFoundException e) {
         	StringWriter sxStringWrite = new StringWriter();
    e.printStackTrace(new PrintWriter(sxStringWrite));
    String errorMessage = sxStringWrite.toString();
    CyleNiaServerIndUtil.writeLogFile(errorMessage);
    e.printStackTrace();
    }
    String noticeID = null;
    Notice   individualNotice = null;
   	try(
      Connection con = DriverManager.getConnection(CyleNiaServerIndUtil.getUrl(),
                                                   CyleNiaServerIndUtil.getDataBaseUserName(),
                                                   CyleNiaServerIndUtil.getDataBasePassWord())){
       	PreparedStatement stmt = con.prepareStatement(sqlString);
       	stmt.setString(1, pattern);
       	stmt.setString(2, pattern);
      ResultSet rs = stmt.executeQuery();
   	  while(rs.next()){
   	  	noticeID = rs.getString("noticeKey");
        // Several comments on one notice, or a notice already found by searchNotices, yield only
        // one entry.
        if(noticeKeyVector.indexOf(noticeID)!=-1) continue;
   	  	individualNotice =new Notice();
   	  	noticeKeyVector.addElement(noticeID);
        noticesVector.addElement(individualNotice);
        			
		    // Each notice is filled by a separate NoticeReader query, which also loads its
		    // comments.
		    NoticeReader noticeReader = new NoticeReader();
        noticeReader.retrieveNotice(individualNotice, noticeID); 
        // Stops after the tenth notice: if searchNotices found 7, at most 3 are added here.
        if(noticesVector.size() > 9) break;
    }
   	  stmt.close();
  	  con.close(); 
  } catch (SQLException e) {
  	StringWriter sxStringWrite = new StringWriter();
    e.printStackTrace(new PrintWriter(sxStringWrite));
    String errorMessage = sxStringWrite.toString();
    CyleNiaServerIndUtil.writeLogFile(errorMessage);
    e.printStackTrace();
  }
   }

   /**
    * Finds notices whose title or content contains the phrase, newest noticeID first, builds a
    * Notice with its comments for each new key, and returns the noticesVector field itself. It
    * returns early once ten notices are held; on SQLException it logs and returns what it has.
    */
   private  Vector searchNotices(String searchPhrase){  	
  	String sqlString = null;
  	sqlString=  new StringBuffer().append("SELECT noticeID, submitterName,submitterEmail,")
  	.append("title, content   FROM Notice  WHERE title LIKE ?")
  	.append(" OR content   LIKE ?").append("  ORDER BY noticeID DESC").toString();	
  	String pattern = new StringBuffer().append("%").append(searchPhrase).append("%").toString();
	try {
         Class.forName(CyleNiaServerIndUtil.getDriverName());
      } catch (java.lang.ClassNotFoundException e) {
        	StringWriter sxStringWrite = new StringWriter();
    e.printStackTrace(new PrintWriter(sxStringWrite));
   String errorMessage = sxStringWrite.toString();
    CyleNiaServerIndUtil.writeLogFile(errorMessage);
    e.printStackTrace();
    }

    String noticeID = null;
    Connection con = null;
    PreparedStatement stmt = null;
   	try{
      con = DriverManager.getConnection(CyleNiaServerIndUtil.getUrl(),
                                                   CyleNiaServerIndUtil.getDataBaseUserName(),
                                                   CyleNiaServerIndUtil.getDataBasePassWord());
       	stmt = con.prepareStatement(sqlString);
       	stmt.setString(1, pattern);
       	stmt.setString(2, pattern);
      ResultSet rs = stmt.executeQuery();
   	  while(rs.next()){
   	  	noticeID = rs.getString("noticeID");
        if(noticeKeyVector.indexOf(noticeID)!=-1) continue; // avoid duplicate record
        // Recording the key here keeps a later comment match on this notice from adding it again
        // in searchComments.
        noticeKeyVector.addElement(noticeID);
        String submitterName= rs.getString("submitterName");
        String submitterEmail = rs.getString("submitterEmail");
        String title = rs.getString("title");
        String content = rs.getString("content");
        Notice aNotice =new Notice();
   	  	noticesVector.addElement(aNotice);
		    aNotice.setNoticeID(noticeID);
        aNotice.setSubmitterName(submitterName);
        aNotice.setSubmitterEmail(submitterEmail);
        aNotice.setTitle(title);
        aNotice.setContent(content);
        
        // One extra query and connection per notice found.
        aNotice.setCommentVector(retrieveComments(noticeID));
        // size > 9 means the tenth notice ends the search at once, without reading further rows.
        if(noticesVector.size() > 9) {
            stmt.close();
  	      con.close(); 
          return noticesVector;
        }
    }
   	  stmt.close();
  	  con.close(); 
  } catch (SQLException e) {
  	StringWriter sxStringWrite = new StringWriter();
    e.printStackTrace(new PrintWriter(sxStringWrite));
    String errorMessage = sxStringWrite.toString();
    CyleNiaServerIndUtil.writeLogFile(errorMessage);                                                   
    e.printStackTrace();
  } finally {
    // Closes the connection on every path, including after an exception; closing an already closed
    // JDBC connection has no effect.
    try {
      if (con != null) con.close();
    } catch (SQLException e) {
    }
  }
   return noticesVector;
   }
   
    /**
     * Runs one search for the phrase in dataObject and returns the same object filled in. It is
     * synchronized because the result fields belong to the instance and two concurrent calls would
     * otherwise mix their results.
     */
    public synchronized DataObject searchPhrase(DataObject dataObject) {
      run();     
      retrievedNoticeNum = dataObject.getRetrievedNoticeNum();
      // A positive retrievedNoticeNum means earlier results were already sent, so their keys are
      // reused and those notices are skipped; otherwise the key list starts empty.
      if( retrievedNoticeNum >0)
        noticeKeyVector =  dataObject.getNoticeKeyVector();
      else    
        noticeKeyVector = new Vector(); //used to avoid duplicate records
     
    	// Reset on every call, so notices never carry over between searches.
    	noticesVector = new Vector();
    	this.searchPhrase = dataObject.getSearchPhrase(); ;
        Vector vector = this.searchNotices(searchPhrase);
		// vector is the noticesVector field itself, so the notices searchComments appends below go
		// into this same Vector object.
		dataObject.setNoticeVector(vector);
        // Comments fill only the remaining slots: 4 notice matches leave room for 6.
        if(noticesVector.size() < 10) searchComments(searchPhrase);
		// Handing back the grown key list lets the next call skip every notice found so far.
		dataObject.setNoticeKeyVector(noticeKeyVector);
	    return dataObject;
	}
}

/*
 * Loads one notice by its ID into a Notice supplied by the caller, together with all comments
 * whose noticeKey equals that ID. retrieveNotice runs the Notice query and, if a row is found,
 * calls retrieveComments for the comment list. Both methods load the JDBC driver and open their
 * own connection, and both write errors to the log file instead of throwing them. DataSearch
 * creates one reader per notice it finds through comments.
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
import java.util.Hashtable;
import java.util.Vector;

import cylenia.Comment;
import cylenia.Notice;

/** This class reads a single notice record of the table Notice
  * together with its comments.
  */
public class NoticeReader implements Runnable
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
    * Replaced for each comment row, so it holds only the last comment built.
    */
   protected Comment aComment;
   protected Notice aNotice = null;
   protected int totalNoticeNum = 0;
   
   Hashtable noticeHashtable = null;
   
   public NoticeReader()
   {
   		run();
   }
	   /**
	    * Returns the comments for noticeKey ordered by commentID descending; on SQLException it
	    * logs the trace and returns what was collected, never null.
	    */
	   private Vector retrieveComments(String noticeKey){
	String sqlString = null;
	Vector curNoticeVector = new Vector();
	sqlString = new StringBuffer().append("SELECT commentID,submitterName, submitterEmail")
	.append(" , title, content ,  noticeKey FROM Comments where noticeKey = ?")
	.append(" ORDER BY commentID DESC").toString();
		
	// A missing driver class is logged and the connection is still attempted, so that failure
	// surfaces as a SQLException caught below.
	try {
        Class.forName(CyleNiaServerIndUtil.getDriverName());
      } catch (java.lang.ClassNotFoundException e) {
        	StringWriter sxStringWrite = new StringWriter();
    e.printStackTrace(new PrintWriter(sxStringWrite));
    String errorMessage = sxStringWrite.toString();
    CyleNiaServerIndUtil.writeLogFile(errorMessage);
    e.printStackTrace();
	}	
		try(
			Connection con = DriverManager.getConnection(CyleNiaServerIndUtil.getUrl(),
                                                   CyleNiaServerIndUtil.getDataBaseUserName(),
                                                   CyleNiaServerIndUtil.getDataBasePassWord())){
       			PreparedStatement stmt = con.prepareStatement(sqlString);
       			stmt.setString(1, noticeKey);
      		ResultSet rs = stmt.executeQuery();
	   	 	while(rs.next()){
        			aComment = new Comment();
        			// Added before its setters run; the vector holds this same object, so the
        			// values set next appear in it.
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
     * Fills individualNotice from the Notice row with this noticeID and attaches its comments. If
     * no row matches, the Notice is left as the caller passed it; on SQLException the error is
     * logged and nothing is thrown. Synchronized on this reader, so calls on one instance run one
     * at a time.
     */
    public synchronized void retrieveNotice(Notice individualNotice, String noticeID){
    	String sqlString = null;
  	
	  sqlString=  new StringBuffer().append("SELECT noticeID, submitterName,submitterEmail,title")
  	.append(", content  FROM Notice  where noticeID = ?")
  	.append(" ORDER BY noticeID DESC").toString();
		
		try {
          Class.forName(CyleNiaServerIndUtil.getDriverName());
      } catch (java.lang.ClassNotFoundException e) {
        	StringWriter sxStringWrite = new StringWriter();
    e.printStackTrace(new PrintWriter(sxStringWrite));
    String errorMessage = sxStringWrite.toString();
    CyleNiaServerIndUtil.writeLogFile(errorMessage);
    e.printStackTrace();
    }
  	
   		try(
			Connection con = DriverManager.getConnection(CyleNiaServerIndUtil.getUrl(),
                                                   CyleNiaServerIndUtil.getDataBaseUserName(),
                                                   CyleNiaServerIndUtil.getDataBasePassWord())){
       			PreparedStatement stmt = con.prepareStatement(sqlString);
       			stmt.setString(1, noticeID);
      		ResultSet rs = stmt.executeQuery();
      		// Only the first row is read; if several rows shared the ID, the descending order
      		// would pick the one that sorts last.
      		if(rs.next()){
      			individualNotice.setNoticeID(rs.getString("noticeID"));
				individualNotice.setSubmitterName(rs.getString("submitterName"));
				individualNotice.setSubmitterEmail(rs.getString("submitterEmail"));
      			individualNotice.setTitle(rs.getString("title"));
      			individualNotice.setContent(rs.getString("content"));
      			// Runs a second query on its own connection while this one is still open.
      			individualNotice.setCommentVector(retrieveComments(noticeID));
   	  		} 
      		stmt.close();
   	  		con.close();
   	  		// Clears only the local parameter; the caller's Notice keeps the values set above.
   	  		individualNotice = null;
   	  		sqlString = null;
  		} catch (SQLException e) {
  	  		StringWriter sxStringWrite = new StringWriter();
    e.printStackTrace(new PrintWriter(sxStringWrite));
    String errorMessage = sxStringWrite.toString();
    CyleNiaServerIndUtil.writeLogFile(errorMessage);
    e.printStackTrace();
  		}
	}
}

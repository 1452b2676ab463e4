/*
 * Reads and changes a notice board held in a JDBC database: notices, the comments under each
 * notice (linked through the comment's noticeKey), and submitters with a password and three
 * email-preference columns. Each data method loads the driver class named by CyleNiaServerIndUtil
 * and opens its own connection with that helper's URL and credentials. It then runs one or more
 * statements and closes the statement and connection at the end of its try block. Most public
 * methods take a DataObject, read the request from it (submission ID, user data, notice, count
 * already retrieved) and write back results, a password flag or an ErrorData holding the stack
 * trace. Lookups and deletes by ID first try the Notice table, then treat the ID as a comment ID
 * and work on that comment's parent notice.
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
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import cylenia.Comment;
import cylenia.DataObject;
import cylenia.ErrorData;
import cylenia.Notice;
import cylenia.UserData;

/**
 * Implements Runnable, but run has an empty body and the constructor calls it directly, so
 * constructing an instance starts no thread and does no work beyond field initialisation.
 */
public final class SQLRetrieves implements Runnable {

    protected  String title = "   ";
    protected  String summery = "  ";
    protected  String content = "   ";
    protected  String comments = "   ";
    protected  String drName = "  ";
    protected  String url = "  ";
    protected  SQLWarning warning = null;
    /**
     * Holds the Comment being filled by the comment-reading loops. Each loop creates a fresh
     * object per row and adds it to its vector before setting the fields, so after a call this
     * field refers to the last row read.
     */
    protected  Comment aComment;
    /**
     * Likewise refers to the last Notice touched by retrieveNotices or
     * retrieveCommentsNum(Vector), which both assign it while looping.
     */
    protected  Notice aNotice = null;
    
    /**
     * Set from the request in retrieveNotices: how many notices, newest first, the client already
     * holds and the next page must skip.
     */
    protected    int retrievedNoticeNum = 0;
    
    /**
     * Map from noticeID to Notice that retrieveANotice fills. That method puts into it without
     * checking for null, so it must be assigned before that method is called.
     */
    Hashtable noticeHashtable = null;
    

    public SQLRetrieves() {
    	run();
    }

    /**
     * The empty body fulfils the Runnable contract only; neither the constructor's call nor a
     * Thread running this instance does any work.
     */
    public void run() {
    }

    /**
     * Selects the Notice rows whose noticeKey equals key and stores one new Notice per row in
     * noticeHashtable under its noticeID; tempNotice is not read. It is synchronized on this
     * instance, so it never overlaps retrieveNotices on the same object. Errors are logged and
     * printed, never rethrown, so a caller can only notice a failure by the missing map entries.
     */
    public synchronized void retrieveANotice(String key,Notice tempNotice) {
    
      String query = new StringBuffer().
      	append("SELECT noticeID, submitterName,submitterEmail,title, content  ").
      	append("FROM Notice where noticeKey = ? ").toString();
       
      // Loads the configured driver class so that DriverManager can match the URL. On failure it
      // only logs and then goes on to the connect attempt anyway.
      try { 
      	Class.forName(CyleNiaServerIndUtil.getDriverName()); 
      } catch (ClassNotFoundException e) {
       		// Renders the stack trace into a string so that the same text can be written to the
       		// log file.
       		StringWriter messageStringWriter = new StringWriter();
        	e.printStackTrace(new PrintWriter(messageStringWriter));
		    CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
      	 	e.printStackTrace();
      }

      try { 
		 Connection con = DriverManager.getConnection
             (CyleNiaServerIndUtil.getUrl(),CyleNiaServerIndUtil.getDataBaseUserName(),
		     CyleNiaServerIndUtil.getDataBasePassWord()); 
       	 // The key is bound as a parameter rather than concatenated into the SQL text.
       	 PreparedStatement stmt = con.prepareStatement(query);
       	 stmt.setString(1, key);
       	 ResultSet rs = stmt.executeQuery();
       
         while (rs.next()) {
          	// The new Notice is put in the map before its fields are set. The map keeps the
          	// reference, so the setters that follow still show in the stored entry. A repeated
          	// noticeID replaces the earlier entry.
          	Notice aNotice = new Notice();
        	String noticeID = rs.getString("noticeID");
        	noticeHashtable.put(noticeID, aNotice);
        	aNotice.setNoticeID(noticeID);
            aNotice.setSubmitterName(rs.getString("submitterName"));  
        	aNotice.setSubmitterEmail(rs.getString("submitterEmail"));
        	aNotice.setTitle(rs.getString("title"));
        	aNotice.setContent(rs.getString("content"));
         }
         stmt.close(); 
         con.close();
       	
      } catch ( SQLException e ) {
       		StringWriter messageStringWriter = new StringWriter();
        	e.printStackTrace(new PrintWriter(messageStringWriter));
		    CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
      	 	e.printStackTrace();
      }
      return;
    }
 
    // Creates each table whose test query fails
    public void checkDatabase( String drName, String url,String dbUsrName, String dbPassWord) {
    
      // Probe query. Any SQLException from it, whether from a missing table, a bad URL or bad
      // credentials, is taken to mean the Submitter table is missing and leads to
      // createSubmitterTable.
      String query = new StringBuffer().
      	append("SELECT userEmail  ").
      	append("FROM Submitter  ").toString();
       
      // If the driver is missing, this method and the create methods show a Swing error dialog and
      // end the JVM with status 0, instead of logging. They use the driver, URL and credentials
      // passed in, not the CyleNiaServerIndUtil settings.
      try { 
      	 Class.forName(drName); 
      }catch (java.lang.ClassNotFoundException e) {
       	javax.swing.JOptionPane.showMessageDialog(new javax.swing.JFrame(),
         	"Could not find jdbc drive" ,"Inane error",
         	 javax.swing.JOptionPane.ERROR_MESSAGE);
         System.exit(0);
      }
    
      ResultSet rs = null;
      // try-with-resources closes the connection and statement on every path, including the
      // SQLException path that leads to table creation.
      try ( 
		 Connection con = DriverManager.getConnection(url,dbUsrName,dbPassWord); 
       	 Statement stmt = con.createStatement() ) {
       	 rs = stmt.executeQuery(query);
       
         // The rows are drained without being read; only whether the query succeeds matters.
         while (rs.next()) {
		 }
           
         stmt.close(); 
         con.close();
       	
      } catch ( java.sql.SQLException e ) {
	     	// Creation errors are only printed to standard error, so if creation fails the table
	     	// stays missing and the caller is not told.
	     	createSubmitterTable(drName, url, dbUsrName, dbPassWord);
      }
      // Same probe for Notice, reusing rs. The driver class is loaded again before each of the
      // three probes.
      query = new StringBuffer().
      	append("SELECT noticeID  ").
      	append("FROM Notice  ").toString();
       
      try { 
      	 Class.forName(drName); 
      }catch (java.lang.ClassNotFoundException e) {
       	javax.swing.JOptionPane.showMessageDialog(new javax.swing.JFrame(),
         	"Could not find jdbc drive" ,"Inane error",
         	 javax.swing.JOptionPane.ERROR_MESSAGE);
         System.exit(0);
      }
    
      try ( 
		 Connection con = DriverManager.getConnection(url,dbUsrName,dbPassWord); 
       	 Statement stmt = con.createStatement() ) {
       	 rs = stmt.executeQuery(query);
         while (rs.next()) {
		 }
           
         stmt.close(); 
         con.close();
       	
      } catch ( java.sql.SQLException e ) {
	     	createNoticeTable(drName, url, dbUsrName, dbPassWord);
      }

      // Third probe, for Comments. The probes are independent, so each missing table is created
      // whatever happened to the earlier ones.
      query = new StringBuffer().
      	append("SELECT commentID  ").
      	append("FROM Comments  ").toString();
       
      try { 
      	 Class.forName(drName); 
      }catch (java.lang.ClassNotFoundException e) {
       	javax.swing.JOptionPane.showMessageDialog(new javax.swing.JFrame(),
         	"Could not find jdbc drive" ,"Inane error",
         	 javax.swing.JOptionPane.ERROR_MESSAGE);
         System.exit(0);
      }
    
      try ( 
		 Connection con = DriverManager.getConnection(url,dbUsrName,dbPassWord); 
       	 Statement stmt = con.createStatement() ) {
       	 rs = stmt.executeQuery(query);
         while (rs.next()) {
		 }
           
         stmt.close(); 
         con.close();
       	
      } catch ( java.sql.SQLException e ) {
	     	createCommentsTable(drName, url, dbUsrName, dbPassWord);
      }

    }

    /**
     * Authenticates the UserData in obj. It selects the Submitter row for that email and compares
     * the stored password with String.equals, so case and spaces must match exactly. On a match it
     * copies the name and the three email flags into the same UserData and sets the password flag
     * true. On a mismatch it sets the flag false. With no row for the email the flag is not
     * touched and keeps whatever value obj already had.
     */
    public DataObject checkSubmitter(DataObject obj) {
    
	  UserData theUserData  = obj.getUserData();

      String query = new StringBuffer().
      	append("SELECT userEmail , userName,userPassWord , emailNotices , emailComments , emailMyComments ").
	  append("FROM Submitter  WHERE userEmail = ?  ").toString();
       
      // On failure the stack trace is stored in obj as ErrorData as well as logged, so it reaches
      // the client; the method still goes on to try to connect.
      try { 
      	 Class.forName(CyleNiaServerIndUtil.getDriverName()); 
      } catch (java.lang.ClassNotFoundException e) {
		StringWriter messageStringWriter = new StringWriter();
		e.printStackTrace(new PrintWriter(messageStringWriter));
		CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
		ErrorData errorData = new ErrorData(messageStringWriter.toString());
	  	obj.setErrorData(errorData);
      	e.printStackTrace();
      }
    
      ResultSet rs = null;
      try { 
		 Connection con = DriverManager.getConnection (CyleNiaServerIndUtil.getUrl(),CyleNiaServerIndUtil.getDataBaseUserName(),
		     CyleNiaServerIndUtil.getDataBasePassWord()); 
       	 PreparedStatement stmt = con.prepareStatement(query);
       	 stmt.setString(1, theUserData.getUserEmail());
       	 rs = stmt.executeQuery();
       
         // userEmail is the primary key of Submitter as createSubmitterTable builds it, so at most
         // one row is expected; the break ends the loop after a successful match.
         while (rs.next()) {
		 	if (!rs.getString("userPassWord").equals(theUserData.getUserPassWord())) {
             	obj.setPassWordChecked(false);
			} else {
		 		theUserData.setUserName( rs.getString("userName"));
		 		theUserData.setEmailNotices(rs.getString("emailNotices"));
		 		theUserData.setEmailComments(rs.getString("emailComments"));
		 		theUserData.setEmailMyComments(rs.getString("emailMyComments"));
	            obj.setPassWordChecked(true);
			    break;
			}
         }
         stmt.close(); 
         con.close();
       	
      } catch ( java.sql.SQLException e ) {
		StringWriter messageStringWriter = new StringWriter();
		e.printStackTrace(new PrintWriter(messageStringWriter));
		CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
		ErrorData errorData = new ErrorData(messageStringWriter.toString());
	  	obj.setErrorData(errorData);
      	e.printStackTrace();
      }
      return obj;
    }

    /**
     * Creates Comments. noticeKey holds the parent notice's noticeID and is the only link between
     * the two tables. There is no key constraint, so duplicate commentIDs are accepted. SQL errors
     * are only printed, not logged or returned.
     */
    public  void createCommentsTable( String dr, String url, String u, String p) {
    
      String createTable = new StringBuffer().
	  	append("CREATE TABLE Comments ").
      	append("(commentID VARCHAR(50) , submitterName VARCHAR(50),submitterEmail VARCHAR(50),").
	  	append("title VARCHAR(50),content VARCHAR(300), noticeKey VARCHAR(50)  )").toString();
      
      try { 
      	 Class.forName(dr); 
      }catch (java.lang.ClassNotFoundException e) {
       	javax.swing.JOptionPane.showMessageDialog(new javax.swing.JFrame(),
         	"Could not find jdbc drive" ,"Inane error",
         	 javax.swing.JOptionPane.ERROR_MESSAGE);
         System.exit(0);
      }
      
      try ( 
		 Connection con = DriverManager.getConnection(url,u,p); 
       	 Statement stmt = con.createStatement() ) {
       	 stmt.executeUpdate(createTable);
       
     	} catch ( SQLException e ) {
      	e.printStackTrace();
      }
    return;
    }

    /**
     * Creates Notice with the same columns as Comments except noticeKey, and a larger content
     * column (2500 instead of 300). It has no key constraint either, so nothing stops two notices
     * from sharing a noticeID.
     */
    public  void createNoticeTable(String dr, String url,String u, String p) {
    
      String createTable = new StringBuffer().
      	append("CREATE TABLE Notice ").
	  	append("(noticeID VARCHAR(50) , submitterName VARCHAR(50),submitterEmail VARCHAR(50),").
	  	append("title VARCHAR(50),content VARCHAR(2500)  )").toString();
      
      try { 
      	 Class.forName(dr); 
      }catch (java.lang.ClassNotFoundException e) {
       	javax.swing.JOptionPane.showMessageDialog(new javax.swing.JFrame(),
         	"Could not find jdbc drive" ,"Inane error",
         	 javax.swing.JOptionPane.ERROR_MESSAGE);
         System.exit(0);
      }
      
      try ( 
		 Connection con = DriverManager.getConnection(url,u,p); 
       	 Statement stmt = con.createStatement() ) {
       	 stmt.executeUpdate(createTable);
       
     	} catch ( SQLException e ) {
      	e.printStackTrace();
      }
    return;
    }

    /**
     * Creates Submitter with userEmail as primary key, which makes an email identify at most one
     * row for checkSubmitter and emailPassWord. The three email columns hold preference flags that
     * the receiver queries compare with the literal 'YES'.
     */
    public  void createSubmitterTable( String dr, String url,String u, String p) {
    
      String createTable = new StringBuffer().
      	append("CREATE TABLE Submitter ").
      	append("(userEmail VARCHAR(50) ,userName VARCHAR(50),userPassWord VARCHAR(50),").
	  	append("emailNotices VARCHAR(50),emailComments VARCHAR(50),emailMyComments VARCHAR(50), ").
	  	append("CONSTRAINT userEmail primary key (userEmail))").toString();
      
      try { 
      	 Class.forName(dr); 
      }catch (java.lang.ClassNotFoundException e) {
       	javax.swing.JOptionPane.showMessageDialog(new javax.swing.JFrame(),
         	"Could not find jdbc drive" ,"Inane error",
         	 javax.swing.JOptionPane.ERROR_MESSAGE);
         System.exit(0);
      }
      
      try ( 
		 Connection con = DriverManager.getConnection(url,u,p); 
       	 Statement stmt = con.createStatement() ) {
       	 stmt.executeUpdate(createTable);
       
     	} catch ( SQLException e ) {
      	e.printStackTrace();
      }
    return;
    }

    /**
     * Deletes every Comments row whose noticeKey equals key, which is a notice's ID. deleteWithID
     * calls it after removing the notice row. Zero matching rows is not an error, and failures are
     * logged and swallowed.
     */
    private  void deleteComments(String key) {
      String queryDelete = new StringBuffer().
      	append("DELETE   FROM Comments ").
      	append("where noticeKey = ? ").toString();
      try { 
      	 Class.forName(CyleNiaServerIndUtil.getDriverName()); 
      }catch (ClassNotFoundException e) {
       		StringWriter messageStringWriter = new StringWriter();
        	e.printStackTrace(new PrintWriter(messageStringWriter));
		    CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
      	 	e.printStackTrace();
      }
      try { 
		 Connection con = DriverManager.getConnection(CyleNiaServerIndUtil.getUrl(), 
	 			CyleNiaServerIndUtil.getDataBaseUserName(), CyleNiaServerIndUtil.getDataBasePassWord()); 

       	 PreparedStatement stmt = con.prepareStatement(queryDelete);
       	 stmt.setString(1, key);
       	 
              stmt.executeUpdate();
           
         stmt.close(); 
         con.close();
       	
      } catch ( SQLException e ) {
       		StringWriter messageStringWriter = new StringWriter();
        	e.printStackTrace(new PrintWriter(messageStringWriter));
		    CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
      	 	e.printStackTrace();
      }
    }

    // Deletes the notice of the given comment ID together with all its comments, and returns them
    private  Notice deleteCommentsAndNotice(String key) {
    
      String queryNotice = null;
      Vector vector = new Vector();
      Notice noticeMessage = null;
      // The Notice is created up front and is returned on both paths, so callers always get a
      // non-null object. When the ID matches no comment its fields stay at their defaults.
      noticeMessage = new Notice();
      // First step: find the comment whose commentID is key and keep its noticeKey. If several
      // rows share that commentID, the noticeKey of the last row read is kept.
      String queryCommentsBuffer = new StringBuffer().
      	append("SELECT commentID,submitterName, submitterEmail , title, content ,  noticeKey FROM Comments ").
      	append("where commentID = ? ORDER BY commentID DESC").toString();
      try { 
      	 Class.forName(CyleNiaServerIndUtil.getDriverName()); 
      }catch (ClassNotFoundException e) {
       		StringWriter messageStringWriter = new StringWriter();
        	e.printStackTrace(new PrintWriter(messageStringWriter));
		    CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
      	 	e.printStackTrace();
      }
      String noticeKey = null;
      try { 
		Connection con = DriverManager.getConnection(CyleNiaServerIndUtil.getUrl(), 
		 			CyleNiaServerIndUtil.getDataBaseUserName(), CyleNiaServerIndUtil.getDataBasePassWord()); 
       	PreparedStatement stmt = con.prepareStatement(queryCommentsBuffer);
       	stmt.setString(1, key);
       	ResultSet rs = stmt.executeQuery();
       	while (rs.next()) {
          noticeKey = rs.getString("noticeKey");
         }
         stmt.close(); 
         con.close();
       	
      } catch ( SQLException e ) {
       		StringWriter messageStringWriter = new StringWriter();
        	e.printStackTrace(new PrintWriter(messageStringWriter));
		    CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
      	 	e.printStackTrace();
      }
      // The method goes on only when the ID named a comment. Otherwise it returns the empty Notice
      // and deletes nothing.
      if (noticeKey != null) {
		  
          // Reads the parent notice into noticeMessage before anything is deleted, so the caller
          // still gets its contents afterwards.
          queryNotice  = new StringBuffer().
	      append("SELECT noticeID, submitterName,submitterEmail,title, content ").
		  append("FROM notice where noticeID = ? ").toString();

          try { 
			 Class.forName(CyleNiaServerIndUtil.getDriverName()); 
	      } catch (ClassNotFoundException e) {
         	StringWriter messageStringWriter = new StringWriter();
	     	e.printStackTrace(new PrintWriter(messageStringWriter));
		    CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
	      e.printStackTrace();
	      }

          try { 
			 Connection con = DriverManager.getConnection(CyleNiaServerIndUtil.getUrl(), 
		 			CyleNiaServerIndUtil.getDataBaseUserName(), CyleNiaServerIndUtil.getDataBasePassWord()); 
	       	 PreparedStatement stmt = con.prepareStatement(queryNotice);
	       	 stmt.setString(1, noticeKey);
	       	 
              ResultSet rs = stmt.executeQuery();
         	while (rs.next()) {
			  noticeMessage.setNoticeID(rs.getString("noticeID"));
			  noticeMessage.setSubmitterName(rs.getString("submitterName"));
			  noticeMessage.setSubmitterEmail(rs.getString("submitterEmail"));
			  noticeMessage.setTitle(rs.getString("title"));
			  noticeMessage.setContent(rs.getString("content"));
 		 }
   			stmt.close(); 
        	con.close();
           	
	      } catch ( SQLException e ) {
	       		StringWriter messageStringWriter = new StringWriter();
	        	e.printStackTrace(new PrintWriter(messageStringWriter));
			    CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
	      	 	e.printStackTrace();
	      }
          // Collects every comment of that notice into the vector attached to the result. The
          // order is descending by commentID as strings: with IDs "10" and "9", "9" comes first.
          String commentsQueryBuffer = new StringBuffer().
	      append("SELECT commentID,submitterName, submitterEmail , title, content ,  noticeKey FROM Comments ").
	      append("where noticeKey = ? ORDER BY commentID DESC").toString();
          try { 
		     Connection con = DriverManager.getConnection(CyleNiaServerIndUtil.getUrl(),
		             CyleNiaServerIndUtil.getDataBaseUserName(),
		             CyleNiaServerIndUtil.getDataBasePassWord()); 
	       	 PreparedStatement stmt = con.prepareStatement(commentsQueryBuffer);
	       	 stmt.setString(1, noticeKey);
              ResultSet rs = stmt.executeQuery();
           
          	while (rs.next()) {
		      aComment = new Comment();
		      vector.addElement(aComment);
              aComment.setCommentID(rs.getString("commentID"));
              aComment.setSubmitterName(rs.getString("submitterName"));
              aComment.setSubmitterEmail(rs.getString("submitterEmail"));
              aComment.setTitle(rs.getString("title"));
              aComment.setContent(rs.getString("content"));
              aComment.setNoticeID(rs.getString("noticeKey"));
          	}
          	noticeMessage.setCommentVector(vector);
         	stmt.close(); 
         	con.close();
			// The deletion itself goes through deleteWithID with the parent notice's ID. That call
			// deletes the notice row and all rows with that noticeKey. The DataObject built here
			// only carries the ID, and its result is discarded.
			DataObject noticeData = new DataObject();
			noticeData.setSubmissionID(noticeKey);
			// If no Notice row has that ID, deleteWithID falls back to this method with the same
			// string as a comment ID, so the two methods can call each other.
			deleteWithID(noticeData);
			return noticeMessage;
       	
	      } catch ( SQLException e ) {
	       		StringWriter messageStringWriter = new StringWriter();
	        	e.printStackTrace(new PrintWriter(messageStringWriter));
			    CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
	      	 	e.printStackTrace();
          }
      }
      return noticeMessage;
    }

    /**
     * Deletes by obj's submission ID. If a Notice row has that noticeID, the row and its comments
     * are deleted, and obj gets a Notice that was only constructed. Otherwise the ID is treated as
     * a comment ID: deleteCommentsAndNotice deletes the parent notice with every comment and puts
     * their contents in obj's notice. Failures are logged and stored in obj as ErrorData.
     */
    public  DataObject deleteWithID(DataObject obj) {
    
      Notice noticeMessage = null;
      String submissionID = obj.getSubmissionID();
      String queryNotice  = new StringBuffer().
      	append("SELECT noticeID, submitterName,submitterEmail,title, content  ").
      	append("FROM Notice where noticeID = ? ").toString();
      try { 
      	 Class.forName(CyleNiaServerIndUtil.getDriverName()); 
      }catch (ClassNotFoundException e) {
        StringWriter messageStringWriter = new StringWriter();
        e.printStackTrace(new PrintWriter(messageStringWriter));
		CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
		ErrorData errorData = new ErrorData(messageStringWriter.toString());
	  	obj.setErrorData(errorData);
      	e.printStackTrace();
      }
      String noticeID = null;
      try { 
		 Connection con = DriverManager.getConnection(CyleNiaServerIndUtil.getUrl(), 
	 			CyleNiaServerIndUtil.getDataBaseUserName(), CyleNiaServerIndUtil.getDataBasePassWord()); 
       	 PreparedStatement stmt = con.prepareStatement(queryNotice);
       	 stmt.setString(1, submissionID);
       	 
         ResultSet rs = stmt.executeQuery();
         // Clears any earlier database message on obj before the outcome is decided.
         obj.setDataBaseMessage(null);
         // Only the first matching row is examined, but the DELETE below removes every Notice row
         // with that noticeID.
         if (rs.next()) {
        	noticeMessage = new Notice();
        	// The Notice placed in obj here has no fields set; the deleted notice's contents are
        	// not copied into it.
        	obj.setNotice(noticeMessage);
         	noticeID = rs.getString("noticeID");
          	queryNotice  = new StringBuffer().
	      	append("DELETE  FROM notice ").
	      	append("where noticeID = ? ").toString();
	      	// The delete runs on this method's connection while the SELECT result set is still
	      	// open. deleteComments then opens a connection of its own.
	      	PreparedStatement deleteStmt = con.prepareStatement(queryNotice);
	      	deleteStmt.setString(1, submissionID);
	      	deleteStmt.executeUpdate();
	      	// Comments are matched by their noticeKey, which holds the notice's ID.
	      	deleteComments(noticeID);
        	}
      	// No notice with this ID: the ID may belong to a comment
      	if (noticeID == null) {
        	// obj's notice is replaced with the helper's result. That result is never null, but it
        	// is empty when the ID matched neither a notice nor a comment.
        	noticeMessage = deleteCommentsAndNotice(submissionID);
        	obj.setNotice(noticeMessage);
      	}

        stmt.close(); 
        con.close();
      } catch ( SQLException e ) {
        StringWriter messageStringWriter = new StringWriter();
        e.printStackTrace(new PrintWriter(messageStringWriter));
		CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
		ErrorData errorData = new ErrorData(messageStringWriter.toString());
	  	obj.setErrorData(errorData);
      	e.printStackTrace();
      }
      return obj;
    }

    /**
     * Looks up the Submitter row for the email in obj's UserData. If the row exists, it copies the
     * stored password and name into that UserData and starts a PostOffice built from it. obj
     * receives a "not found" ErrorData and a false flag before any row is read, and both are
     * reversed only when a row exists.
     */
    public  DataObject emailPassWord(DataObject obj) {
    
	  UserData theUserData  = obj.getUserData();

      String query = new StringBuffer().
      	append("SELECT userEmail , userName,userPassWord   ").
	  	append("FROM Submitter  WHERE userEmail = ?  ").toString();

      try { 
      	 Class.forName(CyleNiaServerIndUtil.getDriverName()); 
      } catch (java.lang.ClassNotFoundException e) {
		StringWriter messageStringWriter = new StringWriter();
		e.printStackTrace(new PrintWriter(messageStringWriter));
		CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
		ErrorData errorData = new ErrorData(messageStringWriter.toString());
	  	obj.setErrorData(errorData);
      	e.printStackTrace();
      }
    
      ResultSet rs = null;
      try { 
		 Connection con = DriverManager.getConnection
		   (CyleNiaServerIndUtil.getUrl(),CyleNiaServerIndUtil.getDataBaseUserName(),
		     CyleNiaServerIndUtil.getDataBasePassWord()); 
       	 PreparedStatement stmt = con.prepareStatement(query);
       	 stmt.setString(1, theUserData.getUserEmail());
       	 rs = stmt.executeQuery();
       	 // This default stays in obj when the result set is empty, so an unknown email is reported
       	 // with this message and a false password flag.
       	 ErrorData errorData = new ErrorData("Did not find your email address. Check your email and try again. ");
		 obj.setErrorData(errorData);
	 	 obj.setPassWordChecked(false);
         while (rs.next()) {
         	obj.setErrorData(null);
	 		obj.setPassWordChecked(true);
		 	theUserData.setUserPassWord(rs.getString("userPassWord"));
		 	theUserData.setUserName(rs.getString("userName"));
		 	// PostOffice is built from the same UserData that now holds the stored password and
		 	// name, then started before this method returns.
		 	PostOffice thePostOffice =  new PostOffice(theUserData);
		 	thePostOffice.start();
         	break;
         }
         stmt.close(); 
         con.close();
      } catch ( SQLException e ) {
		StringWriter messageStringWriter = new StringWriter();
		e.printStackTrace(new PrintWriter(messageStringWriter));
		CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
		ErrorData errorData = new ErrorData(messageStringWriter.toString());
	  	obj.setErrorData(errorData);
      	e.printStackTrace();
      }
      return obj;
    }

    /**
     * Returns the submitters who chose comment emails: rows whose emailComments is exactly 'YES',
     * minus the requesting user. The exclusion binds the requester's email as a LIKE pattern, so
     * any '%' or '_' in it matches other characters too. Each UserData returned holds only email
     * and name. On failure obj carries the ErrorData and the vector may be empty or partly filled.
     */
    public  Vector retrieveCommentReceivers(DataObject obj) {
    
      Vector vector = new Vector();
	  UserData theUserData  = obj.getUserData();
      String query = new StringBuffer().
      	append("SELECT userEmail , userName, emailComments ").
	  	append(" FROM Submitter  WHERE emailComments = 'YES' and userEmail not like ?  ").toString();
      try { 
      	 Class.forName(CyleNiaServerIndUtil.getDriverName()); 
      } catch (java.lang.ClassNotFoundException e) {
		StringWriter messageStringWriter = new StringWriter();
		e.printStackTrace(new PrintWriter(messageStringWriter));
		CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
		ErrorData errorData = new ErrorData(messageStringWriter.toString());
	  	obj.setErrorData(errorData);
      	e.printStackTrace();
      }
    
      ResultSet rs = null;
      try { 
		 Connection con = DriverManager.getConnection
		   (CyleNiaServerIndUtil.getUrl(),CyleNiaServerIndUtil.getDataBaseUserName(),
		     CyleNiaServerIndUtil.getDataBasePassWord()); 
       	 PreparedStatement stmt = con.prepareStatement(query);
       	 stmt.setString(1, theUserData.getUserEmail());
       	 rs = stmt.executeQuery();
       
         while (rs.next()) {
		 	UserData aUserData = new UserData();
		 	aUserData.setUserEmail(rs.getString("userEmail"));
		 	aUserData.setUserName(rs.getString("userName"));
		 	vector.addElement(aUserData);
         }
         stmt.close(); 
         con.close();
       	
      } catch ( SQLException e ) {
		StringWriter messageStringWriter = new StringWriter();
		e.printStackTrace(new PrintWriter(messageStringWriter));
		CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
		ErrorData errorData = new ErrorData(messageStringWriter.toString());
	  	obj.setErrorData(errorData);
      	e.printStackTrace();
      }
      return vector;
    }
   
    /**
     * Returns a new Vector with every comment whose noticeKey is key, ordered descending by
     * commentID as strings; retrieveWithID uses it for each notice found. The vector is empty when
     * the notice has no comments, and it may be empty or partial after an error, which is only
     * logged.
     */
    private  Vector retrieveComments(String key) {
      Vector v = new Vector();
      String query = new StringBuffer().
      	append("SELECT commentID,submitterName, submitterEmail , title, content ,  noticeKey FROM Comments ").
      	append("where noticeKey = ? ORDER BY commentID DESC").toString();
      try { 
      	 Class.forName(CyleNiaServerIndUtil.getDriverName()); 
      }catch (ClassNotFoundException e) {
       		StringWriter messageStringWriter = new StringWriter();
        	e.printStackTrace(new PrintWriter(messageStringWriter));
		    CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
      	 	e.printStackTrace();
      }
    
      try { 
		 Connection con = DriverManager.getConnection(CyleNiaServerIndUtil.getUrl(), 
	 			CyleNiaServerIndUtil.getDataBaseUserName(), CyleNiaServerIndUtil.getDataBasePassWord()); 
       	 PreparedStatement stmt = con.prepareStatement(query);
       	 stmt.setString(1, key);
         ResultSet rs = stmt.executeQuery();
           
          while (rs.next()) {
		      aComment = new Comment();
              v.addElement(aComment);
              aComment.setCommentID(rs.getString("commentID"));
              aComment.setSubmitterName(rs.getString("submitterName"));
              aComment.setSubmitterEmail(rs.getString("submitterEmail"));
              aComment.setNoticeID(rs.getString("noticeKey"));
              aComment.setTitle(rs.getString("title"));
              aComment.setContent(rs.getString("content"));
        }
         stmt.close(); 
         con.close();
       	
      } catch ( SQLException e ) {
       		StringWriter messageStringWriter = new StringWriter();
        	e.printStackTrace(new PrintWriter(messageStringWriter));
		    CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
      	 	e.printStackTrace();
      }
      return v;
    }
    /**
     * Public variant for a notice the caller already holds. obj's notice must be non-null; its ID
     * selects the comments, and the list is attached to that same Notice instead of being
     * returned. The list is attached only if the query completes, and errors also go into obj as
     * ErrorData.
     */
    public  DataObject retrieveComments(DataObject dataObject) {
      
      Notice notice = dataObject.getNotice();
      String noticeID = notice.getNoticeID();
      Vector vector = new Vector();
      
      String query = new StringBuffer().
      	append("SELECT commentID , submitterName,submitterEmail,title, content ,  noticeKey  ").
      	append("FROM Comments  where noticeKey = ? ORDER BY commentID DESC").toString();      
      
      try { 
      	 Class.forName(CyleNiaServerIndUtil.getDriverName()); 
      }catch (java.lang.ClassNotFoundException e) {
	 	 StringWriter messageStringWriter = new StringWriter();
	 	 e.printStackTrace(new PrintWriter(messageStringWriter));
		 CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
		 ErrorData errorData = new ErrorData(messageStringWriter.toString());
	  	 dataObject.setErrorData(errorData);
		 e.printStackTrace();
      }
      ResultSet rs = null;
      try { 
		 Connection con = DriverManager.getConnection
		   (CyleNiaServerIndUtil.getUrl(),CyleNiaServerIndUtil.getDataBaseUserName(),
		     CyleNiaServerIndUtil.getDataBasePassWord()); 
       	 PreparedStatement stmt = con.prepareStatement(query);
       	 stmt.setString(1, noticeID);
       	 rs = stmt.executeQuery();
       
         while (rs.next()) {
        	aComment = new Comment();
        	vector.addElement(aComment);
            aComment.setCommentID(rs.getString("commentID"));
            aComment.setSubmitterName(rs.getString("submitterName"));
            aComment.setSubmitterEmail(rs.getString("submitterEmail"));
            aComment.setNoticeID(rs.getString("noticeKey"));
            aComment.setTitle(rs.getString("title"));
            aComment.setContent(rs.getString("content"));
         }
      	notice.setCommentVector(vector);

		 stmt.close(); 
         con.close();
       	
      } catch ( SQLException e ) {
       		StringWriter messageStringWriter = new StringWriter();
        	e.printStackTrace(new PrintWriter(messageStringWriter));
		    CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
		    ErrorData errorData = new ErrorData(messageStringWriter.toString());
	  		dataObject.setErrorData(errorData);
      	 	e.printStackTrace();
      }
      return dataObject;
    }

    // Looks up the notice of the given comment ID together with all its comments
    private  Notice retrieveCommentsAndNotice(String key) {
    
      Vector vector = new Vector();
      // Unlike deleteCommentsAndNotice, the result starts null. It stays null when the ID matches
      // no comment or the comment's notice row is not found.
      Notice notice = null;
      String queryCommentsBuffer = new StringBuffer().
      	append("SELECT commentID,submitterName, submitterEmail , title, content ,  noticeKey FROM Comments ").
      	append("where commentID = ? ORDER BY commentID DESC").toString();
      try { 
      	 Class.forName(CyleNiaServerIndUtil.getDriverName()); 
      }catch (ClassNotFoundException e) {
       		StringWriter messageStringWriter = new StringWriter();
        	e.printStackTrace(new PrintWriter(messageStringWriter));
		    CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
      	 	e.printStackTrace();
      }
      
      String noticeKey = null;
      try { 
		 Connection con = DriverManager.getConnection(CyleNiaServerIndUtil.getUrl(), 
	 			CyleNiaServerIndUtil.getDataBaseUserName(), CyleNiaServerIndUtil.getDataBasePassWord()); 
       	 PreparedStatement stmt = con.prepareStatement(queryCommentsBuffer);
       	 stmt.setString(1, key);
       	 ResultSet rs = stmt.executeQuery();
       	 while (rs.next()) {
          noticeKey = rs.getString("noticeKey");
         }
         stmt.close(); 
         con.close();
       	
      } catch ( SQLException e ) {
       		StringWriter messageStringWriter = new StringWriter();
        	e.printStackTrace(new PrintWriter(messageStringWriter));
		    CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
      	 	e.printStackTrace();
      }
      if (noticeKey != null) {
		  
	      String queryNoticeBuffer = new StringBuffer().
	      append("SELECT noticeID, submitterName,submitterEmail,title, content  ").
		  append("FROM Notice where noticeID = ? ").toString();

          try { 
			 Class.forName(CyleNiaServerIndUtil.getDriverName()); 
	      } catch (ClassNotFoundException e) {
         	StringWriter messageStringWriter = new StringWriter();
	     	e.printStackTrace(new PrintWriter(messageStringWriter));
		    CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
	      e.printStackTrace();
	      }
          try { 
			 Connection con = DriverManager.getConnection(CyleNiaServerIndUtil.getUrl(), 
		 			CyleNiaServerIndUtil.getDataBaseUserName(), CyleNiaServerIndUtil.getDataBasePassWord()); 
	       	 PreparedStatement stmt = con.prepareStatement(queryNoticeBuffer);
	       	 stmt.setString(1, noticeKey);
              ResultSet rs = stmt.executeQuery();
         	while (rs.next()) {
			  // A Notice is created per row, so if noticeIDs repeat, the last row read becomes the
			  // result.
			  notice = new Notice();
			  notice.setNoticeID(rs.getString("noticeID"));
			  notice.setSubmitterName(rs.getString("submitterName"));
			  notice.setSubmitterEmail(rs.getString("submitterEmail"));
			  notice.setTitle(rs.getString("title"));
			  notice.setContent(rs.getString("content"));
 		 }
   			stmt.close(); 
        	con.close();
           	
	      } catch ( SQLException e ) {
       		StringWriter messageStringWriter = new StringWriter();
        	e.printStackTrace(new PrintWriter(messageStringWriter));
		    CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
      	 	e.printStackTrace();
	     }
          // Same comment query as retrieveComments(String), run here on a fresh connection; the
          // list is attached to the notice just read.
          String queryCommentsBuffer1 = new StringBuffer().
	      append("SELECT commentID,submitterName, submitterEmail , title, content ,  noticeKey FROM Comments ").
		  append("where noticeKey = ? ORDER BY commentID DESC").toString();
          try { 
		     Connection con = DriverManager.getConnection(CyleNiaServerIndUtil.getUrl(),
		             CyleNiaServerIndUtil.getDataBaseUserName(),
		             CyleNiaServerIndUtil.getDataBasePassWord()); 
	       	 PreparedStatement stmt = con.prepareStatement(queryCommentsBuffer1);
	       	 stmt.setString(1, noticeKey);
              ResultSet rs = stmt.executeQuery();
           
          	while (rs.next()) {
		      aComment = new Comment();
		      vector.addElement(aComment);
              aComment.setCommentID(rs.getString("commentID"));
              aComment.setSubmitterName(rs.getString("submitterName"));
              aComment.setSubmitterEmail(rs.getString("submitterEmail"));
              aComment.setTitle(rs.getString("title"));
              aComment.setContent(rs.getString("content"));
              aComment.setNoticeID(rs.getString("noticeKey"));
          	}
          	notice.setCommentVector(vector);
         	stmt.close(); 
         	con.close();
			return notice;
       	
	      } catch ( SQLException e ) {
	       		StringWriter messageStringWriter = new StringWriter();
	        	e.printStackTrace(new PrintWriter(messageStringWriter));
			    CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
	      	 	e.printStackTrace();
          }
      }
      return notice;
    }

    /**
     * Counts the comments of notice key by stepping through the selected rows, which fetches every
     * column of each row. For three matching comments the loop runs three times and returns 3. It
     * returns 0 when there are none or when an error, only logged, occurs before any row is
     * counted.
     */
    public  int retrieveCommentsNum(String key) {
      int serialNum = 0;
      String query = new StringBuffer().
      	append("SELECT commentID,submitterName, submitterEmail , title, content ,  noticeKey FROM Comments ").
      	append("where noticeKey = ? ORDER BY commentID DESC").toString();
      try { 
      	 Class.forName(CyleNiaServerIndUtil.getDriverName()); 
      }catch (ClassNotFoundException e) {
       		StringWriter messageStringWriter = new StringWriter();
        	e.printStackTrace(new PrintWriter(messageStringWriter));
		    CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
      	 	e.printStackTrace();
      }
      try { 
		 Connection con = DriverManager.getConnection(CyleNiaServerIndUtil.getUrl(), 
	 			CyleNiaServerIndUtil.getDataBaseUserName(), CyleNiaServerIndUtil.getDataBasePassWord()); 
       	 PreparedStatement stmt = con.prepareStatement(query);
       	 stmt.setString(1, key);
         ResultSet rs = stmt.executeQuery();
		 while (rs.next()) {
            serialNum++;
		 }
         stmt.close(); 
         con.close();
       	
      } catch ( SQLException e ) {
        		StringWriter messageStringWriter = new StringWriter();
        		e.printStackTrace(new PrintWriter(messageStringWriter));
		    	CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
      	 		e.printStackTrace();
      }
      return serialNum;
    }

	/**
	 * Sets commentsNum on each Notice in v in place, using one connection and one prepared
	 * statement for the whole vector; only the bound ID changes between notices. Every element
	 * must be a Notice or the cast throws. An SQLException part-way leaves the later notices
	 * untouched.
	 */
	public  void retrieveCommentsNum(Vector v) {
      int serialNum = 0; 
      try { 
      	 Class.forName(CyleNiaServerIndUtil.getDriverName()); 
      }catch (ClassNotFoundException e) {
       		StringWriter messageStringWriter = new StringWriter();
        	e.printStackTrace(new PrintWriter(messageStringWriter));
		    CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
      	 	e.printStackTrace();
      }
      try { 
		 Connection con = DriverManager.getConnection(CyleNiaServerIndUtil.getUrl(), 
	 			CyleNiaServerIndUtil.getDataBaseUserName(), CyleNiaServerIndUtil.getDataBasePassWord()); 
      	 String query = new StringBuffer().
      		 append("SELECT noticeKey ").
      		 append("FROM Comments ").
      		 append("where noticeKey = ? ORDER BY commentID DESC").toString();
       	 // Each executeQuery on the reused statement returns a new result set for the new
       	 // parameter value.
       	 PreparedStatement stmt = con.prepareStatement(query);
         Enumeration enumeration = v.elements();
         while(enumeration.hasMoreElements()) {
       		 aNotice = (Notice)enumeration.nextElement();
      		 String key = aNotice.getNoticeID();
      		 stmt.setString(1, key);
          	 ResultSet rs = stmt.executeQuery();
			 // The count is reset for each notice, so each gets its own total rather than a
			 // running sum.
			 serialNum = 0;
          	 while (rs.next()) {
            	++ serialNum;
     		 }
		     aNotice.setCommentsNum(serialNum);
    	  }
         stmt.close(); 
         con.close();
       	
      } catch ( SQLException e ) {
        		StringWriter messageStringWriter = new StringWriter();
        		e.printStackTrace(new PrintWriter(messageStringWriter));
		    	CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
      	 		e.printStackTrace();
      }
    }
    
    /**
     * Same as retrieveCommentReceivers but filtered on the emailNotices flag; the requester is
     * excluded through the same LIKE pattern.
     */
    public  Vector retrieveNoticeReceivers(DataObject obj) {
    
      Vector vector = new Vector();
	  UserData theUserData  = obj.getUserData();
      String query = new StringBuffer().
      	append("SELECT userEmail , userName, emailNotices ").
	  	append(" FROM Submitter  WHERE emailNotices = 'YES' and userEmail not like ?  ").toString();
      try { 
      	 Class.forName(CyleNiaServerIndUtil.getDriverName()); 
      } catch (java.lang.ClassNotFoundException e) {
		StringWriter messageStringWriter = new StringWriter();
		e.printStackTrace(new PrintWriter(messageStringWriter));
		CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
		ErrorData errorData = new ErrorData(messageStringWriter.toString());
	  	obj.setErrorData(errorData);
      	e.printStackTrace();
      }
    
      ResultSet rs = null;
      try { 
		 Connection con = DriverManager.getConnection
		   (CyleNiaServerIndUtil.getUrl(),CyleNiaServerIndUtil.getDataBaseUserName(),
		     CyleNiaServerIndUtil.getDataBasePassWord()); 
       	 PreparedStatement stmt = con.prepareStatement(query);
       	 stmt.setString(1, theUserData.getUserEmail());
       	 rs = stmt.executeQuery();
       
         while (rs.next()) {
		 	UserData aUserData = new UserData();
		 	aUserData.setUserEmail(rs.getString("userEmail"));
		 	aUserData.setUserName(rs.getString("userName"));
		 	vector.addElement(aUserData);
         }
         stmt.close(); 
         con.close();
       	
      } catch ( SQLException e ) {
		StringWriter messageStringWriter = new StringWriter();
		e.printStackTrace(new PrintWriter(messageStringWriter));
		CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
		ErrorData errorData = new ErrorData(messageStringWriter.toString());
	  	obj.setErrorData(errorData);
      	e.printStackTrace();
      }
      return vector;
    }
    
     /**
      * Returns one page of notices, newest first by noticeID string order. It skips the number the
      * client says it already holds, collects at most 30 into a vector that obj references, then
      * fills each notice's comment count. Synchronized on the instance; it writes the shared
      * fields retrievedNoticeNum and aNotice.
      */
     public synchronized DataObject retrieveNotices(DataObject obj) {

    final int MAX_RETRIEVE_NOTICE_NUM = 30; 
    int retrieveNoticeNum = 0;
    Vector v = new Vector();
    // The vector is attached to obj before querying, so after an error obj still holds a list,
    // empty or partly filled.
    obj.setNoticeVector(v);
    String query = new StringBuffer().
      append("SELECT noticeID, submitterName,submitterEmail,title, content ").
      append(" FROM Notice ORDER BY noticeID DESC").toString();
    
      try { 
      	 Class.forName(CyleNiaServerIndUtil.getDriverName()); 
      } catch (ClassNotFoundException e) {
		 StringWriter messageStringWriter = new StringWriter();
		 e.printStackTrace(new PrintWriter(messageStringWriter));
		 CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
		 ErrorData errorData = new ErrorData(messageStringWriter.toString());
	  	obj.setErrorData(errorData);
      	 e.printStackTrace();
      }
    
      try { 
		 Connection con = DriverManager.getConnection
		   (CyleNiaServerIndUtil.getUrl(),CyleNiaServerIndUtil.getDataBaseUserName(),
		     CyleNiaServerIndUtil.getDataBasePassWord()); 
       	 Statement stmt = con.createStatement();
         ResultSet rs = stmt.executeQuery(query);
		 obj.setDataBaseMessage(null);
		  // Skip the notices the client already has
		  retrievedNoticeNum = obj.getRetrievedNoticeNum(); 
		  // Skip loop. For retrievedNoticeNum = 30 it calls next() 30 times and breaks when the
		  // counter reaches 30, so the first row read below is the 31st. With fewer rows than
		  // that, the result set is used up and the page comes back empty.
		  if (retrievedNoticeNum > 0) {
			while (rs.next()) {
			  ++ retrieveNoticeNum;
			  if (retrieveNoticeNum >= retrievedNoticeNum) {
			 	break;
			  }
			}
	      }
		  // The same counter is reused to cap the page size.
		  retrieveNoticeNum = 0;
          while (rs.next()) {

              aNotice = new Notice();
              v.addElement(aNotice);
              String noticeID = rs.getString("noticeID");
			  aNotice.setNoticeID(noticeID);
              aNotice.setSubmitterName(rs.getString("submitterName"));
              aNotice.setSubmitterEmail(rs.getString("submitterEmail"));
              aNotice.setTitle(rs.getString("title"));
              aNotice.setContent(rs.getString("content"));
			  ++retrieveNoticeNum;
			  // The check comes after the add, so exactly MAX_RETRIEVE_NOTICE_NUM notices are
			  // added when enough rows remain. With 45 rows and 30 already held, the loop adds the
			  // remaining 15 and ends.
			  if (retrieveNoticeNum >= MAX_RETRIEVE_NOTICE_NUM) {
			 	break;
			  }
         }

         stmt.close(); 
         con.close();
         // Comment counts are filled after this connection is closed. retrieveCommentsNum opens
         // its own and updates the Notice objects in v, which obj already references.
         retrieveCommentsNum(v);
		  return  obj;
      } catch ( SQLException e ) {
        		StringWriter messageStringWriter = new StringWriter();
        		e.printStackTrace(new PrintWriter(messageStringWriter));
		    	CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
		    	ErrorData errorData = new ErrorData(messageStringWriter.toString());
	  			obj.setErrorData(errorData);
      	 		e.printStackTrace();
      }
      return obj;
    }

    /**
     * Loads a notice and its comments for obj's submission ID. A matching Notice row becomes obj's
     * notice, with its comments from retrieveComments(String). With no match, the ID is tried as a
     * comment ID, and obj's notice is set to the notice found that way. That result is null when
     * the ID matches neither.
     */
    public  DataObject retrieveWithID(DataObject obj) {
    
      Notice noticeMessage = null;
      String submissionID = obj.getSubmissionID();
      String queryNotice  = new StringBuffer().
      	append("SELECT noticeID, submitterName,submitterEmail,title, content ").
      	append(" FROM Notice where noticeID = ? ").toString();
      try { 
      	 Class.forName(CyleNiaServerIndUtil.getDriverName()); 
      }catch (ClassNotFoundException e) {
       		StringWriter messageStringWriter = new StringWriter();
        	e.printStackTrace(new PrintWriter(messageStringWriter));
		    CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
		    ErrorData errorData = new ErrorData(messageStringWriter.toString());
	  		obj.setErrorData(errorData);
      	 	e.printStackTrace();
      }
      String noticeID = null;
      try { 
		 Connection con = DriverManager.getConnection(CyleNiaServerIndUtil.getUrl(), 
	 			CyleNiaServerIndUtil.getDataBaseUserName(), CyleNiaServerIndUtil.getDataBasePassWord()); 
       	 PreparedStatement stmt = con.prepareStatement(queryNotice);
       	 stmt.setString(1, submissionID);
       	 
              ResultSet rs = stmt.executeQuery();
           
              obj.setDataBaseMessage(null);
           // If several rows share the ID, each one replaces obj's notice, so the last row read is
           // kept. Every iteration runs a separate comment query on a new connection.
           while (rs.next()) {
         	noticeMessage = new Notice();
          	obj.setNotice(noticeMessage);
         	noticeID = rs.getString("noticeID");
          	noticeMessage.setNoticeID(noticeID);
          	noticeMessage.setSubmitterName(rs.getString("submitterName"));
          	noticeMessage.setSubmitterEmail(rs.getString("submitterEmail"));
          	noticeMessage.setTitle(rs.getString("title"));
          	noticeMessage.setContent(rs.getString("content"));
          	noticeMessage.setCommentVector(retrieveComments(noticeID));
        }
      	// No notice with this ID: the ID may belong to a comment
      	if (noticeMessage == null) {
        	// The fallback runs while this method's statement and connection are still open;
        	// retrieveCommentsAndNotice opens its own connections for its three queries.
        	noticeMessage = retrieveCommentsAndNotice(submissionID);
        	obj.setNotice(noticeMessage);
      	}

        stmt.close(); 
        con.close();
      } catch ( SQLException e ) {
       		StringWriter messageStringWriter = new StringWriter();
        	e.printStackTrace(new PrintWriter(messageStringWriter));
		    CyleNiaServerIndUtil.writeLogFile(messageStringWriter.toString());
		    ErrorData errorData = new ErrorData(messageStringWriter.toString());
	  		obj.setErrorData(errorData);
      	 	e.printStackTrace();
      }
      return obj;
    }
}

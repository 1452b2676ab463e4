/*
 * Writes notices, comments, new users and preference changes to the database over JDBC and starts
 * PostOffice mail tasks once a write succeeds. Each public submit method loads the driver class,
 * opens a connection with the settings from CyleNiaServerIndUtil, runs one prepared statement, and
 * records any failure as ErrorData on the DataObject it returns instead of throwing. The
 * connection goes into the shared con field and closeConnection runs in every finally block, so
 * one instance should serve one call at a time. New notice and comment IDs come from getID, which
 * is static and synchronized across all instances.
 */
package cylenia.server;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.text.DateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import cylenia.Comment;
import cylenia.DataObject;
import cylenia.ErrorData;
import cylenia.Notice;
import cylenia.UserData;

public class SQLSubmissions implements Runnable {

  /**
   * One generator shared by all instances for new passwords.
   */
  private static final SecureRandom RANDOM = new SecureRandom();

  protected String title = "   ";
  protected String summery = "  ";
  protected String content = "   ";
  protected String comments = "   ";
  protected String drName = "  ";
  protected String url = "  ";

  /**
   * Shared by submitChangePreferences, submitComment, submitNewSubmitter and submitNotice; each
   * overwrites it with a new connection.
   */
  protected Connection con = null;
  protected Statement stmt = null;
  protected SQLWarning warning = null;
  protected ResultSet resultSet = null;

  protected Comment aComment;
  protected Notice aNotice = null;

  /**
   * Set by submitNewSubmitter before isRegistered runs, because isRegistered reports errors
   * through this field rather than a parameter.
   */
  protected DataObject aDataObject = null;

  protected int totalNoticeNum = 0;
  protected int retrievedNoticeNum = 0;

  protected StringBuffer eMailMessage = null;

  public SQLSubmissions() {

    this.run();
  }

  /**
   * Sleeps 10 ms and then reads the clock while holding a class-wide lock, so two calls in a row
   * normally get millisecond values at least 10 apart; the same value is passed to
   * CyleNiaServerIndUtil.setLastID and returned as a decimal string.
   */
  protected static synchronized String getID() {

    Date date = null;

    try {
      // An interruption cuts the sleep short and is logged, but an ID is still returned.
      Thread.sleep( 10 );
    } catch ( InterruptedException e ) {
      StringWriter aSW = new StringWriter();
      e.printStackTrace( new PrintWriter( aSW ) );
      CyleNiaServerIndUtil.writeLogFile( aSW.toString() );
      e.printStackTrace();
    }

    date = new Date();

    CyleNiaServerIndUtil.setLastID( date.getTime() );
    return Long.toString( date.getTime() );
  }

  /**
   * Creates a random 13 digit password, the same length as a time based ID.
   */
  protected String newPassWord() {
    // floorMod keeps the remainder in 0 to 8999999999999 even for a negative draw, and adding
    // 1000000000000 gives 1000000000000 to 9999999999999, so the result always has 13 digits; a
    // draw of -1 gives 8999999999999 + 1000000000000 = 9999999999999.
    long value = Math.floorMod( RANDOM.nextLong(), 9000000000000L ) + 1000000000000L;
    return Long.toString( value );
  }

  /**
   * Returns true only when a Submitter row with exactly this email exists; on a database error it
   * stores ErrorData in the aDataObject field and returns false, so callers must check ErrorData
   * as well as the result.
   */
  private boolean isRegistered( String aEmail ) {

    Connection aConn = null;
    PreparedStatement aStmt = null;
    ResultSet aRS = null;
    StringBuffer sb = new StringBuffer();

    sb.append( "SELECT userEmail  FROM Submitter  WHERE userEmail = ?" );

    try {
      Class.forName( CyleNiaServerIndUtil.getDriverName() );
    } catch ( java.lang.ClassNotFoundException e ) {
      StringWriter aSW = new StringWriter();
      e.printStackTrace( new PrintWriter( aSW ) );
      CyleNiaServerIndUtil.writeLogFile( aSW.toString() );

      // The failure is recorded but the method still goes on to the connection attempt.
      aDataObject.setErrorData( new ErrorData( aSW.toString() ) );
      e.printStackTrace();
    }
    aStmt = null;
    aRS = null;

    try {

      aConn = DriverManager.getConnection(
                  CyleNiaServerIndUtil.getUrl(),
                  CyleNiaServerIndUtil.getDataBaseUserName(),
                  CyleNiaServerIndUtil.getDataBasePassWord() );

      aStmt = aConn.prepareStatement( sb.toString() );
      aStmt.setString( 1, aEmail );

      aRS = aStmt.executeQuery();

      if ( aRS.next() ) {

        aStmt.close();
        aConn.close();
        return true;
      } else {
        aStmt.close();
        aConn.close();
      }

    } catch ( SQLException ex ) {
      StringWriter aSW = new StringWriter();
      ex.printStackTrace( new PrintWriter( aSW ) );
      CyleNiaServerIndUtil.writeLogFile( aSW.toString() );

      aDataObject.setErrorData( new ErrorData( aSW.toString() ) );
      ex.printStackTrace();
    }

    return false;
  }

  /**
   * Ignores close errors; JDBC treats closing an already closed connection as a no-op, so running
   * this after the success path's own close is harmless.
   */
  private void closeConnection() {
    try {
      if ( con != null ) con.close();
    } catch ( SQLException e ) {
    }
  }

  public void run() {
  }

  public DataObject submitBugReport( DataObject aDataObject ) {

    // Only hands the bug report to a PostOffice; nothing is stored in the database and the
    // DataObject comes back unchanged.
    PostOffice aPostOffice = new PostOffice( aDataObject.getBugReport() );
    aPostOffice.start();
    aPostOffice = null;
    return aDataObject;
  }

  public DataObject submitChangePreferences( DataObject aDataObject ) {

    UserData aUserData = aDataObject.getUserData();

    StringBuffer sb = new StringBuffer( 50000 );

    // Keyed on userEmail: if no row has that email, executeUpdate affects zero rows, no ErrorData
    // is set, and the mail below still goes out.
    sb.append( "UPDATE Submitter SET userPassWord=?, emailNotices=?,emailComments=?,emailMyComments=? WHERE userEmail=? " );

    PreparedStatement aPS = null;

    try {
      Class.forName( CyleNiaServerIndUtil.getDriverName() );
    } catch ( Exception e ) {
      StringWriter aSW = new StringWriter();
      e.printStackTrace( new PrintWriter( aSW ) );
      CyleNiaServerIndUtil.writeLogFile( aSW.toString() );

      aDataObject.setErrorData( new ErrorData( aSW.toString() ) );
      e.printStackTrace();
    }

    try {

      con = DriverManager.getConnection(
                CyleNiaServerIndUtil.getUrl(),
                CyleNiaServerIndUtil.getDataBaseUserName(),
                CyleNiaServerIndUtil.getDataBasePassWord() );

      aPS = con.prepareStatement( sb.toString() );

      aPS.setString( 1, aUserData.getUserPassWord() );
      aPS.setString( 2, aUserData.getEmailNoticesString() );
      aPS.setString( 3, aUserData.getEmailCommentsString() );
      aPS.setString( 4, aUserData.getEmailMyCommentsString() );
      aPS.setString( 5, aUserData.getUserEmail() );

      aPS.executeUpdate();

      aPS.close();
      con.close();

    } catch ( SQLException ex ) {
      StringWriter aSW = new StringWriter();
      ex.printStackTrace( new PrintWriter( aSW ) );
      CyleNiaServerIndUtil.writeLogFile( aSW.toString() );

      aDataObject.setErrorData( new ErrorData( aSW.toString() ) );
      ex.printStackTrace();
    } finally {
      closeConnection();
    }
    // This check covers both a failed driver load and a failed update, since both paths store
    // ErrorData on the same DataObject.
    if ( aDataObject.getErrorData() == null ) {
      PostOffice aPostOffice = new PostOffice( aUserData );
      aPostOffice.start();
      aPostOffice = null;
    }

    return aDataObject;
  }

  public DataObject submitComment( DataObject aDataObject ) {

    Comment aComment = aDataObject.getComment();
    // The ID is set on the Comment before the insert, so it stays on the object even when the
    // insert fails.
    String aCommentID = new String( this.getID() );
    aComment.setCommentID( aCommentID );

    StringBuffer sb = new StringBuffer( 50000 );

    // No column list, so the six parameters below must follow the Comments table's column order.
    sb.append( "INSERT INTO Comments VALUES (?,?,?,?,?,?)" );

    PreparedStatement aPS = null;

    try {
      Class.forName( CyleNiaServerIndUtil.getDriverName() );
    } catch ( Exception e ) {
      StringWriter aSW = new StringWriter();
      e.printStackTrace( new PrintWriter( aSW ) );
      CyleNiaServerIndUtil.writeLogFile( aSW.toString() );

      aDataObject.setErrorData( new ErrorData( aSW.toString() ) );
      e.printStackTrace();
    }

    try {

      con = DriverManager.getConnection(
                CyleNiaServerIndUtil.getUrl(),
                CyleNiaServerIndUtil.getDataBaseUserName(),
                CyleNiaServerIndUtil.getDataBasePassWord() );

      aPS = con.prepareStatement( sb.toString() );

      aPS.setString( 1, aCommentID );
      aPS.setString( 2, aComment.getSubmitterName() );
      aPS.setString( 3, aComment.getSubmitterEmail() );
      aPS.setString( 4, aComment.getTitle() );
      aPS.setString( 5, aComment.getContent() );
      aPS.setString( 6, aComment.getNoticeID() );

      aPS.executeUpdate();

      aPS.close();
      con.close();

      // Both mails start only after executeUpdate returns, so a SQLException from the insert skips
      // them; the first goes with the submitter's UserData, the second to the receivers from
      // retrieveCommentReceivers.
      PostOffice aPostOffice = new PostOffice( aComment,
                                               aDataObject.getUserData() );
      aPostOffice.start();
      aPostOffice = null;

      SQLRetrieves aSQLRetrieves = new SQLRetrieves();
      Vector vA = aSQLRetrieves.retrieveCommentReceivers( aDataObject );

      aPostOffice = new PostOffice( aComment, vA );
      aPostOffice.start();

    } catch ( SQLException ex ) {
      StringWriter aSW = new StringWriter();
      ex.printStackTrace( new PrintWriter( aSW ) );
      CyleNiaServerIndUtil.writeLogFile( aSW.toString() );

      aDataObject.setErrorData( new ErrorData( aSW.toString() ) );
      ex.printStackTrace();
    } finally {
      closeConnection();
    }
    aComment = null;

    return aDataObject;
  }

  public DataObject submitNewSubmitter( DataObject aDataObject ) {

    UserData aUserData = aDataObject.getUserData();

    // Must come before isRegistered, which writes its errors to this field.
    this.aDataObject = aDataObject;
    // A duplicate email returns here with ErrorData before any password is made or row inserted;
    // if isRegistered itself failed it returns false with ErrorData already set, so the insert is
    // still tried but the mail below is skipped.
    if ( this.isRegistered( aUserData.getUserEmail() ) ) {
      aDataObject.setErrorData(

      new ErrorData( " You are already register " ) );

      return aDataObject;
    }

    StringBuffer sb = new StringBuffer( 50000 );
    sb.append( "INSERT INTO Submitter VALUES (?,?,?,?,?,?  )" );

    PreparedStatement aPS = null;

    try {
      Class.forName( CyleNiaServerIndUtil.getDriverName() );
    } catch ( Exception e ) {
      StringWriter aSW = new StringWriter();
      e.printStackTrace( new PrintWriter( aSW ) );
      CyleNiaServerIndUtil.writeLogFile( aSW.toString() );
      aDataObject.setErrorData( new ErrorData( aSW.toString() ) );
      e.printStackTrace();
    }

    try {

      // The generated password is stored on the caller's UserData, so the inserted row, the
      // PostOffice built below and the returned DataObject all see the same value.
      aUserData.setUserPassWord( this.newPassWord() );

      con = DriverManager.getConnection(
                CyleNiaServerIndUtil.getUrl(),
                CyleNiaServerIndUtil.getDataBaseUserName(),
                CyleNiaServerIndUtil.getDataBasePassWord() );

      aPS = con.prepareStatement( sb.toString() );

      aPS.setString( 1, aUserData.getUserEmail() );
      aPS.setString( 2, aUserData.getUserName() );
      aPS.setString( 3, aUserData.getUserPassWord() );
      aPS.setString( 4, aUserData.getEmailNoticesString() );
      aPS.setString( 5, aUserData.getEmailCommentsString() );
      aPS.setString( 6, aUserData.getEmailMyCommentsString() );

      aPS.executeUpdate();

      aPS.close();
      con.close();

    } catch ( SQLException ex ) {
      StringWriter aSW = new StringWriter();
      ex.printStackTrace( new PrintWriter( aSW ) );
      CyleNiaServerIndUtil.writeLogFile( aSW.toString() );
      aDataObject.setErrorData( new ErrorData( aSW.toString() ) );
      ex.printStackTrace();
    } finally {
      closeConnection();
    }
    if ( aDataObject.getErrorData() == null ) {
      PostOffice aPostOffice = new PostOffice( aUserData );
      aPostOffice.start();
      aPostOffice = null;
    }
    return aDataObject;
  }

  public DataObject submitNotice( DataObject aDataObject ) {

    Notice aNotice = aDataObject.getNotice();
    // Cleared before the insert, so the returned DataObject, and the one passed to
    // retrieveNoticeReceivers, carry no notice; the local aNotice keeps it for the insert and the
    // mails.
    aDataObject.setNotice( null );
    String aNoticeID = new String( this.getID() );
    aNotice.setNoticeID( aNoticeID );

    StringBuffer sb = new StringBuffer( 50000 );

    // Five parameters in the Notice table's column order, with the new ID first.
    sb.append( "INSERT INTO Notice VALUES (?,?,?,?,? )" );

    PreparedStatement aPS = null;

    try {
      Class.forName( CyleNiaServerIndUtil.getDriverName() );
    } catch ( Exception e ) {
      StringWriter aSW = new StringWriter();
      e.printStackTrace( new PrintWriter( aSW ) );
      CyleNiaServerIndUtil.writeLogFile( aSW.toString() );
      aDataObject.setErrorData( new ErrorData( aSW.toString() ) );
      e.printStackTrace();
    }

    try {

      con = DriverManager.getConnection(
                CyleNiaServerIndUtil.getUrl(),
                CyleNiaServerIndUtil.getDataBaseUserName(),
                CyleNiaServerIndUtil.getDataBasePassWord() );

      aPS = con.prepareStatement( sb.toString() );

      aPS.setString( 1, aNoticeID );
      aPS.setString( 2, aNotice.getSubmitterName() );
      aPS.setString( 3, aNotice.getSubmitterEmail() );
      aPS.setString( 4, aNotice.getTitle() );
      aPS.setString( 5, aNotice.getContent() );
      aPS.executeUpdate();
      aPS.close();
      con.close();

      // As in submitComment, both mails start only after a successful insert.
      PostOffice aPostOffice = new PostOffice( aNotice,
                                               aDataObject.getUserData() );
      aPostOffice.start();
      aPostOffice = null;

      SQLRetrieves aSQLRetrieves = new SQLRetrieves();

      Vector vA = aSQLRetrieves.retrieveNoticeReceivers( aDataObject );

      aPostOffice = new PostOffice( aNotice, vA );
      aPostOffice.start();

    } catch ( SQLException ex ) {
      StringWriter aSW = new StringWriter();
      ex.printStackTrace( new PrintWriter( aSW ) );
      CyleNiaServerIndUtil.writeLogFile( aSW.toString() );
      aDataObject.setErrorData( new ErrorData( aSW.toString() ) );
      ex.printStackTrace();
    } finally {
      closeConnection();
    }
    aNotice = null;
    return aDataObject;
  }

  protected void timeStamp() {

    new GregorianCalendar();

    DateFormat.getInstance();
  }
}

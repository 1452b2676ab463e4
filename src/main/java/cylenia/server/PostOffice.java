/*
 * Builds plain-text CyleNia notification e-mails and sends each one through PObject on a thread of
 * its own. Each constructor stores the objects the message needs and sets `selector` to one of the
 * EMAIL_/PROVIDER_ codes. After `start()`, `run()` passes that code to `sendMail`, which calls one
 * routine. Each routine fills a StringBuffer, connects to
 * `CyleNiaServerIndUtil.getMailServerAddress()` and sends from "CyleNia@" plus the configured
 * domain name. Send failures are written to the log file and printed, and some routines also
 * record them in a DataObject that they return.
 */
package cylenia.server;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.ProtocolException;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import cylenia.BugReport;
import cylenia.Comment;
import cylenia.DataObject;
import cylenia.ErrorData;
import cylenia.Notice;
import cylenia.UserData;

/**
 *
 *  Sends CyleNia notification e-mails on its own thread.
 */

public class PostOffice
    extends Thread {
  /**
   * Only the fields that the chosen constructor needs are set, and the rest stay null, so each
   * send routine reads only the fields that its own constructor fills.
   */
  DataObject aDataObject = null;
  Notice aNotice = null;
  Comment aComment = null;
  UserData aUserData = null;
  /**
   * A raw Vector whose elements the loops below cast to UserData; any other element type fails
   * with ClassCastException on that iteration.
   */
  java.util.Vector userVector = null;
  BugReport aBugReport = null;
  /**
   * These are final int fields with constant initializers, which makes them constant variables, so
   * `sendMail` can use them as switch case labels.
   */
  protected final int EMAIL_COMMENT = 0;
  protected final int EMAIL_S_COMMENT = 1;
  protected final int EMAIL_NOTICE = 2;
  protected final int EMAIL_S_NOTICE = 3;
  protected final int EMAIL_USER_DATA = 4;
  protected final int EMAIL_BUG_REPORT = 5;
  protected final int PROVIDER_DATA = 6;

  /**
   * Starts at 0, which equals EMAIL_COMMENT, but every constructor here overwrites it with its own
   * code.
   */
  int selector = 0;
  /**
   * The no-argument form selects PROVIDER_DATA, so running it mails the server's mail host and
   * domain settings through `sendHostName`.
   */
  public PostOffice()
  {
      selector = PROVIDER_DATA;
  }

  public PostOffice(BugReport aBugReport) {
    this.aBugReport = aBugReport;
    selector = EMAIL_BUG_REPORT;
  }

  /**
   * The Vector overloads pick the per-user loops (EMAIL_S_COMMENT, EMAIL_S_NOTICE), while the
   * single UserData overloads send one message.
   */
  public PostOffice(Comment aComment, Vector userVector) {
    this.aComment = aComment;
    this.userVector = userVector;
    selector = EMAIL_S_COMMENT;
  }

  public PostOffice(Comment aComment, UserData aUserData) {
    this.aComment = aComment;
    this.aUserData = aUserData;
    selector = EMAIL_COMMENT;
  }

  public PostOffice(Notice aNotice, Vector userVector) {
    this.aNotice = aNotice;
    this.userVector = userVector;
    selector = EMAIL_S_NOTICE;
  }

  public PostOffice(Notice aNotice, UserData aUserData) {
    this.aNotice = aNotice;
    this.aUserData = aUserData;
    selector = EMAIL_NOTICE;
  }


  public PostOffice(UserData aUserData) {

    this.aUserData = aUserData;
    selector = EMAIL_USER_DATA;
  }



  /**
   * Runs on the new thread only when the caller uses `start()`; calling `run()` directly sends
   * synchronously on the caller's thread.
   */
  public void run() {
    sendMail(selector);
  }



  /**
   * Returns a fresh DataObject that stays without ErrorData on success and gets the stack trace
   * text if the connection or the SMTP exchange fails.
   */
  private DataObject sendBugReport() {
    DataObject aDataObject = new DataObject();
    StringBuffer sb = new StringBuffer();

    sb.append("  \n \n \n");
    sb.append("     FROM CyleNia Bug Report  \n \n \n");
    sb.append("This demo version is not licensed for commercial use  \n");

    // `intern()` returns a string with the same content, so the text is unchanged, but a null
    // getter result throws NullPointerException here, before the try block, and that exception
    // ends the thread.
    sb.append("submitter name   "
              + aBugReport.getSubmitterName().intern()
              + "\n");
    sb.append("submitter email   "
              + aBugReport.getSubmitterEmail().intern()
              + "\n");

    sb.append("Provider  "
              + aBugReport.getProvider().intern()
              + "\n");

    sb.append("Bug title   \n"
              + aBugReport.getTitle().intern()
              + "\n \n \n");

    sb.append("Bug content  \n "
              + aBugReport.getContent().intern()
              + "\n");




    sb.append("---------- END OF RECORD \n  ");
    try {
      // The PObject constructor opens the socket and checks the 220 greeting, and `run` then walks
      // HELO, MAIL FROM, RCPT TO and DATA, throwing ProtocolException on the first unexpected
      // reply code.
      PObject pop = new PObject(CyleNiaServerIndUtil.getMailServerAddress());
      pop.run("CyleNia@" + CyleNiaServerIndUtil.getDomainName(),
              "bugs@sample.example",
              "A BUG ",
              sb.toString());
    }
    catch (UnknownHostException e1) {
      // The stack trace is rendered once into a string so that the same text goes both to the log
      // file and into the returned ErrorData.
      StringWriter sr = new StringWriter();
      e1.printStackTrace(new PrintWriter(sr));
      CyleNiaServerIndUtil.writeLogFile(
          sr.toString());
      aDataObject.setErrorData(new ErrorData(sr.toString()));
      e1.printStackTrace();
    }
    catch (ProtocolException e1) {
      StringWriter sr = new StringWriter();
      e1.printStackTrace(new PrintWriter(sr));
      CyleNiaServerIndUtil.writeLogFile(
          sr.toString());
      aDataObject.setErrorData(new ErrorData(sr.toString()));
      e1.printStackTrace();
    }
    catch (IOException e1) {
      StringWriter sr = new StringWriter();
      e1.printStackTrace(new PrintWriter(sr));
      CyleNiaServerIndUtil.writeLogFile(
          sr.toString());
      aDataObject.setErrorData(new ErrorData(sr.toString()));
      e1.printStackTrace();
    }

    return aDataObject;
  }

  /**
   * Reads the recipient from the `aUserData` field, not from a parameter, so `sendComments` must
   * assign that field before each call. Any Exception is caught, so a failed send never reaches
   * the caller.
   */
  private void sendComment() {

    StringBuffer sb = new StringBuffer();

    sb.append("  \n \n \n");
    sb.append("     FROM CyleNia  \n \n \n");
    sb.append("This demo version is not licensed for commercial use  \n");

    sb.append("TO ->  " + aUserData.getUserName().intern() + "\n \n \n");
    sb.append("Comment submitter name   "
              + aComment.getComment().intern()
              + "\n");

    sb.append("---------- END OF RECORD \n  ");
    try {
      PObject pop = new PObject(CyleNiaServerIndUtil.getMailServerAddress());
      pop.run("CyleNia@" + CyleNiaServerIndUtil.getDomainName(),
              aUserData.getUserEmail(),
              "A New Comment ",
              sb.toString());
    }
    catch (Exception e) {
      StringWriter sr = new StringWriter();
      e.printStackTrace(new PrintWriter(sr));
      CyleNiaServerIndUtil.writeLogFile(
          sr.toString());
      e.printStackTrace();
    }

  }

  /**
   * Overwrites `aUserData` on every pass, so after the loop the field holds the last user. An
   * empty vector sends nothing, and because `sendComment` catches its own failures, one bad
   * address does not stop the rest.
   */
  private void sendComments() {
    Enumeration en = userVector.elements();
    while (en.hasMoreElements()) {
      aUserData = (UserData) en.nextElement();
      sendComment();
    }
  }


  /**
   * Mails the configured mail server address and domain name to the bug address, so a successful
   * send shows that the mail settings work.
   */
  private DataObject sendHostName() {

    DataObject aDataObject = new DataObject();
    StringBuffer sb = new StringBuffer();

    sb.append("  \n \n \n");
    sb.append("     FROM CyleNia Bug Report  \n \n \n");

    sb.append("Mail Server Address  "
        + CyleNiaServerIndUtil.getMailServerAddress()
              + "\n");
    sb.append("Domain Name   "
              + CyleNiaServerIndUtil.getDomainName()
              + "\n");

    sb.append("---------- END OF RECORD \n  ");
    // UnknownHostException and ProtocolException are subclasses of IOException, so they must be
    // caught before the IOException clause, or that clause would handle them and the more specific
    // clauses would not compile.
    try {
      PObject pop = new PObject(CyleNiaServerIndUtil.getMailServerAddress());
      pop.run("CyleNia@" + CyleNiaServerIndUtil.getDomainName(),
              "bugs@sample.example",
              "A BUG ",
              sb.toString());
    }
    catch (UnknownHostException e1) {
      StringWriter sr = new StringWriter();
      e1.printStackTrace(new PrintWriter(sr));
      CyleNiaServerIndUtil.writeLogFile(
          sr.toString());
      aDataObject.setErrorData(new ErrorData(sr.toString()));
      e1.printStackTrace();
    }
    catch (ProtocolException e1) {
      StringWriter sr = new StringWriter();
      e1.printStackTrace(new PrintWriter(sr));
      CyleNiaServerIndUtil.writeLogFile(
          sr.toString());
      aDataObject.setErrorData(new ErrorData(sr.toString()));
      e1.printStackTrace();
    }
    catch (IOException e1) {

      // Any other IOException, such as a refused connection, shows a Swing error dialog and then
      // ends the whole JVM with status 0, so this path needs a display.
      JOptionPane.showMessageDialog(new JFrame(),
                                    "Mial server is not running\nWas not able to configure  .",
                                    "Inane error",
                                    JOptionPane.ERROR_MESSAGE);

      System.exit(0);
    }

    return aDataObject;
  }



  /**
   * Maps each selector code to exactly one routine. With no default branch, an unknown code sends
   * nothing.
   */
  private void sendMail( int kind)
    {

      // Dispatch to the mail routine chosen by the selector.
      switch ( kind)
      {
          case EMAIL_COMMENT:
              sendComment();
              break;
          case EMAIL_S_COMMENT:
              sendComments();
              break;
          case EMAIL_NOTICE:
              sendNotice();
              break;
          case EMAIL_S_NOTICE:
              sendNotices();
              break;
          case EMAIL_USER_DATA:
              sendUserData();
              break;
          case EMAIL_BUG_REPORT:
              sendBugReport();
              break;

          case PROVIDER_DATA:
              sendHostName();
              break;

      }


    }


private DataObject sendNewPreferencesMMM()
{
      UserData userData = aDataObject.getUserData();

    StringBuffer sb = new StringBuffer();

    sb.append("  \n \n \n");
    sb.append("     FROM CyleNia  \n \n \n");
    sb.append("This demo version is not licensed for commercial use  \n");

    sb.append("TO ->  " + userData.getUserName().intern() + "\n \n \n");

    sb.append("Your password is:  "
              + userData.getUserPassWord()
              + "  \n \n \n");

    sb.append("---------- END OF RECORD \n  ");
    try {
      PObject pop = new PObject(CyleNiaServerIndUtil.getMailServerAddress());
      pop.run("CyleNia@" + CyleNiaServerIndUtil.getDomainName(),
              userData.getUserEmail(),
              "Your CyleNia prefernces ",
              sb.toString());
    }
    catch (UnknownHostException e1) {
      StringWriter sr = new StringWriter();
      e1.printStackTrace(new PrintWriter(sr));
      CyleNiaServerIndUtil.writeLogFile(
          sr.toString());
      aDataObject.setErrorData(new ErrorData(sr.toString()));
      e1.printStackTrace();
    }
    catch (ProtocolException e1) {
      StringWriter sr = new StringWriter();
      e1.printStackTrace(new PrintWriter(sr));
      CyleNiaServerIndUtil.writeLogFile(
          sr.toString());
      aDataObject.setErrorData(new ErrorData(sr.toString()));
      e1.printStackTrace();
    }
    catch (IOException e1) {
      StringWriter sr = new StringWriter();
      e1.printStackTrace(new PrintWriter(sr));
      CyleNiaServerIndUtil.writeLogFile(
          sr.toString());
      aDataObject.setErrorData(new ErrorData(sr.toString()));
      e1.printStackTrace();
    }

    return aDataObject;

}
  /**
   * Like `sendComment`, this uses the `aUserData` field, but it catches the three IOException
   * types separately and only logs them, because it has no DataObject to report into.
   */
  private void sendNotice() {

    StringBuffer sb = new StringBuffer();

    sb.append("  \n \n \n");
    sb.append("     FROM CyleNia  \n \n \n");
    sb.append("This demo version is not licensed for commercial use  \n");

    sb.append("TO ->  " + aUserData.getUserName().intern() + "\n \n \n");
    sb.append("Notice submitter name   "
              + aNotice.getNotice().intern()
              + "\n");

    sb.append("---------- END OF RECORD \n  ");
    try {

      PObject pop = new PObject(CyleNiaServerIndUtil.getMailServerAddress());
      pop.run("CyleNia@" + CyleNiaServerIndUtil.getDomainName(),
              aUserData.getUserEmail(),
              "A New Notice ",
              sb.toString());
    }
    catch (UnknownHostException e1) {
      StringWriter sr = new StringWriter();
      e1.printStackTrace(new PrintWriter(sr));
      CyleNiaServerIndUtil.writeLogFile(
          sr.toString());

      e1.printStackTrace();
    }
    catch (ProtocolException e1) {
      StringWriter sr = new StringWriter();
      e1.printStackTrace(new PrintWriter(sr));
      CyleNiaServerIndUtil.writeLogFile(
          sr.toString());

      e1.printStackTrace();
    }
    catch (IOException e1) {
      StringWriter sr = new StringWriter();
      e1.printStackTrace(new PrintWriter(sr));
      CyleNiaServerIndUtil.writeLogFile(
          sr.toString());

      e1.printStackTrace();
    }

  }


  /**
   * Takes the recipient as a parameter and leaves the `aUserData` field untouched, so the loop in
   * `sendNotices` needs no shared state apart from `aNotice`.
   */
  private void sendNotice(UserData userData) {

    StringBuffer sb = new StringBuffer();

    sb.append("  \n \n \n");
    sb.append("     FROM CyleNia  \n \n \n");
    sb.append("This demo version is not licensed for commercial use  \n");

    sb.append("TO ->  " + userData.getUserName().intern() + "\n \n \n");
    sb.append("Notice submitter name   "
              + aNotice.getNotice().intern()
              + "\n");

    sb.append("---------- END OF RECORD \n  ");
    try {
      PObject pop = new PObject(CyleNiaServerIndUtil.getMailServerAddress());
      pop.run("CyleNia@" + CyleNiaServerIndUtil.getDomainName(),
              userData.getUserEmail(),
              "A New Notice ",
              sb.toString());
    }
    catch (UnknownHostException e1) {
      StringWriter sr = new StringWriter();
      e1.printStackTrace(new PrintWriter(sr));
      CyleNiaServerIndUtil.writeLogFile(
          sr.toString());

      e1.printStackTrace();
    }
    catch (ProtocolException e1) {
      StringWriter sr = new StringWriter();
      e1.printStackTrace(new PrintWriter(sr));
      CyleNiaServerIndUtil.writeLogFile(
          sr.toString());

      e1.printStackTrace();
    }
    catch (IOException e1) {
      StringWriter sr = new StringWriter();
      e1.printStackTrace(new PrintWriter(sr));
      CyleNiaServerIndUtil.writeLogFile(
          sr.toString());

      e1.printStackTrace();
    }

  }


  private void sendNoticeEmails() {
    Enumeration en = userVector.elements();
    while (en.hasMoreElements()) {
      aUserData = (UserData) en.nextElement();
      sendNotice();
    }

  }

  /**
   * Sends one notice per vector element. Each failure is logged inside `sendNotice(UserData)`, so
   * the loop always reaches the end of the vector.
   */
  private void sendNotices() {

      Enumeration en = userVector.elements();
      while (en.hasMoreElements()) {
          sendNotice((UserData) en.nextElement());
      }

  }

  /**
   * Builds the body from the user's flags and password and returns a DataObject that carries
   * ErrorData only if sending failed.
   */
  private DataObject sendUserData() {
    DataObject aDataObject = new DataObject();
    StringBuffer sb = new StringBuffer();

    sb.append("  \n \n \n");
    sb.append("     FROM CyleNia  \n \n \n");
    sb.append("This demo version is not licensed for commercial use  \n");

    sb.append("TO ->  " + aUserData.getUserName().intern() + "\n \n \n");
    sb.append("You requested password or changed preferences   \n \n \n");

    // Each enabled flag adds one line, for example notices on and both comment flags off gives
    // only the "All new notices" line before the password.
    if (aUserData.getEmailNotices()) {
      sb.append("All new notices will be emailed to you \n");
    }
    if (aUserData.getEmailComments()) {
      sb.append("All new comments will be emailed to you \n");
    }
    if (aUserData.getEmailMyComments()) {
      sb.append("Comments to your notices will be emailed to you \n");
    }

    sb.append("Your password is:  "
              + aUserData.getUserPassWord()
              + "  \n \n \n");

    sb.append("---------- END OF RECORD \n  ");
    try {
      PObject pop = new PObject(CyleNiaServerIndUtil.getMailServerAddress());
      pop.run("CyleNia@" + CyleNiaServerIndUtil.getDomainName(),
              aUserData.getUserEmail(),
              "Your CyleNia prefernces ",
              sb.toString());
    }
    catch (UnknownHostException e1) {
      StringWriter sr = new StringWriter();
      e1.printStackTrace(new PrintWriter(sr));
      CyleNiaServerIndUtil.writeLogFile(
          sr.toString());
      aDataObject.setErrorData(new ErrorData(sr.toString()));
      e1.printStackTrace();
    }
    catch (ProtocolException e1) {
      StringWriter sr = new StringWriter();
      e1.printStackTrace(new PrintWriter(sr));
      CyleNiaServerIndUtil.writeLogFile(
          sr.toString());
      aDataObject.setErrorData(new ErrorData(sr.toString()));
      e1.printStackTrace();
    }
    catch (IOException e1) {
      StringWriter sr = new StringWriter();
      e1.printStackTrace(new PrintWriter(sr));
      CyleNiaServerIndUtil.writeLogFile(
          sr.toString());
      aDataObject.setErrorData(new ErrorData(sr.toString()));
      e1.printStackTrace();
    }

    // On success this returns the DataObject unchanged from its construction; `sendMail` calls
    // this method but does not use the result.
    return aDataObject;
  }





}  // public class PostOffice

/*
 * A serializable container bundling one exchange's state: a list of notices and their keys, a
 * single notice, comment, bug report, user data and error record, plus search phrase, date and
 * database message strings, a retrieved-notice count, a password-check flag and a submission ID.
 * Its run method is empty, so running it as a Runnable has no effect. Getters return the stored
 * objects themselves, so callers share the same vectors and objects.
 */
package cylenia;

import java.io.Serializable;
import java.util.Vector;

public class DataObject implements Serializable, Runnable{

	protected String date=" ",
							   dataBaseMessage="  ";
	protected Vector noticeVector=new Vector();
	protected int retrievedNoticeNum=0;
	protected boolean passWordChecked=false;

	protected Notice aNotice=null;

	protected Comment comment=null;

	protected String searchPhrase="  ";

	protected Vector noticeKeyVector=null;

	protected String submissionID;
	protected UserData userData=null;
	protected BugReport bugReport=null;
	protected ErrorData errorData=null;

	public DataObject() {
     noticeVector = new Vector();
	}

	public BugReport getBugReport(){
		return bugReport;
	}

	public 	Comment getComment(){
	  return comment;
	}

	public  String getDataBaseMessage(){
	  return dataBaseMessage;
	}

	public ErrorData getErrorData(){
	  return errorData;
	}

	public  Notice getNotice(){
	  return aNotice;
	}

	public  Vector getNoticeKeyVector(){
	  return noticeKeyVector;
	}

	public 	Vector getNoticeVector(){
	  return noticeVector;
	}

	public  boolean getPassWordChecked(){
	  return passWordChecked;
	}

	public int getRetrievedNoticeNum(){
	  return retrievedNoticeNum;
	}

	public String getSearchPhrase(){
	  return searchPhrase;
	}


	public String getSubmissionID(){

	  return submissionID;
	}

	public UserData getUserData(){
	  return userData;
	}

	public void run(){
	}

	public void setBugReport(BugReport pBugReport){
		bugReport = pBugReport;
	}

	public void setComment(Comment pComment){
	  comment =  pComment;
	}

	public void setDataBaseMessage(String pDataBaseMessage){
	  dataBaseMessage = pDataBaseMessage;
	}

	public void setErrorData(ErrorData pErrorData){
	  errorData = pErrorData;
	}
	/**
	 * Replaces any existing error record with a new ErrorData stamped with the current time,
	 * discarding its old date and content.
	 */
	public void setErrorDataContent(String pErrorDataContent){
	  errorData = new ErrorData();
	  errorData.setErrorContent(pErrorDataContent);
	}
	public void setNotice(Notice pNotice){
	  aNotice = pNotice;
	}
	public void setNoticeKeyVector(Vector pVec){
	  noticeKeyVector = pVec;
	}
	/**
	 * Appends to whatever vector is current, including one installed by setNoticeVector; after
	 * setNoticeVector(null) this throws NullPointerException.
	 */
	public void setNoticeToNoticeVector(Object pNotice){
	  noticeVector.addElement(pNotice);
	}
	public void setNoticeVector(Vector pVec){
	  noticeVector = pVec;
	}
	public void setPassWordChecked(boolean pPassWordChecked){
	  passWordChecked = pPassWordChecked;
	}

	public void setRetrievedNoticeNum(int pInt){
	  retrievedNoticeNum = pInt;
	}
	public void setSearchPhrase(String pString){
	  searchPhrase = pString;
	}


	public void setSubmissionID(String pID){
	  submissionID =  pID;
	}

	public void setUserData(UserData pUserData){
		userData = pUserData;
	}
}

/*
 * Holds a notice with its submitter, title, body, ID and a vector of Comment objects. searchPhrase
 * answers whether a phrase occurs in any comment or in the notice's own title or body, checking
 * comments first. The comment count field is set separately and does not change when comments are
 * added.
 */
package cylenia;

import java.io.Serializable;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A notice together with the comments made on it
 */
public class Notice implements Serializable{

  protected String submitterName="  ",
						submitterEmail = "  ",
						title="  ",
						content="  ";

  protected Vector commentsVector=new Vector();
  protected String noticeID=null;
  protected  int commentsNum=0;


public int getCommentsNum(){
  return commentsNum;
}

/**
 * The vector holds the Comment objects of this notice
 */
public Vector getCommentsVector(){
  return commentsVector;
}

public String getContent(){
  return content;
}

/**
 * The ID is parsed as a long for the date line, so it must hold decimal milliseconds, as
 * setNoticeID(long) stores; null or other text throws NumberFormatException.
 */
public String getNotice(){
  return (new StringBuffer().append("Submitter Name   ")
						.append(getSubmitterName())
						.append("\nSubmitter email address   ")
						.append(getSubmitterEmail())
						.append("\nSubmission date   ")
						.append(new Date(Long.parseLong(getNoticeID())).toString())
						.append("\nSubmission id   ")
						.append(getNoticeID())
						.append("\n\n\n")
						.append(getContent()).toString());
}



public String getNoticeID(){
  return noticeID;
}
public String getSubmitterEmail(){
  return submitterEmail;
}
public String getSubmitterName(){
  return submitterName;
}



public String getTitle(){
  return title;
}

/**
 * Each element is cast to Comment, so anything else in the vector throws ClassCastException; a
 * comment counts only if its own noticeID is set, because Comment.search returns that ID.
 */
protected boolean searchComments(String pSearchString){
	 Comment tempComment=null;
		   for (Enumeration e=commentsVector.elements(); e.hasMoreElements();){
		   tempComment =(Comment)e.nextElement();
		   if (tempComment.search(pSearchString)!= null)
			 return true;
	 }
	return false;
}

/**
 * Case-sensitive, and an empty phrase matches because indexOf returns 0.
 */
protected boolean searchNotice(String pSearchString){
   if (title.indexOf(pSearchString)== -1 && content.indexOf(pSearchString)==-1)
		 return false;
	 else
		  return true;
}

/** 
 * true the phrase did appear
 * false the phrase did NOT appear
 */
public boolean searchPhrase(String pSearchString){

	if (searchComments(pSearchString)== true || searchNotice(pSearchString) == true )
		 return true;
	 else
		  return false;
}

/**
 * Trimming after each append leaves no spare capacity, so every later add grows the backing array
 * again; the result is always true.
 */
public boolean setComment(Comment pComment){
  commentsVector.addElement(pComment);
  commentsVector.trimToSize();
  return true;
}

public void setCommentsNum(int pNum){
  commentsNum = pNum ;
}

// reset the vector
public void setCommentVector(Vector pVector){
  commentsVector = pVector;
  commentsVector.trimToSize();
}

public void setContent(String pContent){
  // Bodies over 2500 characters keep their first 2499.
  if (pContent.length() > 2500){
	content = pContent.substring(0,2499);
  }
  else{
	 content = pContent;
  }
}
public void setNoticeID(long pID){
	noticeID = String.valueOf(pID);
}

public void setNoticeID(String pString){
	noticeID = pString;
}

public void setSubmitterEmail(String pEmail){
	submitterEmail = pEmail;
}
public void setSubmitterName(String pName){

	submitterName = pName;
}

public void setTitle(String pTitle){
  if (pTitle.length() > 30){
	title = pTitle.substring(0,29);
  }
  else
	 title = pTitle;

}

}

/*
 * A serializable comment tied to a notice through noticeID, with submitter details, a title, a
 * body and an ID that getComment reads back as a millisecond timestamp. Title and body pass
 * through clean and a length cap when set, and search reports the owning notice ID on a match.
 */
package cylenia;

import java.io.Serializable;
import java.util.Date;

public class Comment implements Serializable{

  protected String submitterName="",
						submitterEmail="",
						title="",
						content="";
  protected String commentID;
  protected String noticeID=null;


public static synchronized String clean(String pString){
  StringBuffer result=new StringBuffer();
  int tempIndex=pString.length();
  char temp;
  for (int i=0; i < tempIndex; i++){
	temp = pString.charAt(i);
		 if (temp =='\'') result.append('\'');
	else result.append(temp);
  }
  return result.toString();


}

public String getComment(){

  // The date line comes from parsing commentID as a long, so the ID must hold a decimal
  // millisecond count; a null or non-numeric ID throws NumberFormatException.
  return (new StringBuffer().append("Submitter Name   ")
						.append(getSubmitterName())
						.append("\nSubmitter email address   ")
						.append(getSubmitterEmail())
						.append("\nSubmission date   ")
						.append(new Date(Long.parseLong(getCommentID())).toString())
						.append("\nSubmission id   ")
						.append(getCommentID())
						.append("\n\n\n")
						.append(getContent()).toString());
}

public String getCommentID(){

  return commentID;
}


public String getContent(){
  return content;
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
 * Case-sensitive substring test on title and body, and an empty search string always matches. A
 * match still returns null while noticeID is unset, which Notice.searchComments reads as no match.
 */
public String search(String pSearchString){
	if (title.indexOf(pSearchString)== -1 && content.indexOf(pSearchString)==-1)
		 return null;
	 else
		 return noticeID;
  }
public void setCommentID(String pString){
  commentID = pString;
}

/**
 * After clean, text over 300 characters keeps its first 299.
 */
public void setContent(String pContent){
    String SQL_Safe = clean(new String(pContent));
  if (SQL_Safe.length() > 300){
	content = SQL_Safe.substring(0,299);
  }
  else{
	 content = SQL_Safe;
  }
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
   String SQL_Safe = clean(new String(pTitle));

  if (SQL_Safe.length() > 30){
	title = SQL_Safe.substring(0,29);
  }
  else
	 title = SQL_Safe;

}

}

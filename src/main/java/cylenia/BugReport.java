/*
 * Holds a serializable bug report: submitter name and email, a provider string, a title and a
 * body, with title and body capped in length when set.
 */
package cylenia;

import java.io.Serializable;

public class BugReport implements Serializable{

  protected String submitterName="",
								   submitterEmail="",
								   title="",
								   content="";
  protected String provider;

public String getContent(){
  return content;
}

public String getProvider(){
  return provider;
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
 * Bodies over 300 characters keep only their first 299, while a body of exactly 300 is stored
 * whole.
 */
public void setContent(String pContent){
  if (pContent.length() > 300){
	content = pContent.substring(0,299);
  }
  else{
	 content = pContent;
  }
}
public void setProvider(String pServiceProvider){
  provider =  pServiceProvider;
}
public void setSubmitterEmail(String pEmail){
	submitterEmail = pEmail;
}
public void setSubmitterName(String pName){
	submitterName = pName;
}

/**
 * Titles over 30 characters keep their first 29, and a title of exactly 30 is kept whole.
 */
public void setTitle(String pTitle){
  if (pTitle.length() > 30){
	title = pTitle.substring(0,29);
  }
  else
	 title = pTitle;

}

}

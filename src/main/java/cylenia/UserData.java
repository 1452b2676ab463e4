/*
 * Stores a user's name, email, password and three yes/no email preferences, each readable and
 * settable both as a boolean and as a "YES"/"NO" string. Defaults are on for notices and for the
 * user's own comments and off for comments on notices; name and email start null.
 */
package cylenia;

import java.io.Serializable;

public class UserData implements Serializable {

  protected String userName,
				   userEmail,
				   userPassWord="  ";
  protected boolean emailNotices =true,
					emailNoticesComments=false,
					emailMyComments=true;

	/**
	 * The "Comments" accessors read and write the emailNoticesComments flag.
	 */
	public boolean getEmailComments(){
	  return emailNoticesComments;
	}
	public String getEmailCommentsString(){
	  if (emailNoticesComments==true)
		return "YES";
		else return "NO";
	}

	public boolean getEmailMyComments(){
	  return emailMyComments;
	}
	public String getEmailMyCommentsString(){
	   if (emailMyComments==true)
		return "YES";
		else return "NO";
	}

  public boolean getEmailNotices(){

	return emailNotices;
  }
  public String getEmailNoticesString(){
	if (emailNotices==true)
	  return "YES";
	  else return "NO";
  }

  public String getUserEmail(){

	return userEmail;
  }
  public String getUserName(){

	return userName;
  }
  public String getUserPassWord(){

	return userPassWord;
  }

  /**
   * Any case of "YES" sets the flag and every other string clears it, so "yes" gives true and "Y"
   * gives false; null throws NullPointerException. The other string setters follow the same rule.
   */
  public void setEmailComments(String pBoolean){
	if (pBoolean.toUpperCase().equals("YES"))
	  emailNoticesComments =true;
	  else emailNoticesComments = false;

  }

  public void setEmailComments(boolean pBoolean){

	emailNoticesComments = pBoolean;
  }

  public void setEmailMyComments(String pBoolean){
	if (pBoolean.toUpperCase().equals("YES"))
	  emailMyComments =true;
	  else emailMyComments = false;


  }
	public void setEmailMyComments(boolean pBoolean){

	  emailMyComments = pBoolean;


	}


  public void setEmailNotices(String pBoolean){
	if (pBoolean.toUpperCase().equals("YES"))
	  emailNotices =true;
	 else emailNotices = false;

  }
	public void setEmailNotices(boolean pBoolean){

	  emailNotices = pBoolean;


	}

  public void setUserEmail(String pEmail){

	userEmail = pEmail;
  }

  public void setUserName(String pString){

	userName = pString;
  }

  public void setUserPassWord(String pPassWord ){

	userPassWord = pPassWord;

  }
}

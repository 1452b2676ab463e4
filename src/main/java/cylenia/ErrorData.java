/*
 * Records an error message with the time the record was created; getErrorContent joins them as
 * date, two spaces, then message, with "OK" as the message until one is set.
 */
package cylenia;

import java.io.Serializable;
import java.util.Date;

public class ErrorData implements Serializable{


protected String date;
protected String errorContent="OK";

public ErrorData(){
  date = new StringBuffer().append((new Date()).toString()).append("\n").toString();
}

public ErrorData(String pString){
  errorContent=pString;
  date = new StringBuffer().append((new Date()).toString()).append("\n").toString();
}

public String getDate(){
  return date;
}
public String getErrorContent(){
  return new StringBuffer().append(date).append("  ").append(errorContent).toString();
}

/**
 * Unlike the constructors, stores the date without a trailing newline.
 */
public void setDate(Date pDate){
  date = pDate.toString();
}

public void setErrorContent(String pError){
  errorContent = pError;

}

}

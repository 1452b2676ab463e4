/*
 * A final serializable envelope carrying an integer request code, a message, a DataObject, a
 * Notice and a notice number; it only stores and returns these, with no checks on any of them.
 */
package cylenia;

import java.io.Serializable;

public final class NetData implements Serializable{

private int request;

protected String message=null;

protected DataObject dataObject;
protected Notice notice;


protected  int noticeNum=0;

public 	DataObject getDataObject(){
  return dataObject;
}

public String getMessage(){
  return message;
}

public Notice getNotice(){
  return notice;
}

public int getNoticeNum(){
  return noticeNum;
}

public int getRequest(){
  return request;
}
public void setDataObject(DataObject pDataObject){
  dataObject =  pDataObject;
}

public void setMessage(String pMessage){
  message = pMessage;
}
public void setNotice(Notice pNotice){
  notice = pNotice;
}

public void setNoticeNum(int pNum){
  noticeNum = pNum;
}
public void setRequest(int pRequest){
  request= pRequest;
}
}

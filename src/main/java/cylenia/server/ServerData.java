package cylenia.server;

import java.io.Serializable;

/**
 * Holds the server's database and mail settings.
 */

public class ServerData implements Serializable {
  
  /**
   * url, portNum and mailServerAddress start as short blank strings. The driver name, user name
   * and password stay null until set.
   */
  protected String url = "  ";
  protected String driverName;
  protected String dataBaseUserName;
  protected String dataBasePassWord;
  /**
   * The port number is kept as text.
   */
  protected String portNum = "  ";
  protected String mailServerAddress = "  ";

  public ServerData() {
    super();
  }

  /**
   * Returns the dataBasePassWord.
   * @return String
   */
  public String getDataBasePassWord() {
    return dataBasePassWord;
  }
  /**
   * Returns the dataBaseUserName.
   * @return String
   */
  public String getDataBaseUserName() {
    return dataBaseUserName;
  }
  /**
   * Returns the driverName.
   * @return String
   */
  public String getDriverName() {
    return driverName;
  }
  /**
   * Returns the mailServerAddress.
   * @return String
   */
  public String getMailServerAddress() {
    return mailServerAddress;
  }
  /**
   * Returns the portNum.
   * @return String
   */
  public String getPortNum() {
    return portNum;
  }
  /**
   * Returns the url.
   * @return String
   */
  public String getUrl() {
    return url;
  }
  /**
   * Sets the dataBasePassWord.
   * @param dataBasePassWord The dataBasePassWord to set
   */
  public void setDataBasePassWord(String dataBasePassWord) {
    this.dataBasePassWord = dataBasePassWord;
  }
  /**
   * Sets the dataBaseUserName.
   * @param dataBaseUserName The dataBaseUserName to set
   */
  public void setDataBaseUserName(String dataBaseUserName) {
    this.dataBaseUserName = dataBaseUserName;
  }
  /**
   * Sets the driverName.
   * @param driverName The driverName to set
   */
  public void setDriverName(String driverName) {
    this.driverName = driverName;
  }
  /**
   * Sets the mailServerAddress.
   * @param mailServerAddress The mailServerAddress to set
   */
  public void setMailServerAddress(String mailServerAddress) {
    this.mailServerAddress = mailServerAddress;
  }
  /**
   * Sets the portNum.
   * @param portNum The portNum to set
   */
  public void setPortNum(String portNum) {
    this.portNum = portNum;
  }
  /**
   * Sets the url.
   * @param url The url to set
   */
  public void setUrl(String url) {
    this.url = url;
  }
}

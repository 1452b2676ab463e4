/*
 * Routes one client request to database or mail helpers by its integer request code and sends the
 * result back in the same NetData. processInput reads the code and the DataObject from the
 * NetData, calls the matching method, and puts a DataObject back before returning the same
 * NetData. Each helper call builds a fresh SQLRetrieves, SQLSubmissions or DataSearch, so this
 * class keeps no database state between requests.
 */
package cylenia.server;

import cylenia.DataObject;
import cylenia.NetData;

public final class Protocols {

  protected NetData netData = null;
  CyleNiaMain aCyleNiaMain = null;
  CyleNiaTimer aCyleNiaTimer = null;

  /**
   * Request codes 0 to 10 must match the values the client puts in NetData; processInput switches
   * on them, and a code outside this set matches no case and leaves the NetData as it arrived.
   */
  private final int USER_CHECK = 0;

  private final int DOWN_LOAD_NOTICES = 1;
  private final int DOWN_LOAD_WITH_ID = 2;
  private final int DOWN_LOAD_COMMENTS = 3;

  private final int SUBMIT_NOTICE = 4;
  private final int SUBMIT_COMMENT = 5;

  private final int EMAIL_PASS_WORD = 6;

  private final int SUBMIT_NEW_USER = 7;
  private final int SUBMIT_NEW_PREFERENCES = 8;
  private final int BUG_REPORT = 9;
  private final int SEARCH_PHRASE = 10;

  public Protocols() {
  }

  /**
   * checkMailServer needs this constructor, since it calls showLastDialog on aCyleNiaMain when the
   * mail server check fails.
   */
  public Protocols( CyleNiaMain aCyleNiaMain ) {
    this.aCyleNiaMain = aCyleNiaMain;
  }

  /**
   * Checks that the mail server can be reached.
   */
  protected boolean checkMailServer() {

    // Success means only that constructing a PObject with the configured mail server address threw
    // no exception; any exception shows the main window's last dialog and yields false.
    try {
      new PObject( CyleNiaServerIndUtil.getMailServerAddress() );
    } catch ( Exception e ) {

      aCyleNiaMain.showLastDialog();

      return false;
    }

    return true;
  }

  public DataObject checkSubmitter( DataObject aDataObject ) {

    SQLRetrieves aSQLRetrieves = new SQLRetrieves();
    return aSQLRetrieves.checkSubmitter( aDataObject );
  }

  public void emailPassWord( DataObject aDataObject ) {

    SQLRetrieves aSQLRetrieves = new SQLRetrieves();
    aSQLRetrieves.emailPassWord( aDataObject );

    aSQLRetrieves = null;
  }

  public NetData processInput( NetData aNetData ) {
    // Kept in the field so the NetData sent back is the very object that came in, with only its
    // DataObject replaced.
    netData = aNetData;
    aNetData = null;

    DataObject aDataObject = netData.getDataObject();

    switch ( netData.getRequest() ) {

      case ( DOWN_LOAD_COMMENTS ):
      aDataObject = retrieveComments( aDataObject );
      netData.setDataObject( aDataObject );

      break;

      case ( DOWN_LOAD_NOTICES ):
      aDataObject = retrieveNotices( aDataObject );
      netData.setDataObject( aDataObject );
      break;

      case ( DOWN_LOAD_WITH_ID ):
      aDataObject = retrieveWithID( aDataObject );
      netData.setDataObject( aDataObject );

      break;

      // For the submit, e-mail and bug-report cases the incoming DataObject object itself is put
      // back, so the reply carries whatever those methods changed on it, such as an assigned ID, a
      // generated password or ErrorData.
      case ( SUBMIT_COMMENT ):
      submitComment( aDataObject );
      netData.setDataObject( aDataObject );
      break;

      // submitNotice sets the notice on this DataObject to null, so the reply to this code carries
      // no notice.
      case ( SUBMIT_NOTICE ):
      submitNotice( aDataObject );
      netData.setDataObject( aDataObject );
      break;

      case ( USER_CHECK ):
      aDataObject = checkSubmitter( aDataObject );
      netData.setDataObject( aDataObject );
      break;

      case ( SUBMIT_NEW_PREFERENCES ):
      submitChangePreferences( aDataObject );
      netData.setDataObject( aDataObject );
      break;

      case ( SUBMIT_NEW_USER ):
      submitNewSubmitter( aDataObject );
      netData.setDataObject( aDataObject );
      break;

      case ( EMAIL_PASS_WORD ):
      emailPassWord( aDataObject );
      netData.setDataObject( aDataObject );
      break;

      case ( BUG_REPORT ):
      submitBugReport( aDataObject );
      netData.setDataObject( aDataObject );
      break;

      // The DataObject that searchPhrase returns is not kept here; the reply holds the incoming
      // object with only the changes searchPhrase made to it.
      case ( SEARCH_PHRASE ):
      searchPhrase( aDataObject );
      netData.setDataObject( aDataObject );
      break;

    }
    return netData;
  }

  public DataObject retrieveComments( DataObject aDataObject ) {

    SQLRetrieves aSQLRetrieves = new SQLRetrieves();
    return aSQLRetrieves.retrieveComments( aDataObject );
  }

  public DataObject retrieveNotices( DataObject aDataObject ) {

    SQLRetrieves aSQLRetrieves = new SQLRetrieves();

    return aSQLRetrieves.retrieveNotices( aDataObject );
  }

  public DataObject retrieveWithID( DataObject aDataObject ) {

    SQLRetrieves aSQLRetrieves = new SQLRetrieves();

    return aSQLRetrieves.retrieveWithID( aDataObject );
  }

  public DataObject searchPhrase( DataObject aDataObject ) {

    DataSearch aDataSearch = new DataSearch();
    return aDataSearch.searchPhrase( aDataObject );
  }

  public void submitBugReport( DataObject aDataObject ) {

    SQLSubmissions aSQLSubmissions = new SQLSubmissions();
    aSQLSubmissions.submitBugReport( aDataObject );

    aSQLSubmissions = null;
  }

  public void submitChangePreferences( DataObject aDataObject ) {

    SQLSubmissions aSQLSubmissions = new SQLSubmissions();

    aSQLSubmissions.submitChangePreferences( aDataObject );

    aSQLSubmissions = null;
  }

  public void submitComment( DataObject aDataObject ) {

    SQLSubmissions aSQLSubmissions = new SQLSubmissions();

    aSQLSubmissions.submitComment( aDataObject );

    aSQLSubmissions = null;
  }

  public void submitNewSubmitter( DataObject aDataObject ) {

    SQLSubmissions aSQLSubmissions = new SQLSubmissions();
    aSQLSubmissions.submitNewSubmitter( aDataObject );
    aSQLSubmissions = null;
  }

  public void submitNotice( DataObject aDataObject ) {

    SQLSubmissions aSQLSubmissions = new SQLSubmissions();
    aSQLSubmissions.submitNotice( aDataObject );

    aSQLSubmissions = null;
  }
}

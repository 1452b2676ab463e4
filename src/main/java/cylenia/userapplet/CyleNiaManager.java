/*
 * Drives the applet's user interface and its requests to the server. run opens a greeting frame.
 * Each request method passes a DataObject to the matching method on the applet and checks the
 * reply: if the reply carries error data, its content is shown in a warning and the current screen
 * stays open; otherwise the result goes to the frame currently held or the user is moved to
 * another frame. The frame fields and the static user data are shared state. A successful
 * checkUser stores the user data that later frames read, and each download method needs its target
 * frame to have been opened by a show method first.
 */
package cylenia.userapplet;

import java.awt.Frame;

import cylenia.Comment;
import cylenia.DataObject;
import cylenia.Notice;
import cylenia.UserData;

public class CyleNiaManager extends Thread{
	
	/**
	 * Every server call goes through this applet, and destroyApplet tears it down when the server
	 * cannot be reached.
	 */
	CyleNiaClientApplet aCyleNiaClientApplet = null;
	WaitFrame aWaitFrame = null;
	
	/**
	 * These references tell the download methods where to deliver results. setFramesToNull clears
	 * them before each full screen change, so a result lands in whichever of these frames was
	 * shown last.
	 */
	MainFrame aMainFrame = null;
	NoticeFrame aNoticeFrame = null;
	SearchResultFrame aSearchResultFrame = null;
	NoticesWithIDFrame aNoticesWithIDFrame = null;
	NoticeMessageFrame aNoticeMessageFrame = null;
	CommentMessageFrame aCommentMessageFrame = null;
	PreferencesFrame aPreferencesFrame = null;
	ReportMessageFrame aReportMessageFrame = null;
	
	protected Notice aNotice=null;
	/**
	 * Static, so any frame can read the logged-in user through getUserData without holding a
	 * manager. checkUser sets it after a successful login, and PreferencesFrame changes this same
	 * object in place.
	 */
	protected static UserData aUserData=null;
	public CyleNiaManager() {
		
	}

	public CyleNiaManager(CyleNiaClientApplet anCyleNiaClientApplet) {
		aCyleNiaClientApplet = anCyleNiaClientApplet;
	}
	
	/**
	 * The wait frame stays up for the whole blocking call. The reply decides which window comes
	 * next: an error shows a warning, a checked password opens the main frame, and a failed check
	 * returns to the greeting frame so the user can try again.
	 */
	public void checkUser(DataObject anInputData){
		// send the anInputData to the server in order to check if the 
		//user is registered.
		if (anInputData == null) {
			new WarningMessage(new Frame(),true,"CyleNia server is not running " +
					"contact the webmaster site").show();
			destroyApplet();
			return;
		}
		aWaitFrame = new WaitFrame();
		aWaitFrame.show();
		DataObject anOutputData = aCyleNiaClientApplet.checkUser(anInputData);
		
		// remove the wait frame 
		aWaitFrame.close();
		
		// if returns an error data then a warning message is shown
		if (anOutputData.getErrorData() != null) {
			String aMessage = new String(anOutputData.getErrorData().getErrorContent());
			new WarningMessage(new Frame(),true,aMessage).show();
			return;
		}
		// if the user data are correct then a Main Frame is shown
		// otherwise a message indicates that the passward is not correct. 
		if (anOutputData.getPassWordChecked()) {
			aUserData = anOutputData.getUserData();
			aSearchResultFrame=null;
			aMainFrame = new MainFrame(this);
			aMainFrame.show();
		}else{
			String aMessage = new String("Check email and password and try again");
			new WarningMessage(new Frame(),true,aMessage).show();
			new GreetingFrame(this).show();
		}
	}
	
	public void destroy(){
		destroyApplet();
	}

	public void destroyApplet(){
		aCyleNiaClientApplet.destroy();
	}
	
	/**
	 * The comments go to the notice frame if one is held and otherwise to the search result frame.
	 * Which one is held depends on whether showNoticeFrame or showSearchResultFrame ran last.
	 */
	public void downLoadComments(DataObject anInputData){
		if (anInputData == null) {
			new WarningMessage(new Frame(),true,"CyleNia server is not running " +
					"contact the webmaster site").show();
			destroyApplet();
			return;
		}
		DataObject anOutputData = aCyleNiaClientApplet.downLoadComments(anInputData);
		
		// if on error data is received then show the error message 
		if (anOutputData.getErrorData() != null) {
			String aMessage = new String(anOutputData.getErrorData().getErrorContent());
			new WarningMessage(new Frame(),true,aMessage).show();
			return;
		}
		if (aNoticeFrame!=null) {
			aNoticeFrame.setComments(anOutputData);
		}else{
			aSearchResultFrame.setComments(anOutputData);
		}
	}
	/**
	 * Expects showNoticeFrame to have run, because the result is passed straight to
	 * aNoticeFrame.setParam.
	 */
	public void downLoadNotices(DataObject anInputData) {
		if (anInputData == null) {
			new WarningMessage(new Frame(),true,"CyleNia server is not running " +
					"contact the webmaster site").show();
			destroyApplet();
			return;
		}
		DataObject anOutputData = aCyleNiaClientApplet.downLoadNotices(anInputData);
		
		// if on error data is received then show the error message 
		if (anOutputData.getErrorData() != null) {
			String aMessage = new String(anOutputData.getErrorData().getErrorContent());
			new WarningMessage(new Frame(),true,aMessage).show();
			return;
		}
		aNoticeFrame.setParam(anOutputData);
	}
	/**
	 * Expects showSearchResultFrame to have run. The search reply fills aSearchResultFrame.
	 */
	public void downLoadSearchPhrase(DataObject anInputData) {
		if (anInputData == null) {
			new WarningMessage(new Frame(),true,"CyleNia server is not running " +
					"contact the webmaster site").show();
			destroyApplet();
			return;
		}
		DataObject anOutputData = aCyleNiaClientApplet.searchPhrase(anInputData);
		
		// if on error data is received then show the error message 
		if (anOutputData.getErrorData() != null) {
			String aMessage = new String(anOutputData.getErrorData().getErrorContent());
			new WarningMessage(new Frame(),true,aMessage).show();
			return;
		}
		aSearchResultFrame.setParam(anOutputData);
	}
	/**
	 * Expects showNoticesWithIDFrame to have run, since the reply goes to aNoticesWithIDFrame.
	 */
	public void downLoadWithID(DataObject anInputData) {
		if (anInputData == null) {
			new WarningMessage(new Frame(),true,"CyleNia server is not running " +
					"contact the webmaster site").show();
			destroyApplet();
			return;
		}
		DataObject anOutputData = aCyleNiaClientApplet.downLoadWithID(anInputData);
		
		// if on error data is received then show the error message 
		if (anOutputData.getErrorData() != null) {
			String aMessage = new String(anOutputData.getErrorData().getErrorContent());
			new WarningMessage(new Frame(),true,aMessage).show();
			return;
		}
		aNoticesWithIDFrame.setParam(anOutputData);
	}
	/**
	 * Asks the server to mail the stored password. Here getPassWordChecked in the reply serves as
	 * the success flag.
	 */
	public void emailPassWord(DataObject anInputData) {
		
		if (anInputData == null) {
			new WarningMessage(new Frame(),true,"CyleNia server is not running " +
					"contact the webmaster site").show();
			destroyApplet();
			return;
		}
		
		aWaitFrame = new WaitFrame();
		aWaitFrame.show();
		DataObject anOutputData = aCyleNiaClientApplet.emailPassWord(anInputData); 
		aWaitFrame.setVisible(false);
		aWaitFrame.dispose();			
		
		
		
		// if on error data is received then show the error message 
		if (anOutputData.getErrorData() != null) {
			String aMessage = new String(anOutputData.getErrorData().getErrorContent());
			new WarningMessage(new Frame(),true,aMessage).show();
			return;
		}
		if (anOutputData.getPassWordChecked()) {
			new WarningMessage(new Frame(),true,"Your password was emailed to you").show();
			// After a successful mailing the session ends through the applet's static exit, so the
			// user has to start again with the mailed password.
			CyleNiaClientApplet.exit();
		}else{
			// no error data is present here, so a fixed message is shown
			new WarningMessage(new Frame(),true,"Check email and try again").show();
			new GreetingFrame(this).show();
		}
		
	}
	public Notice getNotice() {
		return aNotice;
	}
	public CyleNiaClientApplet getCyleNiaClientApplet(){
		return aCyleNiaClientApplet;
	}
	public static UserData getUserData() {
		return aUserData;
	}
	/**
	 * Entry point when the manager is started as a thread; it only opens the greeting frame, and
	 * the later steps are driven by calls from that frame.
	 */
	public void run() {
		GreetingFrame aGreetingFrame = new GreetingFrame(this);
		aGreetingFrame.show();
	}
	/**
	 * Only the references are dropped; the frames are neither hidden nor disposed here, so each
	 * frame closes itself before asking for the next screen. aReportMessageFrame is not in this
	 * list.
	 */
	private void setFramesToNull(){
		aWaitFrame = null;
		aMainFrame = null;
		aNoticeFrame = null;
		aSearchResultFrame = null;
		aNoticesWithIDFrame = null;
		aNoticeMessageFrame = null;
		aCommentMessageFrame = null;
		aPreferencesFrame = null;
	}
	public void setNotice(Notice aNotice) {
		this.aNotice = aNotice;
	}

	public static void setUserData(UserData aUserData) {
		CyleNiaManager.aUserData = aUserData;
	}
	/**
	 * Any open comment frame is hidden and disposed first, so only one exists at a time.
	 * setFramesToNull is not called, so the frame behind it still receives downloads.
	 */
	public void showCommentMessageFrame(Comment anOldComment){
		if (aCommentMessageFrame!=null) {
			aCommentMessageFrame.setVisible(false);
			aCommentMessageFrame.dispose();
			aCommentMessageFrame=null;
		}
		aCommentMessageFrame = new CommentMessageFrame(this,anOldComment);
		aCommentMessageFrame.show();
	}
	public void showHelp(){
		aCyleNiaClientApplet.showHelp();
	}
	public void showHomePage(String aURLString){
		aCyleNiaClientApplet.showHomePage(aURLString);
	}
	/**
	 * The new frame's run is called directly on the caller's thread, not started as a thread. The
	 * same holds for the other show methods below.
	 */
	public void showMainFrame() {
		setFramesToNull();
		aMainFrame = new MainFrame(this);
		aMainFrame.run();
	}
	public void showNoticeFrame(){
		setFramesToNull();
		aNoticeFrame = new NoticeFrame(this);
		aNoticeFrame.run();
	}
	public void showNoticeMessageFrame(){
		setFramesToNull();
		aNoticeMessageFrame = new NoticeMessageFrame(this);
		aNoticeMessageFrame.run();
	}
	public void showNoticesWithIDFrame(){
		setFramesToNull();
		aNoticesWithIDFrame = new NoticesWithIDFrame(this);
		aNoticesWithIDFrame.run();

	}
	public void showPreferencesFrame(){
		setFramesToNull();
		aPreferencesFrame = new PreferencesFrame(this);
		aPreferencesFrame.run();
	}
	/**
	 * Closes any comment frame and opens a new report frame, in the same way as the overload
	 * without a parameter.
	 */
	public void showReportMessageFrame(DataObject anInputData){
		if (aCommentMessageFrame!=null) {
			aCommentMessageFrame.setVisible(false);
			aCommentMessageFrame.dispose();
			aCommentMessageFrame=null;
		}
		aReportMessageFrame = new ReportMessageFrame(this);
		aReportMessageFrame.show();
	}
	public void showReportMessageFrame(){
		if (aCommentMessageFrame!=null) {
			aCommentMessageFrame.setVisible(false);
			aCommentMessageFrame.dispose();
			aCommentMessageFrame=null;
		}
		aReportMessageFrame = new ReportMessageFrame(this);
		aReportMessageFrame.show();
	}
	public void showSearchResultFrame(){
		setFramesToNull();
		aSearchResultFrame = new SearchResultFrame(this);
		aSearchResultFrame.run();
	}
	/**
	 * Every submit method follows one pattern. The wait frame shows during the blocking call; an
	 * error closes it and warns while the user stays on the current screen; success disposes it
	 * and returns to a fresh main frame.
	 */
	public void submitBugReport(DataObject anInputData){
		aWaitFrame = new WaitFrame();
		aWaitFrame.show();
		DataObject anOutputData = aCyleNiaClientApplet.submitBugReport(anInputData); 
		
		if (anOutputData.getErrorData() != null) {
			aWaitFrame.close();
			String aMessage = new String(anOutputData.getErrorData().getErrorContent());
			new WarningMessage(new Frame(),true,aMessage).show();
			return;
		}

		if (anOutputData.getErrorData() != null) {
			String aMessage = new String(anOutputData.getErrorData().getErrorContent());
			new WarningMessage(new Frame(),true,aMessage).show();
			return;
		}
		aWaitFrame.setVisible(false);
		aWaitFrame.dispose();			
		
		showMainFrame();

	}
	public void submitComment(DataObject anInputData){
		aWaitFrame = new WaitFrame();
		aWaitFrame.show();
		DataObject anOutputData = aCyleNiaClientApplet.submitComment(anInputData); 
		
		if (anOutputData.getErrorData() != null) {
			aWaitFrame.close();
			String aMessage = new String(anOutputData.getErrorData().getErrorContent());
			new WarningMessage(new Frame(),true,aMessage).show();
			return;
		}
		aWaitFrame.setVisible(false);
		aWaitFrame.dispose();			
		showMainFrame();
	}
	public void submitNewPreferences(DataObject anInputData){
		aWaitFrame = new WaitFrame();
		aWaitFrame.show();
		DataObject anOutputData = aCyleNiaClientApplet.submitNewPreferences(anInputData); 
		
		
		// if on error data is received then show the error message 
	
		if (anOutputData.getErrorData() != null) {
			aWaitFrame.close();
			String aMessage = new String(anOutputData.getErrorData().getErrorContent());
			new WarningMessage(new Frame(),true,aMessage).show();
			return;
		}
		aWaitFrame.setVisible(false);
		aWaitFrame.dispose();			
		showMainFrame();
		
		
	}
	public void submitNewUser(DataObject anInputData) {
		aWaitFrame = new WaitFrame();
		aWaitFrame.show();
	
		
		DataObject anOutputData = aCyleNiaClientApplet.submitNewUser(anInputData); 
		
		// if on error data is received then show the error message 
	
		if (anOutputData.getErrorData() != null) {
			aWaitFrame.close();
			String aMessage = new String(anOutputData.getErrorData().getErrorContent());
			new WarningMessage(new Frame(),true,aMessage).show();
			return;
		}
		aWaitFrame.setVisible(false);
		aWaitFrame.dispose();			
		showMainFrame();
		
	}
	public void submitNotice(DataObject anInputData) {
		aWaitFrame = new WaitFrame();
		aWaitFrame.show();
	
		
		DataObject anOutputData = aCyleNiaClientApplet.submitNotice(anInputData); 
		
		// if on error data is received then show the error message 
	
		if (anOutputData.getErrorData() != null) {
			aWaitFrame.close();
			String aMessage = new String(anOutputData.getErrorData().getErrorContent());
			new WarningMessage(new Frame(),true,aMessage).show();
			return;
		}
		aWaitFrame.setVisible(false);
		aWaitFrame.dispose();			
		showMainFrame();
		
	}
}

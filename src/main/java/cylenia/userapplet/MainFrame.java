/*
 * Builds a fixed-size AWT menu window, laid out with absolute positions, that shows the user's
 * name and eight buttons. Each button has its own MouseAdapter listener that calls back into one
 * of the package-private handler methods here. Most handlers hide and dispose this frame and then
 * hand control to the CyleNiaManager to open another window, while Help and About leave it open.
 * run lets the frame be shown through a Runnable.
 */
package cylenia.userapplet;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

public class MainFrame extends Frame implements Runnable{
	private Label labelUserName;
	private Label labelWelcome;

    private Button buttonDownLoadNotices;
	private Button buttonDownLoadWithID;
	private Button buttonSearchNotices;

	private Button buttonChangePreferences;
	private Button buttonHelp;
	private Button buttonReport;
	private Button buttonAbout;
	private Button buttonExit;
	
	/**
	 * Used by every handler except Exit and window closing; only the one-argument constructor sets
	 * it.
	 */
	CyleNiaManager aCyleNiaManager = null;
	
	/** Creates new form MainFrame */
	public MainFrame() {
		initComponents();
		// Size is set after initComponents and before setInPlace, because centring reads the
		// current size; this constructor uses 470 high, the manager one 520.
		setSize(350,470);
		this.setInPlace();		
	}
		
	public MainFrame(CyleNiaManager aInManager) {
		aCyleNiaManager = aInManager;
		initComponents();
		setSize(350,520);
		this.setInPlace();		
	}
		
	final void buttonAboutMouseReleased (MouseEvent evt) {
		// Opens the About dialog with a new, never-shown Frame as owner; this window stays open.
		new AboutDialog (new Frame(),true,aCyleNiaManager).setVisible(true);
	}
	
	final void buttonChangePreferencesMouseReleased (MouseEvent evt) {
		// Hides and releases this frame before the manager opens the next window, so the menu does
		// not stay behind it.
		this.setVisible(false);
		this.dispose();
		aCyleNiaManager.showPreferencesFrame();
	}
	
	final void buttonDownLoadNoticesMouseReleased (MouseEvent evt) {
		this.setVisible(false);
		this.dispose();
		aCyleNiaManager.showNoticeFrame();
	}
	
	final void buttonDownLoadWithIDMouseReleased (MouseEvent evt) {
		this.setVisible(false);
		this.dispose();
		aCyleNiaManager.showNoticesWithIDFrame();
	}
	
	/**
	 * Only closes this frame; it neither calls the manager nor ends the program.
	 */
	final void buttonExitMouseReleased (MouseEvent evt) {
		this.setVisible(false);
		this.dispose();
	}
	
	final void buttonHelpMouseReleased (MouseEvent evt) {
		aCyleNiaManager.showHelp();
	}
	
	final void buttonReportMouseReleased (MouseEvent evt) {
		this.setVisible(false);
		this.dispose();
		aCyleNiaManager.showReportMessageFrame();
	}
	
	final void buttonSearchNoticesMouseReleased (MouseEvent evt) {
		this.setVisible(false);
		this.dispose();
		aCyleNiaManager.showSearchResultFrame();
	}
	
	/**
	 * Same steps as Exit; reached from ExitWindowListener when the title-bar close is used.
	 */
	final void exitForm (WindowEvent evt) {
		this.setVisible(false);
		this.dispose();
	}
	
	private void initComponents() {
		setResizable(false);
		setTitle("CyleNia Main Window");
		setBackground(Color.lightGray);
		// Routes the window-close event to exitForm.
		addWindowListener(new ExitWindowListener(this));
		setLayout(new AbsoluteLayout());
		
		labelWelcome = new Label("Welcome to CyleNia ecommunity ");
		labelWelcome.setForeground(Color.blue);
		// The welcome label sits at y=40 and the user name at y=20, so the name appears above the
		// welcome text even though it is added later.
		add(labelWelcome,new AbsoluteConstraints(20,40,350,30));

		// The name comes from a static call on CyleNiaManager, so it is read even when no manager
		// instance was passed.
		labelUserName = new Label(CyleNiaManager.getUserData().getUserName());
		labelUserName.setForeground(Color.blue);
		add(labelUserName,new AbsoluteConstraints(20,20,350,30));
        
		// Buttons are stacked 50 pixels apart from y=80, each 310 by 30; for example Exit, the
		// eighth, sits at 80+7*50=430.
		buttonDownLoadNotices = new Button();
		buttonDownLoadNotices.setLabel("Go to notice window");
		buttonDownLoadNotices.addMouseListener(new DownloadNoticesListener(this));
		add(buttonDownLoadNotices,new AbsoluteConstraints(20,80,310,30));
        
		buttonDownLoadWithID = new Button();
		buttonDownLoadWithID.setLabel("Download notices / comments with id number");
		buttonDownLoadWithID.addMouseListener(new DownloadWithIDListener(this));
		add(buttonDownLoadWithID,new AbsoluteConstraints(20, 130, 310, 30));
        
        
		buttonSearchNotices = new Button();
		buttonSearchNotices.setLabel("Search notices / comments");
		buttonSearchNotices.addMouseListener(new SearchNoticesListener(this));
		add(buttonSearchNotices,new AbsoluteConstraints(20,180,310,30));
        
		buttonChangePreferences = new Button();
		buttonChangePreferences.setLabel("Change Preferences");
		buttonChangePreferences.addMouseListener(new ChangePreferencesListener(this));
		add(buttonChangePreferences,new AbsoluteConstraints(20,230,310,30));
        
		buttonHelp = new Button();
		buttonHelp.setLabel("Help");
		buttonHelp.addMouseListener(new HelpListener(this));
		add(buttonHelp,new AbsoluteConstraints(20,280,310,30));
        
		buttonReport = new Button();
		buttonReport.setLabel("Submit a bug or a suggestion");
		buttonReport.addMouseListener(new ReportListener(this));
		add(buttonReport,new AbsoluteConstraints(20,330,310,30));
        
		buttonAbout = new Button();
		buttonAbout.setLabel("About");
		buttonAbout.addMouseListener(new AboutListener(this));
		add(buttonAbout,new AbsoluteConstraints(20,380,310,30));
        
		buttonExit = new Button();
		buttonExit.setLabel("Exit");
		buttonExit.addMouseListener(new ExitListener(this));
		add(buttonExit,new AbsoluteConstraints(20,430,310,30));
	}
	
	/**
	 * @param args the command line arguments
	 */
	public static void main (String args[]) {
		// Uses the no-argument constructor, so no manager is set; show() makes the frame visible
		// like setVisible(true).
		new MainFrame().show();
	}

	/**
	 * Method run.
	 */
	public void run() {
		// Only makes the frame visible.
		this.setVisible(true);
	}
	
	/**
	 * Method setInPlace.
	 */
	public void setInPlace() {
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the frame: a 1280x1024 screen and a 350x520 frame give location (465, 252).
		this.setLocation((screenSize.width-this.getSize().width)/2,(screenSize.height-this.getSize().height)/2);
	}
	
}

/*
 * Shows a window for editing the logged-in user's email preferences and password. It first fills
 * its controls from the shared user data held by CyleNiaManager. On Submit it writes the choices
 * back into that same object and sends it through submitNewPreferences. On Cancel or window close
 * it disposes itself and returns to the main frame. User data must already be stored, because
 * setParam reads it while the frame is being built.
 */
package cylenia.userapplet;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import cylenia.DataObject;

public class PreferencesFrame extends Frame implements Runnable {
	private Panel panel1;
	private CheckboxGroup aCheckboxGroup;
	private Checkbox checkboxEmailNotices;
	private Checkbox checkboxEmailNoticesComments;
	private Checkbox checkboxEmailNone;
	private Checkbox checkboxEmailMyComments;
	private Label label1;
	private TextField textFieldNewPassWord;
	private Button buttonSubmit;
	private Button buttonCancel;
	private Label label3;
	CyleNiaManager aCyleNiaManager;
	
	/**
	 * Used by main to show the frame on its own; setParam still reads CyleNiaManager's static user
	 * data.
	 */
	public PreferencesFrame() {
		initComponents();
		setSize(410, 400);
		setInPlace();
	}
	public PreferencesFrame(CyleNiaManager anCyleNiaManager) {
		aCyleNiaManager = anCyleNiaManager;
		initComponents();
		setParam();
		setSize(410, 400);
		setInPlace();
	}
	/**
	 * The event is never read, so exitForm can pass null. The frame is disposed before the main
	 * frame is recreated.
	 */
	final void buttonCancelMouseReleased(MouseEvent e) {
		this.setVisible(false);
		this.dispose();
		aCyleNiaManager.showMainFrame();
	}
	/**
	 * The frame is hidden first so it is not visible behind the wait frame. The fields change the
	 * shared UserData before the server replies, so they keep the new values even if the server
	 * returns an error.
	 */
	final void buttonSubmitMouseReleased(MouseEvent e) {

		this.setVisible(false);
		// The three grouped options map to two flags. Notices alone gives notices=true and
		// comments=false. Notices and comments gives both true. None gives both false.
		if (checkboxEmailNotices.getState()) { // EmailNotices
			CyleNiaManager.getUserData().setEmailNotices(true);
			CyleNiaManager.getUserData().setEmailComments(false);
		} else if (checkboxEmailNoticesComments.getState()) { // EmailComments
			CyleNiaManager.getUserData().setEmailNotices(true);
			CyleNiaManager.getUserData().setEmailComments(true);
		} else { // None at all
			CyleNiaManager.getUserData().setEmailNotices(false);
			CyleNiaManager.getUserData().setEmailComments(false);
		}
		// Inquire the MyComments check Box
		CyleNiaManager.getUserData().setEmailMyComments(checkboxEmailMyComments.getState());
		
		// Inquire the new Password
		CyleNiaManager.getUserData().setUserPassWord(textFieldNewPassWord.getText());
		// On success submitNewPreferences already opens the main frame, and then this frame is
		// disposed.
		DataObject anInputData = new DataObject();
		//put the user data into the anInputData
		anInputData.setUserData(CyleNiaManager.getUserData());
		aCyleNiaManager.submitNewPreferences(anInputData);
		this.dispose();
	}
	/**
	 * These handlers are hooked to the checkboxes but do nothing; the choices are read only when
	 * Submit is pressed.
	 */
	final void checkboxEmailMyCommentsMouseReleased(MouseEvent e) {
		
	}
	final void checkboxEmailNoneMouseReleased(MouseEvent e) {
		
	}
	final void checkboxEmailNoticesCommentsMouseReleased(MouseEvent e) {
	}
	final void checkboxEmailNoticesMouseReleased(MouseEvent e) {
	}

	/**
	 * Closing the window behaves exactly like pressing Cancel.
	 */
	final void exitForm(WindowEvent e) {
		buttonCancelMouseReleased(null);
	}
	private void initComponents() {
		setBackground(new java.awt.Color(244, 224, 255));
		setTitle("Preferences Window");
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				exitForm(e);
			}
		}
		);
		setLayout(new java.awt.BorderLayout());
		
		panel1 = new Panel();
		// AbsoluteConstraints take x and y, then width and height, where -1 means use the
		// component's preferred size.
		panel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
		// Grouping the three email checkboxes makes them exclusive, so at most one of them is
		// selected at a time.
		aCheckboxGroup = new CheckboxGroup();
		checkboxEmailNotices = new Checkbox("Email new notices",aCheckboxGroup, false);
		checkboxEmailNoticesComments = new Checkbox("Email new notices and comments",aCheckboxGroup, false);
		checkboxEmailNone = new Checkbox("None",aCheckboxGroup, false);
		checkboxEmailNoticesComments.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				checkboxEmailNoticesCommentsMouseReleased(e);
			}
		}
		);
		checkboxEmailNotices.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				checkboxEmailNoticesMouseReleased(e);
			}
		}
		);
		panel1.add(checkboxEmailNotices, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 30, -1, -1));
		panel1.add(checkboxEmailNoticesComments, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 50, -1, -1));
		checkboxEmailNone.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				checkboxEmailNoneMouseReleased(e);
			}
		}
		);
		panel1.add(checkboxEmailNone, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 70, -1, -1));
		textFieldNewPassWord = new TextField();
		// The password field echoes '*' and is filled with the current password, so submitting
		// without editing sends the same password again.
		textFieldNewPassWord.setEchoChar('*');
		textFieldNewPassWord.setBackground(java.awt.Color.white);
		textFieldNewPassWord.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				textFieldNewPassWord1KeyReleased(e);
			}
		}
		);
		panel1.add(textFieldNewPassWord, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 160, 210, 30));
		checkboxEmailMyComments = new Checkbox();
		checkboxEmailMyComments.setState(true);
		checkboxEmailMyComments.setLabel("Email comments to my notices");
		checkboxEmailMyComments.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				checkboxEmailMyCommentsMouseReleased(e);
			}
		}
		);
		panel1.add(checkboxEmailMyComments, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 110, -1, -1));
		panel1.add(checkboxEmailMyComments, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 110, -1, -1));
		label1 = new Label();
		label1.setText("New password");
		panel1.add(label1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 160, -1, -1));
		buttonSubmit = new Button();
		buttonSubmit.setLabel("Submit");
		buttonSubmit.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				buttonSubmitMouseReleased(e);
			}
		}
		);
		panel1.add(buttonSubmit, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 250, 160, 40));
		buttonCancel = new Button();
		buttonCancel.setLabel("Cancel");
		buttonCancel.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				buttonCancelMouseReleased(e);
			}
		}
		);
		panel1.add(buttonCancel, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 250, 160, 40));
		add(panel1, "Center");
		
		label3 = new Label();
		label3.setText("please select your preferences ");
		label3.setAlignment(Label.CENTER);
		add(label3, "North");
		// setParam runs here during construction and again in the CyleNiaManager constructor; both
		// runs read the same user data.
		setParam();
	}
	public static void main(String[] args) {
		(new PreferencesFrame()).show();
	}
	public void run(){
		this.setVisible(true);
	}
	/**
	 * Centers the frame on the screen. For example, a 1024x768 screen and a 410x400 frame give a
	 * location of (307, 184).
	 */
	public void setInPlace(){
		java.awt.Dimension aScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setLocation((aScreenSize.width - getSize().width) / 2,
		(aScreenSize.height - getSize().height) / 2);
	}
	/**
	 * Comments take precedence over notices, so a user with both flags set sees the
	 * notices-and-comments option selected. With neither flag set, None is selected.
	 */
	private void setParam(){
		// Preferences email to 
		if(CyleNiaManager.getUserData().getEmailComments()){		
			checkboxEmailNone.setState(false);
			checkboxEmailNoticesComments.setState(true);
		}else if(CyleNiaManager.getUserData().getEmailNotices()){		
				checkboxEmailNone.setState(false);
				checkboxEmailNotices.setState(true);
			}else{ // None
				checkboxEmailNone.setState(true);
		}
		// email my comments
		checkboxEmailMyComments.setState(CyleNiaManager.getUserData().getEmailMyComments());		
		
		// UserPassWord
		textFieldNewPassWord.setText(CyleNiaManager.getUserData().getUserPassWord());
	}

	final void textFieldNewPassWord1KeyReleased(KeyEvent e) {
	}
	private void textFieldNewPassWord2KeyReleased(KeyEvent e) {
	}
}

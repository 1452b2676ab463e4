/*
 * Shows search results in an AWT window: a list of notice titles with the selected notice's text,
 * and for that notice a list of comment titles with the selected comment's text. Searches and
 * comment downloads are handed to the manager. While a request runs, setComponentsEnabled(false)
 * locks the controls and a timer is started. Results come back through setParam for notices or
 * setComments for comments; each stops the timer and unlocks the controls. The selection state
 * lives in listSelectedNum, aNotice, aComment and noticeVector, and it must stay in step with the
 * rows of listNotice and listComments.
 */
package cylenia.userapplet;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import cylenia.Comment;
import cylenia.DataObject;
import cylenia.Notice;

/**
 *    Display all the searching results.
 */
public class SearchResultFrame extends Frame implements Connector, Runnable {
	// Variables declaration

	private Label labelSearch;
	private TextField textSearch;
	private Panel panelNorth;
	private Panel panelCenter;
	private Panel panelSouth;
	private Panel panelNotice;
	private Panel panelComments;
	private Label labelDownLoadMessage;
	private Panel panelButton;
	private Button buttonSearch;
	private Button buttonSubmitNotice;
	private Button buttonDownLoadNotices;
	private Button buttonSubmitComment;
	private Button buttonNewSearch;
	private Button buttonToMain;
	private Button buttonHelp;
	private Button buttonAbout;
	private Button buttonExit;
	private Panel panel2;
	private List listNotice;
	private Panel panel3;
	private Label label4;
	private Panel panel4;
	private Panel panel17;
	private TextArea textAreaNotice;
	private Label label3;
	private Panel panel16;
	private Panel panel1;
	private List listComments;
	private Panel panel11;
	private Label label1;
	private Panel panel8;
	private Label label10;
	private Label labelNumberComments;
	private TextArea textAreaComment;
	private Label label9;
	private Label label12;
	private Label label5;
	private Label label7;
	private Label label2;

	/**
	 * Holds Notice objects in the same order as the rows of listNotice, so a list index also works
	 * as a vector index. setParam adds to it and never clears it.
	 */
	protected Vector noticeVector = new Vector();
	protected Comment aComment;
	protected Notice aNotice;

	/**
	 * Left null by the no-argument constructor; every handler that forwards a request or a window
	 * change needs it to be set.
	 */
	CyleNiaManager aCyleNiaManager;
	/**
	 * Index of the notice row last drawn. The list handlers compare it with the current selection
	 * and skip redrawing when the two match. It starts at 0, the row that setParam selects.
	 */
	int listSelectedNum = 0;
	/**
	 * Phrase of the first search. It is kept after textSearch is disabled so that later presses of
	 * the search button repeat the same phrase.
	 */
	protected String searchPhrase = "  ";
	/**
	 * Taken from each search result in setParam and sent back with the next search request; it is
	 * null until the first result arrives.
	 */
	Vector noticeKeyVector = null;

	/**
	 * Not null only while a request is pending; setParam and setComments end it and clear it.
	 */
	CyleNiaTimer aCyleNiaTimer = null;

	/**
	 * Used by main to show the window with no manager attached. It builds the layout and then
	 * fills the notice list and notice text with fixed text. noticeVector stays empty here.
	 */
	public SearchResultFrame() {
		initComponents();
		pack();
		setInPlace();

		// temp fake data
		listNotice.add("cuatro listSummary ");
		listNotice.add("cuatro listSummary ");
		listNotice.add("cuatro listSummary listSummary");
		listNotice.add("cuatro listSummary ");
		listNotice.add("cuatro listSummary listSummary");
		listNotice.add("cuatro listSummary listSummary");
		listNotice.add("cuatro listSummary listSummary");
		listNotice.add("cuatro  ");
		listNotice.add("cuatro  ");
		listNotice.add("cuatro listSummary listSummary");
		listNotice.add("cuatro listSummary listSummary");
		listNotice.add("cuatro listSummary listSummary");
		listNotice.add("cuatro listSummary listSummary");
		listNotice.add("cuatro listSummary listSummary");
		listNotice.add("cuatro listSummary listSummary");
		listNotice.add("cuatro listSummary listSummary");
		listNotice.add("cuatro listSummary listSummary");
		listNotice.add("cuatro listSummary listSummary");
		listNotice.add("cuatro listSummary listSummary");
		listNotice.add("cuatro listSummary listSummary");
		listNotice.add("cuatro listSummary listSummary");
		listNotice.add("cuatro listSummary listSummary");
		listNotice.add("cuatro listSummary listSummary");
		listNotice.add("cuatro listSummary listSummary");
		listNotice.add("cuatro listSummary listSummary");
		listNotice.add("cuatro listSummary listSummary");
		listNotice.add("cuatro listSummary listSummary");
		listNotice.add("cuatro listSummary listSummary");
		listNotice.add("cuatro listSummary listSummary");
		listNotice.add("cuatro listSummary listSummary");
		listNotice.add("cuatro listSummary listSummary");
		listNotice.add("cuatro listSummary listSummary");
		listNotice.add("cuatro listSummary listSummary");
		listNotice.add("cuatro listSummary listSummary");
		listNotice.add("cuatro listSummary listSummary");

		textAreaNotice.setText("cuatro listSummary listSummary cuatro listSummary listSummary \n cuatro listSummary listSummarycuatro listSummary listSummary \n cuatro listSummary listSummarycuatro listSummary listSummary");
	}

	/**
	 * The order matters: initComponents creates the components, pack sizes the frame, and
	 * setInPlace reads that size to centre the window.
	 */
	public SearchResultFrame(CyleNiaManager tmpCyleNiaManager) {
		this.aCyleNiaManager = tmpCyleNiaManager;
		initComponents();
		pack();
		setInPlace();
	}

	final void buttonAboutMouseReleased(MouseEvent event) {
		// The dialog gets a new, separate Frame as its owner, and true is passed as its modal
		// flag.
		AboutDialog aboutDialog = new AboutDialog(new Frame(), true, aCyleNiaManager);
		aboutDialog.setVisible(true);
	}

	/**
	 * This navigation handler and the ones that follow hide and dispose this frame first, then ask
	 * the manager to show the next window.
	 */
	final void buttonDownLoadNoticesMouseReleased(MouseEvent event) {
		//button go to notice 

		setVisible(false);
		dispose();
		aCyleNiaManager.showNoticeFrame();
	}

	/**
	 * Exit only closes this frame, while the window close box goes through exitForm, which also
	 * calls CyleNiaClientApplet.exit.
	 */
	final void buttonExitMouseReleased(MouseEvent event) {
		setVisible(false);
		dispose();
	}

	final void buttonHelpMouseReleased(MouseEvent event) {
		aCyleNiaManager.showHelp();
	}

	/**
	 * The results, noticeVector and searchPhrase held by this instance are disposed with it.
	 */
	final void buttonNewSearchMouseReleased(MouseEvent event) {
		setVisible(false);
		dispose();
		aCyleNiaManager.showSearchResultFrame();
	}

	/**
	 * The request carries the number of rows already listed and the key vector from the last
	 * result, so it describes what has already been received. For example, after a first result of
	 * 10 notices, the next press sends 10 along with that result's key vector.
	 */
	final void buttonSearchMouseReleased(MouseEvent event) {
		labelDownLoadMessage.setText("  ");
		setComponentsEnabled(false);
		DataObject searchDataObj = new DataObject();
		searchDataObj.setRetrievedNoticeNum(listNotice.getItemCount());
		searchDataObj.setNoticeKeyVector(noticeKeyVector);

		// Only the first search reads the text field. The field is then disabled, and later
		// searches resend the stored phrase.
		if (textSearch.isEnabled())//entered new search key text box
		{
			searchPhrase = textSearch.getText();
			textSearch.setEnabled(false);
			searchDataObj.setSearchPhrase(searchPhrase);
		} else {
			searchDataObj.setSearchPhrase(searchPhrase);
		}

		labelDownLoadMessage.setText("  ");
		// The timer starts before the download call, so its feedback runs for the whole time the
		// request is pending.
		aCyleNiaTimer = new CyleNiaTimer(this);
		aCyleNiaTimer.start();
		aCyleNiaManager.downLoadSearchPhrase(searchDataObj);
	}

	/**
	 * Builds a Comment that carries only the ID of the notice on display, so aNotice must already
	 * be set. The button starts disabled and is enabled only through setComponentsEnabled(true) or
	 * setParam.
	 */
	final void buttonSubmitCommentMouseReleased(MouseEvent event) {
		labelDownLoadMessage.setText("  ");

		setVisible(false);
		dispose();

		Comment aComment = new Comment();
		aComment.setNoticeID(aNotice.getNoticeID());
		aCyleNiaManager.showCommentMessageFrame(aComment);
	}

	/**
	 * Clears the message, closes this frame and asks the manager for the notice entry window.
	 */
	final void buttonSubmitNoticeMouseReleased(MouseEvent event) {
		labelDownLoadMessage.setText("  ");

		setVisible(false);
		dispose();
		aCyleNiaManager.showNoticeMessageFrame();
	}

	final void buttonToMainMouseReleased(MouseEvent event) {
		setVisible(false);
		dispose();
		aCyleNiaManager.showMainFrame();
	}

	/**
	 *	
	 *	Down load comments from server.
	 */
	private void downLoadComments() {
		// Comments already stored on aNotice are reused: the request is skipped and only a message
		// is shown.
		if (!aNotice.getCommentsVector().isEmpty()) {
			labelDownLoadMessage.setText("Comments already downloaded  ");
			return;
		}
		setComponentsEnabled(false);

		//get the selected comments

		listSelectedNum = listNotice.getSelectedIndex();
		aNotice = (Notice) noticeVector.elementAt(listNotice.getSelectedIndex());

		// Only the notice ID is sent, wrapped in a fresh Notice, rather than the full notice with
		// its text. The answer comes back through setComments.
		Notice tmpNotice = new Notice();
		tmpNotice.setNoticeID(aNotice.getNoticeID());

		DataObject downLoadCommentDataObject = new DataObject();
		downLoadCommentDataObject.setNotice(tmpNotice);
		labelDownLoadMessage.setText("  ");

		aCyleNiaTimer = new CyleNiaTimer(this);
		aCyleNiaTimer.start();
		aCyleNiaManager.downLoadComments(downLoadCommentDataObject);
	}

	/**
	 * Closing the window by its frame control also calls CyleNiaClientApplet.exit, so it does more
	 * than the Exit button.
	 */
	final void exitForm(WindowEvent event) {
		setVisible(false);
		dispose();
		CyleNiaClientApplet.exit();
	}

	/**
	 * Writes "Downloading" in red when connected is true, and otherwise blanks the label. It is
	 * synchronized with showTime because both write the same label.
	 */
	public synchronized void flick(boolean connected) {
		labelDownLoadMessage.setForeground(java.awt.Color.red);
		if (connected) {
			labelDownLoadMessage.setText("Downloading");
		} else {
			labelDownLoadMessage.setText("   ");
		}
	}

	/**
	 * This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {

		setBackground(java.awt.Color.white);
		setTitle("CyleNia Search Window");
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				exitForm(e);
			}
		});

		setLayout(new BorderLayout());
		setBackground(java.awt.Color.white);
		setSize(getMaximumSize());

		panelNorth = new Panel();
		panelNorth.setLayout(new BorderLayout());
		this.add(panelNorth, "North");

		labelSearch = new Label();
		labelSearch.setText("Search an exact phrase    ");
		labelSearch.setForeground(new Color(0, 0, 153));

		panelNorth.add(labelSearch, BorderLayout.WEST);

		textSearch = new TextField();
		textSearch.setBackground(java.awt.Color.white);
		textSearch.addKeyListener(new SearchResultFrameSearchKeyListener(this));

		panelCenter = new Panel();
		setSouthPanel();
		panelCenter.setLayout(new GridLayout(1, 2));
		panelNorth.add(textSearch, BorderLayout.CENTER);
		this.add(panelCenter, BorderLayout.CENTER);
		setNoticePanel();
		setCommentPanel();
		// The search button starts disabled and is enabled by textSearchKeyReleased.
		buttonSearch.setEnabled(false);
	}

	/**
	 * Uses the selected comment row as an index into aNotice's comment vector, which works because
	 * listComments is always filled from that vector in the same order. A row must be selected:
	 * with none, getSelectedIndex gives -1 and elementAt throws.
	 */
	final void listCommentsKeyReleased(KeyEvent event) {
		//get selected count
		//change ref
		//change text area
		labelDownLoadMessage.setText("  ");
		aComment = (Comment) aNotice.getCommentsVector().elementAt(listComments.getSelectedIndex());
		textAreaComment.setText(aComment.getComment());
	}

	final void listCommentsMouseReleased(MouseEvent event) {
		//get selected count
		//change ref
		//change text area
		labelDownLoadMessage.setText("  ");
		aComment = (Comment) aNotice.getCommentsVector().elementAt(listComments.getSelectedIndex());
		textAreaComment.setText(aComment.getComment());
	}

	/**
	 * Enter asks for comments, using the number in labelNumberComments as the count. That label is
	 * always written with Integer.toString or starts as "0", so parseInt can read it. With 0 it
	 * only shows a message; otherwise it calls downLoadComments. Any other key redraws the notice
	 * and comment panes, but only when the selection has moved.
	 */
	final void listNoticeKeyReleased(KeyEvent event) {

		labelDownLoadMessage.setText("  ");
		if (event.getKeyCode() == KeyEvent.VK_ENTER) {
			if (Integer.parseInt(labelNumberComments.getText()) == 0) {
				labelDownLoadMessage.setText("This notice does not have any comment");

				//when a user has highlighted a notice get comments from database
			} else {
				downLoadComments();
			}
		} else {
			if (listSelectedNum != listNotice.getSelectedIndex()) {
				listSelectedNum = listNotice.getSelectedIndex();
				aNotice = (Notice) noticeVector.elementAt(listNotice.getSelectedIndex());
				textAreaNotice.setText(aNotice.getNotice());
				// The count comes first from getCommentsNum. For example, a notice with
				// getCommentsNum 3 and no stored comments shows 3 with an empty comment list, and
				// Enter then downloads them.
				labelNumberComments.setText(Integer.toString(aNotice.getCommentsNum()));

				//comments box
				if (aNotice.getCommentsVector().isEmpty()) {
					textAreaComment.setText("");

					listComments.removeAll();

					setComponentsEnabled(true);
				} else {
					Enumeration comments = aNotice.getCommentsVector().elements();
					listComments.removeAll();

					while (comments.hasMoreElements()) {
						aComment = (Comment) comments.nextElement();
						listComments.add(aComment.getTitle());
					}
					listComments.select(0);
					aComment = (Comment) aNotice.getCommentsVector().elementAt(0);
					textAreaComment.setText(aComment.getComment());
					labelNumberComments.setText(Integer.toString(aNotice.getCommentsVector().size()));
				}
			}

			setComponentsEnabled(true);
		}
	}

	/**
	 * Does the same as listNoticeKeyReleased, but a double-click plays the part of Enter. A single
	 * click that leaves the selection unchanged only clears the message.
	 */
	final void listNoticeMouseReleased(MouseEvent event) {
		//don't use the last notice selected when 
		//that notice has not been highlighted in this list

		labelDownLoadMessage.setText("  ");
		if (event.getClickCount() == 2) {
			if (Integer.parseInt(labelNumberComments.getText()) == 0) {
				labelDownLoadMessage.setText("This notice does not have any comment");
			} else {
				downLoadComments();
			}
		} else if (listSelectedNum != listNotice.getSelectedIndex()) {
			listSelectedNum = listNotice.getSelectedIndex();
			aNotice = (Notice) noticeVector.elementAt(listNotice.getSelectedIndex());
			textAreaNotice.setText(aNotice.getNotice());
			labelNumberComments.setText(Integer.toString(aNotice.getCommentsNum()));

			//comments box
			if (aNotice.getCommentsVector().isEmpty()) {
				textAreaComment.setText("");

				listComments.removeAll();

				setComponentsEnabled(true);
				return;
			}
			Enumeration comments = aNotice.getCommentsVector().elements();
			listComments.removeAll();

			while (comments.hasMoreElements()) {
				aComment = (Comment) comments.nextElement();
				listComments.add(aComment.getTitle());
			}
			listComments.select(0);
			aComment = (Comment) aNotice.getCommentsVector().elementAt(0);
			textAreaComment.setText(aComment.getComment());
			labelNumberComments.setText(Integer.toString(aNotice.getCommentsVector().size()));

			setComponentsEnabled(true);
		}
	}

	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {
		(new SearchResultFrame()).show();
	}

	/**
	 * Makes the frame visible when it is run as a Runnable.
	 */
	public void run() {
		setVisible(true);
	}

	/**
	 * Builds the right-hand column. At the top, panel1 holds the comment count row, the "Comments
	 * list" label and listComments. Below it, panel11 holds the read-only comment text area under
	 * its label. listComments starts disabled until results arrive.
	 */
	private void setCommentPanel() {
		panelComments = new Panel();
		panelComments.setLayout(new BorderLayout());

		panel1 = new Panel();
		panel1.setLayout(new BorderLayout());

		panel8 = new Panel();
		panel8.setLayout(new BorderLayout());

		panel11 = new Panel();
		panel11.setLayout(new BorderLayout());

		label1 = new Label();
		label1.setText("Comments list");

		panel1.add(label1, BorderLayout.CENTER);

		label10 = new Label();
		label10.setText("Number of comments");
		label10.setForeground(new Color(0, 0, 153));

		panel8.add(label10, BorderLayout.WEST);

		labelNumberComments = new Label();
		labelNumberComments.setText("0");
		labelNumberComments.setForeground(new Color(0, 0, 102));

		panel8.add(labelNumberComments, BorderLayout.CENTER);

		panel1.add(panel8, BorderLayout.NORTH);

		panelComments.add(panel1, BorderLayout.NORTH);

		listComments = new List();
		listComments.setEnabled(false);
		listComments.addKeyListener(new SearchResultFrameCommentsKeyListener(this));

		listComments.addMouseListener(new SearchResultFrameCommentsMouseListener(this));

		panel1.add(listComments, BorderLayout.SOUTH);

		textAreaComment = new TextArea();
		textAreaComment.setColumns(30);
		textAreaComment.setRows(20);
		textAreaComment.setEditable(false);

		panel11.add(textAreaComment, BorderLayout.CENTER);

		label2 = new Label();
		label2.setText("Comment content");

		panel11.add(label2, BorderLayout.NORTH);

		panelComments.add(panel11, BorderLayout.CENTER);
		panelCenter.add(panelComments);
	}

	/**
	 * Handles the answer to downLoadComments. It stops the timer and stores the returned comments
	 * on aNotice, so that later selections and the check in downLoadComments find them. It then
	 * rebuilds the list and shows the first comment. elementAt(0) needs at least one comment; both
	 * callers reach downLoadComments only when the count label is not 0.
	 */
	public void setComments(DataObject pDataObject) {
		if (aCyleNiaTimer != null) {
			aCyleNiaTimer.endIt();
			aCyleNiaTimer = null;
		}

		labelDownLoadMessage.setText("  ");

		aNotice.setCommentVector(pDataObject.getNotice().getCommentsVector());
		listComments.removeAll();
		Enumeration comments = aNotice.getCommentsVector().elements();

		while (comments.hasMoreElements()) {
			aComment = (Comment) comments.nextElement();
			listComments.add(aComment.getTitle());
		}
		listComments.select(0);
		aComment = (Comment) aNotice.getCommentsVector().elementAt(0);
		textAreaComment.setText(aComment.getComment());
		labelNumberComments.setText(Integer.toString(aNotice.getCommentsVector().size()));
		setComponentsEnabled(true);
	}

	/**
	 * textSearch is not part of this set. Its state is set separately: it is disabled after the
	 * first search and re-enabled by setParam when nothing has been listed.
	 */
	private void setComponentsEnabled(boolean flag) {
		//if status is true then enabled components is called
		//if status is false then disabled components is called

		buttonSearch.setEnabled(flag);
		buttonDownLoadNotices.setEnabled(flag);
		buttonSubmitNotice.setEnabled(flag);
		buttonSubmitComment.setEnabled(flag);
		buttonNewSearch.setEnabled(flag);
		buttonToMain.setEnabled(flag);
		buttonHelp.setEnabled(flag);
		buttonAbout.setEnabled(flag);
		buttonExit.setEnabled(flag);

		listNotice.setEnabled(flag);
		listComments.setEnabled(flag);
	}

	/**
	 * Centres the frame on the screen. For example, a 600x400 frame on a 1024x768 screen is placed
	 * at (212, 184).
	 */
	public void setInPlace() {
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setLocation((screenSize.width - getSize().width) / 2, (screenSize.height - getSize().height) / 2);
	}

	private void setMessageFrame() {
	}

	/**
	 * Builds the left-hand column: listNotice in bold 12-point dialog font under its label, and
	 * below them the read-only notice text area in panel4. panel16, a grid of four rows, is placed
	 * above the text area.
	 */
	private void setNoticePanel() {
		panelNotice = new Panel();
		panelNotice.setLayout(new BorderLayout());

		panel2 = new Panel();
		panel2.setLayout(new BorderLayout());

		label4 = new Label();
		label4.setText("Notices list");

		panel2.add(label4, BorderLayout.NORTH);

		panelNotice.add(panel2, BorderLayout.NORTH);

		listNotice = new List();
		listNotice.setEnabled(false);
		listNotice.setFont(new Font("dialog", Font.BOLD, 12));
		listNotice.addKeyListener(new SearchResultFrameNoticeKeyListener(this));

		listNotice.addMouseListener(new SearchResultFrameNoticeMouseListener(this));

		panel2.add(listNotice, BorderLayout.CENTER);

		panel3 = new Panel();
		panel3.setLayout(new BorderLayout());

		panel4 = new Panel();
		panel4.setLayout(new BorderLayout());

		textAreaNotice = new TextArea();
		textAreaNotice.setColumns(60);
		textAreaNotice.setRows(30);
		textAreaNotice.setEditable(false);

		panel4.add(textAreaNotice, BorderLayout.CENTER);

		label3 = new Label();
		label3.setText("Notice Content");

		panel4.add(label3, BorderLayout.NORTH);

		panel3.add(panel4, BorderLayout.CENTER);

		panel17 = new Panel();
		panel17.setLayout(new BorderLayout());

		panel16 = new Panel();
		panel16.setLayout(new GridLayout(4, 1));

		panel17.add(panel16, BorderLayout.CENTER);

		panel3.add(panel17, BorderLayout.NORTH);

		panelNotice.add(panel3, BorderLayout.CENTER);
		panelCenter.add(panelNotice);
	}

	/**
	 * Handles a search result. It stops the timer, keeps the returned key vector for the next
	 * request, then either reports an empty result or lists the notices.
	 */
	public void setParam(DataObject pDataObject) {

		if (aCyleNiaTimer != null) {
			aCyleNiaTimer.endIt();
			aCyleNiaTimer = null;
		}

		labelDownLoadMessage.setText("  ");

		noticeKeyVector = pDataObject.getNoticeKeyVector();

		Enumeration notices = null;
		Enumeration comments = null;

		// For an empty result every control is first enabled. If nothing has ever been listed, the
		// search field is reopened and the states of the notice buttons and lists are set one by
		// one. In both cases the message says nothing was found.
		if (pDataObject.getNoticeVector().isEmpty()) {
			this.setComponentsEnabled(true);
			// there are no notices !!!
			if (noticeVector.isEmpty()) {
				textSearch.setEnabled(true);
				buttonSearch.setEnabled(true);
				buttonDownLoadNotices.setEnabled(false);
				buttonSubmitNotice.setEnabled(true);
				buttonSubmitComment.setEnabled(false);
				buttonNewSearch.setEnabled(true);
				buttonToMain.setEnabled(true);
				buttonHelp.setEnabled(true);
				buttonAbout.setEnabled(true);
				buttonExit.setEnabled(true);
				listNotice.setEnabled(false);
				listComments.setEnabled(true);
			}

			labelDownLoadMessage.setText("Did not find any notices or comments.  ");
		} else {
			// New notices are appended after any already listed, and row 0 is selected. For
			// example, 10 listed notices plus 5 new ones give 15 rows, with the first of the
			// original 10 selected. listSelectedNum is reset to 0 to match.
			listComments.removeAll();
			notices = pDataObject.getNoticeVector().elements();
			while (notices.hasMoreElements()) {
				aNotice = (Notice) notices.nextElement();
				noticeVector.addElement(aNotice);
				listNotice.add(aNotice.getTitle());
			}
			listNotice.select(0);
			listSelectedNum = 0;
			aNotice = (Notice) noticeVector.elementAt(0);
			textAreaNotice.setText(aNotice.getNotice());
			labelNumberComments.setText(Integer.toString(aNotice.getCommentsNum()));

			//comments box
			listComments.removeAll();

			// The first notice's comments are listed only if they are already stored. Otherwise
			// the comment text is cleared and the count from getCommentsNum stays on the label.
			if (aNotice.getCommentsVector().isEmpty()) {
				textAreaComment.setText("");

				setComponentsEnabled(true);
				return;
			}

			comments = aNotice.getCommentsVector().elements();
			while (comments.hasMoreElements()) {
				aComment = (Comment) comments.nextElement();
				listComments.add(aComment.getTitle());
			}
			listComments.select(0);

			aComment = (Comment) aNotice.getCommentsVector().elementAt(0);
			textAreaComment.setText(aComment.getComment());
			labelNumberComments.setText(Integer.toString(aNotice.getCommentsVector().size()));

			setComponentsEnabled(true);
		}
	}

	/**
	 * Builds the message label and a three-by-three grid of the nine buttons, which fills row by
	 * row in the order they are added. The submit-comment button starts disabled.
	 */
	private void setSouthPanel() {
		panelSouth = new Panel();
		panelSouth.setLayout(new BorderLayout());

		labelDownLoadMessage = new Label();
		labelDownLoadMessage.setForeground(java.awt.Color.red);
		labelDownLoadMessage.setText("   ");

		panelSouth.add(labelDownLoadMessage, BorderLayout.NORTH);

		panelButton = new Panel();
		panelButton.setLayout(new GridLayout(3, 3));

		buttonSearch = new Button();
		buttonSearch.setLabel("Find last 10 notices / comments");
		buttonSearch.addMouseListener(new SearchResultFrameSearchListener(this));

		panelButton.add(buttonSearch);

		buttonDownLoadNotices = new Button();
		buttonDownLoadNotices.setLabel("Go to notice window");
		buttonDownLoadNotices.addMouseListener(new SearchResultFrameDownLoadNoticesListener(this));

		panelButton.add(buttonDownLoadNotices);

		buttonSubmitNotice = new Button();
		buttonSubmitNotice.setLabel("Submit a Notice");
		buttonSubmitNotice.addMouseListener(new SearchResultFrameSubmitNoticeListener(this));

		panelButton.add(buttonSubmitNotice);

		buttonSubmitComment = new Button();
		buttonSubmitComment.setLabel("Submit a comment");
		buttonSubmitComment.setEnabled(false);
		buttonSubmitComment.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent event) {
				buttonSubmitCommentMouseReleased(event);
			}
		});

		panelButton.add(buttonSubmitComment);

		buttonNewSearch = new Button();
		buttonNewSearch.setLabel("Start a new search");
		buttonNewSearch.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent event) {
				buttonNewSearchMouseReleased(event);
			}
		});

		panelButton.add(buttonNewSearch);

		buttonToMain = new Button();
		buttonToMain.setLabel("Main Window");
		buttonToMain.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent event) {
				buttonToMainMouseReleased(event);
			}
		});

		panelButton.add(buttonToMain);

		buttonHelp = new Button();
		buttonHelp.setLabel("Help");
		buttonHelp.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent event) {
				buttonHelpMouseReleased(event);
			}
		});

		panelButton.add(buttonHelp);

		buttonAbout = new Button();
		buttonAbout.setLabel("About");
		buttonAbout.addMouseListener(new SearchResultFrameAboutListener(this));

		panelButton.add(buttonAbout);

		buttonExit = new Button();
		buttonExit.setLabel("Exit");
		buttonExit.addMouseListener(new SearchResultFrameExitListener(this));

		panelButton.add(buttonExit);

		panelSouth.add(panelButton, BorderLayout.SOUTH);
		this.add(panelSouth, BorderLayout.SOUTH);
	}

	/**
	 * Appends the current date and time to the download message. It is synchronized with flick
	 * because both write the same label.
	 */
	public synchronized void showTime() {
		labelDownLoadMessage.setText("Downloading    " + (new Date()).toString());
	}

	/**
	 * Any key released in the search field enables the search button, even when the field is
	 * empty.
	 */
	final void textSearchKeyReleased(KeyEvent event) {
		//enable search button
		buttonSearch.setEnabled(true);
	}
}

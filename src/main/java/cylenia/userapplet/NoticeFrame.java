/*
 * Shows a two-column window of notices and their comments, with a message line and a
 * three-by-three grid of buttons beneath. The constructor builds the components, then packs and
 * centers the window. Notices arrive through setParam, which appends them, and comments for the
 * selected notice arrive through setComments; both work on the shared fields aNotice, aComment and
 * noticeVector. Each download disables the controls and starts a CyleNiaTimer, and the matching
 * setter ends the timer and enables the controls again. Listener classes forward mouse and key
 * events to the package-level handlers here, and the navigation handlers hide and dispose this
 * window before asking aCyleNiaManager to show another.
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
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import cylenia.Comment;
import cylenia.DataObject;
import cylenia.Notice;

public class NoticeFrame extends Frame implements Connector, Runnable
{
  private PopupMenu popupMenu;
  private MenuItem menuItemDownLoadComments;
  private MenuItem menuItemSubmitComment;
  private Panel panelCenter;
  private Panel panelSouth;
  private Panel panelNotice;
  private Panel panelComments;
  private Label labelDownLoadMessage;
  private Panel panelButton;
  private Button buttonDownLoad;
  private Button buttonDownLoadComments;
  private Button buttonSubmitNotice;
  private Button buttonSubmitComment;
  private Button buttonSearch;
  private Button buttonToMain;
  private Button buttonHelp;
  private Button buttonAbout;
  private Button buttonExit;
  private Panel panelNoticeList;
  private List listNotice;
  private Panel panelNoticeContent;
  private Label labelNoticesList;
  private Panel panelNoticeText;
  private Panel panelNoticeHeader;
  private TextArea textAreaNotice;
  private Label labelNoticeContent;
  private Panel panelCommentList;
  private List listComments;
  private Panel panelCommentText;
  private Label labelCommentsList;
  private Panel panelCommentHeader;
  private Label labelNumberOfComments;
  private Label labelNumberComments;
  private TextArea textAreaComment;
  private Label labelCommentContent;

  /**
   * Notices received so far, in the same order as the rows of listNotice. The handlers read it at
   * listNotice's selected index, so the two must be appended together, as setParam does.
   */
  protected Vector noticeVector = new Vector();
  /**
   * Comment last shown in textAreaComment.
   */
  protected Comment aComment;
  /**
   * Notice currently shown. downLoadComments sets it before a request and setComments writes the
   * reply's comments into it; because it is the same object held in noticeVector, those comments
   * stay with that notice.
   */
  protected Notice aNotice;
  CyleNiaManager aCyleNiaManager;
  /**
   * Timer for the download in progress, or null when none is running; setParam and setComments end
   * it and set it back to null.
   */
  CyleNiaTimer aCyleNiaTimer = null;
  /**
   * Index of the notice last loaded into the text areas; the list handlers reload only when the
   * selection differs from it.
   */
  int listSelectedNum = 0;

  /**
   * Builds the window without a manager, so aCyleNiaManager stays null. It fills listNotice and
   * textAreaNotice with fixed text while noticeVector stays empty; main uses this form.
   */
  public NoticeFrame()
  {
    initComponents();
    pack();
    setInPlace();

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
   * Builds, packs and centers the window; the lists stay empty and disabled until setParam
   * supplies notices.
   */
  public NoticeFrame( CyleNiaManager aCyleNiaManager)
  {
    this.aCyleNiaManager = aCyleNiaManager;
    initComponents();
    pack();
    setInPlace();
  }

  /**
   * Opens an AboutDialog built on a new Frame, passing the manager along.
   */
  final void buttonAboutMouseReleased(MouseEvent e)
  {
    AboutDialog aAboutDialog = new AboutDialog(new Frame(), true, aCyleNiaManager);
    aAboutDialog.setVisible(true);
  }

  /**
   * The comment count is read back from labelNumberComments, which setParam and the list handlers
   * keep as the count of the selected notice. It starts at "0", so before any notice is loaded
   * this only reports that there are no comments.
   */
  final void buttonDownLoadCommentsMouseReleased(MouseEvent e)
  {
    if (Integer.parseInt(labelNumberComments.getText()) == 0)
      labelDownLoadMessage.setText("This notice does not have any comment");
    else
    {
      labelDownLoadMessage.setText("  ");
      downLoadComments();
    }
  }

  /**
   * Requests more notices. It starts the timer, keeps it in aCyleNiaTimer so setParam can end it,
   * disables the controls until setParam runs, and passes the number of rows already listed;
   * setParam appends the new notices after those rows.
   */
  final void buttonDownLoadMouseReleased(MouseEvent e)
  {
    labelDownLoadMessage.setText("  ");
    aCyleNiaTimer = new CyleNiaTimer(this);
    aCyleNiaTimer.start();
    setComponentsEnabled(false);
    DataObject dataObject = new DataObject();
    dataObject.setRetrievedNoticeNum(listNotice.getItemCount());
    aCyleNiaManager.downLoadNotices(dataObject);
  }

  /**
   * Hides and disposes the window, then calls the applet's static exit; exitForm does the same
   * when the window's close box is used.
   */
  final void buttonExitMouseReleased(MouseEvent e)
  {
     setVisible(false);
     dispose();
     CyleNiaClientApplet.exit();
  }

  final void buttonHelpMouseReleased(MouseEvent e)
  {
    aCyleNiaManager.showHelp();
  }

  /**
   * Clears the message, then hides and disposes this window before the manager opens the search
   * frame. Every handler that leaves this window uses the same order.
   */
  final void buttonSearchMouseReleased(MouseEvent e)
  {
    labelDownLoadMessage.setText("  ");
    setVisible(false);
    dispose();
    aCyleNiaManager.showSearchResultFrame();
  }

  /**
   * The new Comment carries only the selected notice's ID. The button starts disabled and is
   * enabled only by setComponentsEnabled(true), or after an empty reply when noticeVector already
   * has notices, so aNotice has been set by then.
   */
  final void buttonSubmitCommentMouseReleased(MouseEvent e)
  {
    labelDownLoadMessage.setText("  ");
    setVisible(false);
    dispose();
    Comment comment = new Comment();
    comment.setNoticeID(aNotice.getNoticeID());
    aCyleNiaManager.showCommentMessageFrame(comment);
  }

  final void buttonSubmitNoticeMouseReleased(MouseEvent e)
  {
    labelDownLoadMessage.setText("  ");
    setVisible(false);
    dispose();

    aCyleNiaManager.showNoticeMessageFrame();
  }

  final void buttonToMainMouseReleased(MouseEvent e)
  {
    setVisible(false);
    dispose();

    aCyleNiaManager.showMainFrame();
  }

  /**
   * Asks the manager for the comments of the selected notice. It records the selection in
   * listSelectedNum and aNotice, then sends a fresh Notice holding only the ID, so no text or old
   * comments travel with the request. The controls, listNotice included, stay disabled and the
   * timer runs until setComments applies the reply to aNotice, which must still be the selected
   * notice at that point.
   */
  private void downLoadComments()
  {
    setComponentsEnabled(false);
    listSelectedNum = listNotice.getSelectedIndex();
    aNotice = (Notice)noticeVector.elementAt(listNotice.getSelectedIndex());
    Notice notice = new Notice();
    notice.setNoticeID(aNotice.getNoticeID());
    DataObject dataObject = new DataObject();
    dataObject.setNotice(notice);

    labelDownLoadMessage.setText("  ");
    aCyleNiaTimer = new CyleNiaTimer(this);
    aCyleNiaTimer.start();

    aCyleNiaManager.downLoadComments(dataObject);
  }

  /**
   * Called by WindowCloseAdapter when the window is closed; it takes the same steps as the Exit
   * button.
   */
  final void exitForm(WindowEvent e)
  {
    setVisible(false);
    dispose();
    CyleNiaClientApplet.exit();
  }

  /**
   * With flag true it shows "Downloading" and the current time in red; with false it blanks the
   * line. It is synchronized, like showTime, so calls to the two on this frame do not interleave.
   */
  public synchronized void flick(boolean flag)
  {
    labelDownLoadMessage.setForeground(java.awt.Color.red);
    if (flag)
      labelDownLoadMessage.setText("Downloading    "+new Date().toString());
    else
     labelDownLoadMessage.setText("   ");
  }

  /**
   * Serializes obj into an in-memory stream and returns the byte count, which includes the stream
   * header. Any exception, such as from a non-serializable object, yields 0.
   */
  public int getSizeBBBB(Object obj)
  {
  	int total=0;
  	ByteArrayOutputStream baos=null;

  	try
  	{
  		ObjectOutputStream oos;
  		baos = new ByteArrayOutputStream();
  		oos = new ObjectOutputStream(baos);
  		oos.writeObject(obj);
  		oos.flush();
  		baos.toByteArray();
  		total=baos.size();
  		oos.close();
  	}
  	catch(Exception e)
  { }
  	return total;
  }

  /**
   * Builds the south panel before the center, and the notice panel before the comment panel. Both
   * columns add into panelCenter's one-row, two-column grid, so this order puts notices on the
   * left and comments on the right.
   */
  private void initComponents() {
      setBackground(new Color(255, 255, 255));
    setTitle("CyleNia Notice Window");
    addWindowListener(new WindowCloseAdapter(this));

    setLayout(new java.awt.BorderLayout());

    setBackground(new Color(255, 255, 255));
    setSouthPanel();

    panelCenter = new Panel();
    panelCenter.setLayout(new GridLayout(1, 2));

    setSouthPanel();
    add(panelCenter, java.awt.BorderLayout.CENTER);

    setNoticePanel();

    setCommentPanel();

  }

  /**
   * listComments rows are filled in the order of aNotice's comment vector, so the selected row
   * index picks the matching Comment.
   */
  final void listCommentsKeyReleased(KeyEvent e) {
    labelDownLoadMessage.setText("  ");
    aComment = (Comment)aNotice.getCommentsVector().elementAt(listComments.getSelectedIndex());
    textAreaComment.setText(aComment.getComment());
  }

  /**
   * Same as the key handler, for a mouse release.
   */
  final void listCommentsMouseReleased(MouseEvent e) {
    labelDownLoadMessage.setText("  ");
    aComment = (Comment)aNotice.getCommentsVector().elementAt(listComments.getSelectedIndex());
    textAreaComment.setText(aComment.getComment());
  }

  /**
   * Enter fetches comments for the selected notice when its count is non-zero. Any other key, such
   * as an arrow that moves the selection, reloads the notice text, count and comment list when the
   * index differs from listSelectedNum, using comments the notice already holds and sending no
   * request. Unlike the mouse handler, this one re-enables the controls even when the selection
   * did not change.
   */
  final void listNoticeKeyReleased(KeyEvent e) {
    labelDownLoadMessage.setText("  ");
    if (e.getKeyCode() == e.VK_ENTER)
    {
      if (Integer.parseInt(labelNumberComments.getText()) == 0)
        labelDownLoadMessage.setText("This notice does not have any comment");
      else
        downLoadComments();
    }
    else
    {
      if (listSelectedNum != listNotice.getSelectedIndex())
      {
        listSelectedNum = listNotice.getSelectedIndex();
        aNotice = (Notice)noticeVector.elementAt(listNotice.getSelectedIndex());
        textAreaNotice.setText(aNotice.getNotice());
        // The count first comes from the notice's own field; if comments are already held, it is
        // replaced below by how many there are. Example: a notice reporting 5 with none held shows
        // 5 and allows a download, while one holding 3 shows 3.
        labelNumberComments.setText(Integer.toString(aNotice.getCommentsNum()));
        if (!aNotice.getCommentsVector().isEmpty())
        {
          Enumeration enumCommentsVector = aNotice.getCommentsVector().elements();
          listComments.removeAll();
          while (enumCommentsVector.hasMoreElements())
          {
            aComment = (Comment)enumCommentsVector.nextElement();
            listComments.add(aComment.getTitle());
          }
          listComments.select(0);
          aComment = (Comment)aNotice.getCommentsVector().elementAt(0);
          textAreaComment.setText(aComment.getComment());
          labelNumberComments.setText(Integer.toString(aNotice.getCommentsVector().size()));
        }
        else
        {
          // With no comments held, both comment views are cleared so they stop showing the
          // previous notice's comments.
          textAreaComment.setText("");
          listComments.removeAll();
          setComponentsEnabled(true);
          return;
        }
      }
      setComponentsEnabled(true);
    }
  }

  /**
   * The right button or the platform popup trigger opens the menu at the pointer and does nothing
   * else. A double click fetches comments: its first release already arrived with a count of 1 and
   * loaded the notice, so the second release only makes the request. A single click on a new row
   * reloads the notice as the key handler does.
   */
  final void listNoticeMouseReleased(MouseEvent e)
  {
    if (e.isPopupTrigger() || e.getButton() == MouseEvent.BUTTON3)
    {
      popupMenu.show(listNotice, e.getX(), e.getY());
      return;
    }
    labelDownLoadMessage.setText("  ");
    if (e.getClickCount() == 2)
    {
      if (Integer.parseInt(labelNumberComments.getText()) == 0)
        labelDownLoadMessage.setText("This notice does not have any comment");
      else
        downLoadComments();
    }
    else
    {
      if (listSelectedNum != listNotice.getSelectedIndex())
      {
        listSelectedNum = listNotice.getSelectedIndex();
        aNotice = (Notice)noticeVector.elementAt(listNotice.getSelectedIndex());
        textAreaNotice.setText(aNotice.getNotice());
        labelNumberComments.setText(Integer.toString(aNotice.getCommentsNum()));
        if (!aNotice.getCommentsVector().isEmpty())
        {
          Enumeration enumCommentsVector = aNotice.getCommentsVector().elements();
          listComments.removeAll();
          while (enumCommentsVector.hasMoreElements())
          {
            aComment = (Comment)enumCommentsVector.nextElement();
            listComments.add(aComment.getTitle());
          }
          listComments.select(0);
          aComment = (Comment)aNotice.getCommentsVector().elementAt(0);
          textAreaComment.setText(aComment.getComment());
          labelNumberComments.setText(Integer.toString(aNotice.getCommentsVector().size()));
          setComponentsEnabled(true);
        }
        else
        {
          textAreaComment.setText("");
          listComments.removeAll();
          setComponentsEnabled(true);
          return;
        }
      }
    }
  }

  /**
   * Shows the frame without a manager, with its fixed contents, so the layout can be viewed on its
   * own.
   */
  public static void main(String args[]) {
    NoticeFrame noticeFrame = new NoticeFrame();
    noticeFrame.show();
  }

  /**
   * Same check as the Download comments button, reached from the popup menu.
   */
  private void menuItemDownLoadCommentsActionPerformed(ActionEvent e) {
    if (Integer.parseInt(labelNumberComments.getText()) == 0)
      labelDownLoadMessage.setText("This notice does not have any comment");
    else
    {
      labelDownLoadMessage.setText("  ");
      downLoadComments();
    }
  }

  /**
   * Same steps as the Submit a comment button, reached from the popup menu.
   */
  private void menuItemSubmitCommentActionPerformed(ActionEvent e) {
      labelDownLoadMessage.setText("  ");
      setVisible(false);
      dispose();
      Comment comment = new Comment();
      comment.setNoticeID(aNotice.getNoticeID());
      aCyleNiaManager.showCommentMessageFrame(comment);
  }

  /**
   * Shows the frame when this object is run as a Runnable.
   */
  public void run()
  {
    setVisible(true);
  }

 /**
  * Builds the right column: a header with the count labels and the Comments list title above
  * listComments, then the read-only comment text below. listComments starts disabled.
  */
 private void setCommentPanel()
 {
    panelComments = new Panel();
    panelComments.setLayout(new BorderLayout());

    panelCommentList = new Panel();
    panelCommentList.setLayout(new BorderLayout());

    panelComments.add(panelCommentList, java.awt.BorderLayout.NORTH);

    panelCommentHeader = new Panel();
    panelCommentHeader.setLayout(new BorderLayout());

    labelCommentsList = new Label();
    labelCommentsList.setText("Comments list");
    panelCommentHeader.add(labelCommentsList, java.awt.BorderLayout.SOUTH);

    labelNumberOfComments = new Label();
    labelNumberOfComments.setText("Number of comments");
    labelNumberOfComments.setForeground(new Color(0, 0, 153));
    panelCommentHeader.add(labelNumberOfComments, java.awt.BorderLayout.WEST);

    labelNumberComments = new Label();
    labelNumberComments.setText("0");
    labelNumberComments.setForeground(new Color(0, 0, 102));
    panelCommentHeader.add(labelNumberComments, java.awt.BorderLayout.CENTER);

    panelCommentList.add(panelCommentHeader, java.awt.BorderLayout.NORTH);

    listComments = new List();
    listComments.setEnabled(false);

    listComments.addKeyListener(new NoticeFrameCommentsKeyListener(this));
    listComments.addMouseListener(new NoticeFrameCommentsMouseListener(this));

    panelCommentList.add(listComments, java.awt.BorderLayout.CENTER);

    panelCommentText = new Panel();
    panelCommentText.setLayout(new BorderLayout());

    textAreaComment = new TextArea();
    textAreaComment.setColumns(30);
    textAreaComment.setRows(20);
    textAreaComment.setEditable(false);
    panelCommentText.add(textAreaComment, java.awt.BorderLayout.CENTER);

    labelCommentContent = new Label();
    labelCommentContent.setText("Comment content");
    panelCommentText.add(labelCommentContent, java.awt.BorderLayout.NORTH);

    panelComments.add(panelCommentText, java.awt.BorderLayout.CENTER);

    panelCenter.add(panelComments);
 }

  /**
   * Applies downloaded comments. It ends the timer, replaces aNotice's comment vector with the
   * reply's, and lists their titles with the first selected and shown. Because aNotice is the
   * object stored in noticeVector, selecting this notice later shows these comments without
   * another download. The count label becomes the number received.
   */
  public void setComments(DataObject dataObject)
  {
     if (aCyleNiaTimer != null)
     {
       aCyleNiaTimer.endIt();
       aCyleNiaTimer = null;
     }
     labelDownLoadMessage.setText("   ");
     aNotice.setCommentVector(dataObject.getNotice().getCommentsVector());
     listComments.removeAll();
     Enumeration enumCommentsVector = aNotice.getCommentsVector().elements();
     while (enumCommentsVector.hasMoreElements())
     {
       aComment = (Comment)enumCommentsVector.nextElement();
       listComments.add(aComment.getTitle());
     }
     listComments.select(0);
     aComment = (Comment)aNotice.getCommentsVector().elementAt(0);
     textAreaComment.setText(aComment.getComment());
     labelNumberComments.setText(Integer.toString(aNotice.getCommentsVector().size()));
     setComponentsEnabled(true);
  }

  /**
   * Switches every button and both lists together; the popup menu items are not touched. It is
   * called with false when a download starts and with true once a reply or a selection has been
   * applied, which also enables the buttons that start disabled.
   */
  private void setComponentsEnabled(boolean flag)
  {
     buttonDownLoad.setEnabled(flag);
     buttonDownLoadComments.setEnabled(flag);
     buttonSubmitNotice.setEnabled(flag);
     buttonSubmitComment.setEnabled(flag);
     buttonSearch.setEnabled(flag);
     buttonToMain.setEnabled(flag);
     buttonHelp.setEnabled(flag);
     buttonAbout.setEnabled(flag);
     buttonExit.setEnabled(flag);
     listNotice.setEnabled(flag);
     listComments.setEnabled(flag);
  }

  /**
   * Centers the window on the screen. It must follow pack, because before pack getSize is zero and
   * the window's corner would sit at the screen center. Example: a 1024 by 768 screen and an 800
   * by 600 window give (112, 84).
   */
  public void setInPlace()
  {
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setLocation((screenSize.width - getSize().width) / 2,
                (screenSize.height - getSize().height) / 2);
  }

 /**
  * Builds the left column: the Notices list title and listNotice above the read-only notice text.
  * It also attaches the popup menu that listNoticeMouseReleased opens.
  */
 private void setNoticePanel()
 {
    panelNotice = new Panel();
    panelNotice.setLayout(new BorderLayout());

    panelNoticeList = new Panel();
    panelNoticeList.setLayout(new BorderLayout());

    labelNoticesList = new Label();
    labelNoticesList.setText("Notices list");
    panelNoticeList.add(labelNoticesList, java.awt.BorderLayout.NORTH);

    panelNotice.add(panelNoticeList, java.awt.BorderLayout.NORTH);

    listNotice = new List();
    listNotice.setFont(new Font("dialog", Font.BOLD, 12));
    listNotice.setEnabled(false);
    listNotice.setFont(new Font("dialog", Font.BOLD, 12));

    listNotice.addKeyListener(new NoticeFrameNoticeKeyListener(this));
    listNotice.addMouseListener(new NoticeFrameNoticeMouseListener(this));

    panelNoticeList.add(listNotice, java.awt.BorderLayout.CENTER);

    popupMenu = new PopupMenu();
    listNotice.add(popupMenu);

    menuItemDownLoadComments = new MenuItem();
    menuItemDownLoadComments.setLabel("Download comments");
    menuItemDownLoadComments.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuItemDownLoadCommentsActionPerformed(e);
      }
    });
    popupMenu.add(menuItemDownLoadComments);

    menuItemSubmitComment = new MenuItem();
    menuItemSubmitComment.setLabel("Submit a comment");
    menuItemSubmitComment.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuItemSubmitCommentActionPerformed(e);
      }
    });
    popupMenu.add(menuItemSubmitComment);

    panelNoticeContent = new Panel();
    panelNoticeContent.setLayout(new BorderLayout());

    panelNoticeText = new Panel();
    panelNoticeText.setLayout(new BorderLayout());

    textAreaNotice = new TextArea();
    textAreaNotice.setColumns(60);
    textAreaNotice.setRows(30);
    textAreaNotice.setEditable(false);
    panelNoticeText.add(textAreaNotice, java.awt.BorderLayout.CENTER);

    labelNoticeContent = new Label();
    labelNoticeContent.setText("Notice Content");
    panelNoticeText.add(labelNoticeContent, java.awt.BorderLayout.NORTH);

    panelNoticeContent.add(panelNoticeText, java.awt.BorderLayout.CENTER);

    panelNoticeHeader = new Panel();
    panelNoticeHeader.setLayout(new BorderLayout());

    panelNoticeContent.add(panelNoticeHeader, java.awt.BorderLayout.NORTH);

    panelNotice.add(panelNoticeContent, java.awt.BorderLayout.CENTER);

    panelCenter.add(panelNotice);
 }

  /**
   * Receives a download of notices. Each notice is appended to noticeVector and its title to
   * listNotice; then the first row is selected and shown with its comments. An empty reply keeps
   * what is already listed and reports that no notices were found.
   */
  public void setParam(DataObject dataObject)
  {
    if (aCyleNiaTimer != null)
    {
      aCyleNiaTimer.endIt();
      aCyleNiaTimer = null;
    }
    labelDownLoadMessage.setText("  ");
    if (!dataObject.getNoticeVector().isEmpty())
    {
      Enumeration enumNoticeVector = dataObject.getNoticeVector().elements();
      while (enumNoticeVector.hasMoreElements())
      {
        aNotice = (Notice)enumNoticeVector.nextElement();
        noticeVector.addElement(aNotice);
	listNotice.add(aNotice.getTitle());
      }
      // Selection always returns to row 0, even when earlier notices were already listed. aNotice
      // is reread from there because the loop left it at the last appended notice, and
      // listSelectedNum is reset to match.
      listNotice.select(0);
      listSelectedNum = 0;
      aNotice = (Notice)noticeVector.elementAt(0);
      textAreaNotice.setText(aNotice.getNotice());
      labelNumberComments.setText(Integer.toString(aNotice.getCommentsNum()));
      listComments.removeAll();
      if (!aNotice.getCommentsVector().isEmpty())
      {
        Enumeration enumCommentsVector = aNotice.getCommentsVector().elements();
        while (enumCommentsVector.hasMoreElements())
        {
          aComment = (Comment)enumCommentsVector.nextElement();
          listComments.add(aComment.getTitle());
        }
        listComments.select(0);
        aComment = (Comment)aNotice.getCommentsVector().elementAt(0);
        textAreaComment.setText(aComment.getComment());
        labelNumberComments.setText(Integer.toString(aNotice.getCommentsVector().size()));
        setComponentsEnabled(true);
      }
      else
      {
        textAreaComment.setText("");
        setComponentsEnabled(true);
        return;
      }
    }
    else
    {
      // setComponentsEnabled(true) enables everything, so Download and the comment actions are
      // turned off again afterwards. Example: an empty reply after 30 listed notices leaves
      // comment submission enabled, while an empty first reply disables it.
      setComponentsEnabled(true);
      buttonDownLoad.setEnabled(false);
      // no notice to comment on
      buttonSubmitComment.setEnabled(!noticeVector.isEmpty());
      menuItemSubmitComment.setEnabled(!noticeVector.isEmpty());
      labelDownLoadMessage.setText("Did not find any notices   ");
    }
  }

  /**
   * Builds the message line and a three-by-three grid of the nine buttons, filled row by row in
   * the order they are added. Each button acts through a mouse-release listener class that calls
   * back into this frame; Download comments and Submit a comment start disabled.
   */
  private void setSouthPanel()
  {
    panelSouth = new Panel();
    panelSouth.setLayout(new BorderLayout());

    labelDownLoadMessage = new Label();
    labelDownLoadMessage.setForeground(java.awt.Color.red);
    labelDownLoadMessage.setText("   ");
    panelSouth.add(labelDownLoadMessage, java.awt.BorderLayout.NORTH);

    panelButton = new Panel();
    panelButton.setLayout(new java.awt.GridLayout(3, 3));

    buttonDownLoad = new Button();
    buttonDownLoad.setLabel("Download last 30 notices");
    buttonDownLoad.addMouseListener(new NoticeFrameDownLoadListener(this));

    panelButton.add(buttonDownLoad);

    buttonDownLoadComments = new Button();
    buttonDownLoadComments.setEnabled(false);
    buttonDownLoadComments.setLabel("Download/reload comments");
    buttonDownLoadComments.addMouseListener(new NoticeFrameDownLoadCommentsListener(this));

    panelButton.add(buttonDownLoadComments);

    buttonSubmitNotice = new Button();
    buttonSubmitNotice.setLabel("Submit a Notice");
    buttonSubmitNotice.addMouseListener(new SubmitNoticeButtonListener(this));

    panelButton.add(buttonSubmitNotice);

    buttonSubmitComment = new Button();
    buttonSubmitComment.setLabel("Submit a comment");
    buttonSubmitComment.setEnabled(false);
    buttonSubmitComment.addMouseListener(new SubmitCommentButtonListener(this));

    panelButton.add(buttonSubmitComment);

    buttonSearch = new Button();
    buttonSearch.setLabel("Search notices / comments");
    buttonSearch.addMouseListener(new SearchButtonListener(this));

    panelButton.add(buttonSearch);

    buttonToMain = new Button();
    buttonToMain.setLabel("Main Window");
    buttonToMain.addMouseListener(new MainButtonListener(this));

    panelButton.add(buttonToMain);

    buttonHelp = new Button();
    buttonHelp.setLabel("Help");
    buttonHelp.addMouseListener(new NoticeFrameHelpListener(this));

    panelButton.add(buttonHelp);

    buttonAbout = new Button();
    buttonAbout.setLabel("About");
    buttonAbout.addMouseListener(new NoticeFrameAboutListener(this));

    panelButton.add(buttonAbout);

    buttonExit = new Button();
    buttonExit.setLabel("Exit");
    buttonExit.addMouseListener(new NoticeFrameExitListener(this));

    panelButton.add(buttonExit);

    panelSouth.add(panelButton, java.awt.BorderLayout.CENTER);

    add(panelSouth, java.awt.BorderLayout.SOUTH);
  }

  /**
   * Writes the same "Downloading" message and time as flick(true), without resetting the colour.
   */
  public synchronized void showTime()
  {
    labelDownLoadMessage.setText("Downloading    "+new Date().toString());
  }

}

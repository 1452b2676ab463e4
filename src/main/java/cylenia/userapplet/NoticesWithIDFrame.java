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
import java.awt.event.WindowEvent;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import cylenia.Comment;
import cylenia.DataObject;
import cylenia.Notice;

/**
 * CyleNia Client's notice frame for downloading single notice giving its id.
 */
public class NoticesWithIDFrame extends Frame implements Connector, Runnable {

    // Form
    private Label labelSubmissionID;
    private TextField textSubmissionID;
    private Panel panelNorth;
    private Panel panelCenter;
    private Panel panelSouth;
    private Panel panelNotice;
    private Panel panelComments;
    private Label labelDownLoadMessage;
    private Panel panelButton;
    private Button buttonDownLoad;
    private Button buttonSubmitNotice;
    private Button buttonSubmitComment;
    private Button buttonSearch;
    private Button buttonDownLoadNotices;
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
    private Label label6;
    private Label label8;
    private Label label13;
    private Label label14;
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

    // Vector of notice objects
    protected Vector noticeVector = new Vector();
    // a instance of a comment
    protected Comment aComment;
    // a instance of a notice
    protected Notice aNotice;

    // the CyleNiaManager which is to handle the buttons
    CyleNiaManager aCyleNiaManager;

    // int to hold the number of the selected notice
    int listSelectedNum = 0;

    // the phase the user typed to search notices
    protected String searchPhrase = "  ";

    // keys to all the notices currently downloaded into memeory
    Vector noticeKeyVector = null;

    // timer showing the download progress
    CyleNiaTimer aCyleNiaTimer = null;

    /**
     * The default constructor which will be used during GUI development.
     */
    public NoticesWithIDFrame() {
        this.initComponents();
        pack();
        // Centering comes after pack() because setInPlace reads getSize(). For example, a 1024 by
        // 768 screen and a 600 by 400 frame give the location (212, 184).
        setInPlace();
        // sample entries for the notices list
        listNotice.add("cuatro listSummary ");
        // Filler rows for the layout only. noticeVector gets no matching entries, and the list
        // stays disabled in this constructor.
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
     * The constructor which will be used outside the development phase. 
     * @param	aCyleNiaManager	an instance of the cyleNiaManager object
     */
    public NoticesWithIDFrame(CyleNiaManager aCyleNiaManager) {
        // set the cyleNiaManager object
        this.aCyleNiaManager = aCyleNiaManager;
        //initialize the component
        this.initComponents();
        // pack this frame
        pack();
        // set itself in the center of the screen
        setInPlace();
    }

    /**
     * This method handles the event generated by "about" button
     */
    final void buttonAboutMouseReleased(MouseEvent e) {
        // create an instance of AboutDialog object with 
        // an empty frame, modal, and the cyleNiaManager
        new AboutDialog(
            new Frame(),
            true,
            aCyleNiaManager)
            .setVisible(true);

    }

    /**
     * This method handles the event generated by "Download" button
     */
    final void buttonDownLoadMouseReleased(MouseEvent e) {
        // set the status message to " "
        labelDownLoadMessage.setText("  ");
        // end the timer of an earlier download, then start the download timer
        if (aCyleNiaTimer != null) {
            // Only one timer is kept per frame. A press while an earlier download is still running
            // ends the old timer before the new one replaces the field.
            aCyleNiaTimer.endIt();
        }
        aCyleNiaTimer = new CyleNiaTimer(this);
        aCyleNiaTimer.start();

        // disable all the components of this frame
        setComponentsEnabled(false);
        // create a instance of DataObject object
        DataObject aDataObject = new DataObject();
        // set the submission id text type in
        aDataObject.setSubmissionID(textSubmissionID.getText());

        // ask CyleNiaManager to download the notice and its comments with its id
        aCyleNiaManager.downLoadWithID(aDataObject);
    }

    /**
     * This method handles the event generated by "Go to notice window" button
     */
    final void buttonDownLoadNoticesMouseReleased(MouseEvent e) {
        // set the frame invisible
        setVisible(false);
        // dispose the frame completely
        dispose();
        // ask cyleNiaManager to show the notices window
        aCyleNiaManager.showNoticeFrame();
    }

    /**
     * This method handles the event generated by "Exit" button
     */
    final void buttonExitMouseReleased(MouseEvent e) {
        //  set the frame invisible
        setVisible(false);
        //  dispose the frame completely
        dispose();
        // kill this applet
        CyleNiaClientApplet.exit();
    }

    /**
     * This method handles the event generated by "Help" button
     */
    final void buttonHelpMouseReleased(MouseEvent e) {
        // ask cyleNiaManager to show the Help window
        aCyleNiaManager.showHelp();
    }

    /**
     * This method handles the event generated by "Search" button
     */
    final void buttonSearchMouseReleased(MouseEvent e) {
        // set the status message to " "
        labelDownLoadMessage.setText("  ");
        // set the frame invisible
        setVisible(false);
        // dispose the frame completely
        dispose();
        // ask cyleNiaManager to show SearchResultFrame 
        aCyleNiaManager.showSearchResultFrame();
    }

    /**
     * This method handles the event generated by "Submit a comment" button
     */
    final void buttonSubmitCommentMouseReleased(MouseEvent e) {
        // set the status message to " "
        labelDownLoadMessage.setText("  ");
        // set the frame invisible
        setVisible(false);
        // dispose the frame completely
        dispose();
        // create a instance of comment object
        Comment aComment = new Comment();
        // set the noticeID which is going to be the notice id of the notice that is being viewed
        aComment.setNoticeID(aNotice.getNoticeID());
        // ask cyleNiaManager to show the comment support frame
        aCyleNiaManager.showCommentMessageFrame(aComment);
    }

    /**
     * This method handles the event generated by "Submit a notice" button
     */
    final void buttonSubmitNoticeMouseReleased(MouseEvent e) {
        // set the status message to " "
        labelDownLoadMessage.setText("  ");
        // set the frame invisible
        setVisible(false);
        // dispose the frame completely
        dispose();
        // ask cyleNiaManager to show the notice support frame
        aCyleNiaManager.showNoticeMessageFrame();
    }

    /**
     * This method handles the event generated by "Go to main window" button
     */
    final void buttonToMainMouseReleased(MouseEvent e) {
        // set the frame invisible
        setVisible(false);
        // dispose the frame completely
        dispose();
        // ask cyleNiaManager to show main window
        aCyleNiaManager.showMainFrame();
    }

    /**
     * This method tries to download the comments which belong to a selected notice.
     * Methods trries to down load the comments only when the comments are not
     * already downloaded
     */
    private void downLoadComments() {
        // if the comments are already downloaded
        if (!aNotice.getCommentsVector().isEmpty()) {
            // set the download message
            labelDownLoadMessage.setText("Comments already downloaded  ");
        } else {
            // since the comments are not downloaded yet,
            // disable all the components
            setComponentsEnabled(false);
            // update listSelectedNum which now becomes the selected notice number
            listSelectedNum = listNotice.getSelectedIndex();
            // set aNotice which is now going to be the selected notice
            aNotice =
                (Notice) noticeVector.elementAt(listNotice.getSelectedIndex());
            // create a instance of a Notice object
            Notice aNotice2 = new Notice();
            // set the id of the notice from which we wanna have comments
            aNotice2.setNoticeID(aNotice.getNoticeID());
            // create a instance of DataObject object
            DataObject aDataObject = new DataObject();
            //  put aNotice2 into aDataObject
            aDataObject.setNotice(aNotice2);
            // ask cyleNiaManager to down load comments
            aCyleNiaManager.downLoadComments(aDataObject);
        }
    }

    /**
     * This method handles the event generated by "exiting" the frame.
     */
    final void exitForm(WindowEvent e) {
        // set the frame invisible
        setVisible(false);
        // dispose the frame completely
        dispose();
        // kill this application
        CyleNiaClientApplet.exit();
    }

    /**
     * This method shows or clears the downloading message in labelDownLoadMessage.
     * @param	yesNo	true shows the downloading message, false clears it
     */
    public synchronized void flick(boolean yesNo) {
        //set the color of the message
        labelDownLoadMessage.setForeground(Color.red);
        // if yesNo is true
        if (yesNo) {
            // display the downloading message
            labelDownLoadMessage.setText("Downloading");
        } else {
            // clear the message
            labelDownLoadMessage.setText("   ");
        }
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        //<editor-fold defaultstate="collapsed" desc="Creating a form">

        setBackground(Color.white);
        setTitle("CyleNia Download With ID Window");
        // Closing the window goes through exitForm, which ends the whole applet rather than only
        // hiding this frame.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exitForm(evt);
            }
        });


        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="Code for this Container">

        setLayout(new BorderLayout());
        this.setBackground(Color.white);
        // pack() runs after this in both constructors and resizes the frame to its preferred size,
        // so this size does not last past construction.
        this.setSize(this.getMaximumSize());

        //<editor-fold defaultstate="collapsed" desc="Panel North">

        panelNorth = new Panel();
        panelNorth.setLayout(new BorderLayout());
        add(panelNorth, "North");


        labelSubmissionID = new Label();
        labelSubmissionID.setText("Submission ID    ");
        labelSubmissionID.setForeground(new Color(0, 0, 153));
        panelNorth.add(labelSubmissionID, "West");

        textSubmissionID = new TextField();
        textSubmissionID.requestFocus();
        textSubmissionID.setBackground(Color.white);
        // Key releases here call textSubmissionIDKeyReleased, which enables the Download button.
        textSubmissionID.addKeyListener(new NoticesWithIDFrameSubmissionIDKeyListener(this));

        panelNorth.add(textSubmissionID, "Center");

        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="Panel South">

        setSouthPanel();

        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="Panel Center">

        panelCenter = new Panel();
        // Two equal cells, filled in the order they are added. setNoticePanel runs before
        // setCommentPanel, so notices are on the left and comments on the right; swapping those
        // calls swaps the halves.
        panelCenter.setLayout(new GridLayout(1, 2));
        add(panelCenter, "Center");


        //</editor-fold>

        //</editor-fold>

        // setNoticePanel
        setNoticePanel();
        // setCommentPanel
        setCommentPanel();

    }

    /**
     * This method handles the event generated by listing up comment list with keys.
     */
    final void listCommentsKeyReleased(KeyEvent e) {
        // set the status message to " "
        labelDownLoadMessage.setText("  ");
        // set aComment which is now going to be the selected comment
        aComment =
            (Comment) aNotice.getCommentsVector().elementAt(
                listComments.getSelectedIndex());
        // show the comment
        textAreaComment.setText(aComment.getComment());
    }

    /**
     * This method handles the event generated by listing up comment list with mouse click.
     */
    final void listCommentsMouseReleased(MouseEvent e) {
        // set the status message to " "
        labelDownLoadMessage.setText("  ");
        // set aComment which is now going to be the selected comment
        aComment =
            (Comment) aNotice.getCommentsVector().elementAt(
                listComments.getSelectedIndex());
        // show the comment
        textAreaComment.setText(aComment.getComment());
    }

    /**
     * This method handles the event generated by listing up notice list with keys. 
     */
    final void listNoticeKeyReleased(KeyEvent e) {
        // set the status message to " "
        labelDownLoadMessage.setText("  ");

        // if the enter key was pressed
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            // if the selected notice does not have any comments
            if (Integer.parseInt(labelNumberComments.getText()) == 0) {
                // tell the user that there are no comments
                labelDownLoadMessage.setText(
                    "This notice does not have any comment");
            } else {
                // else try to download comments
                downLoadComments();
            }
        }
        // if another key was pressed
        else {
            // if another notice of the notice list was selected
            if (listSelectedNum != listNotice.getSelectedIndex()) {
                // update listSelectedNum which now becomes the selected notice number
                listSelectedNum = listNotice.getSelectedIndex();
                // set aNotice which is now going to be the selected notice
                aNotice =
                    (Notice) noticeVector.elementAt(listNotice.getSelectedIndex());
                //get and set the notice content
                textAreaNotice.setText(aNotice.getNotice());
                // get and set the number of comment 
                labelNumberComments.setText(
                    Integer.toString(aNotice.getCommentsNum()));

                // if there are not any comments 
                if (aNotice.getCommentsVector().isEmpty()) {
                    // clear textAreaComment
                    textAreaComment.setText("");
                    // clear listComment
                    listComments.removeAll();
                    // enable all the components of this frame
                    setComponentsEnabled(true);
                    // Components were enabled just above, so this return only skips the second
                    // enabling call after the if.
                    return;
                } else {
                    // there are comments
                    // get an enumeration of comment objects
                    Enumeration theEnum =
                        aNotice.getCommentsVector().elements();
                    // clear listComments
                    listComments.removeAll();
                    // add the elements of the comments vector into listComments 
                    while (theEnum.hasMoreElements()) {
                        // Titles are added in vector order, so row i of listComments is element i
                        // of the comments vector. The comment list handlers rely on this to look
                        // up the selected comment. The loop leaves aComment on the last comment,
                        // and it is reset to the first one just below.
                        aComment = (Comment) theEnum.nextElement();
                        listComments.add(aComment.getTitle());
                    }
                    // select the top comment
                    listComments.select(0);
                    // set aComment which is now going to be the selected comment
                    aComment =
                        (Comment) aNotice.getCommentsVector().elementAt(0);
                    // show the comment's content
                    textAreaComment.setText(aComment.getComment());
                    // set the number of comments
                    labelNumberComments.setText(
                        Integer.toString(aNotice.getCommentsVector().size()));
                }

            }
            // enable all the components of this frame
            setComponentsEnabled(true);

        }
    }

    /**
     * This method handles the event generated by listing up notice list with mouse. 
     */
    final void listNoticeMouseReleased(MouseEvent e) {
        // set the status message to " "
        labelDownLoadMessage.setText("  ");
        // if the list is double clicked
        if (e.getClickCount() == 2) {
            // if the selected notice does not have any comments
            if (Integer.parseInt(labelNumberComments.getText()) == 0) {
                // tell the user that there are no comments
                labelDownLoadMessage.setText(
                    "This notice does not have any comment");
            } else {
                // else try to down load the comments
                downLoadComments();
            }
        }
        // if a notice is clicked only once
        else {
            // if another notice of the notice list was selected
            if (listSelectedNum != listNotice.getSelectedIndex()) {
                // update listSelectedNum which now becomes the selected notice number
                listSelectedNum = listNotice.getSelectedIndex();
                // set aNotice which is now going to be the selected notice
                aNotice =
                    (Notice) noticeVector.elementAt(listNotice.getSelectedIndex());
                //get and set the notice content
                textAreaNotice.setText(aNotice.getNotice());
                // get and set the number of comment 
                labelNumberComments.setText(
                    Integer.toString(aNotice.getCommentsNum()));

                // if there are not any comments 
                if (aNotice.getCommentsVector().isEmpty()) {
                    // clear textAreaComment
                    textAreaComment.setText("");
                    // clear listComment
                    listComments.removeAll();
                } else {
                    // there are comments
                    // get an enumeration of comment objects
                    Enumeration theEnum =
                        aNotice.getCommentsVector().elements();
                    // clear listComments
                    listComments.removeAll();
                    // add the elements of the comments vector into listComments 
                    while (theEnum.hasMoreElements()) {
                        // As in listNoticeKeyReleased, row i of listComments is comment i. The
                        // first comment then replaces the last one left in aComment.
                        aComment = (Comment) theEnum.nextElement();
                        listComments.add(aComment.getTitle());
                    }
                    // select the top comment
                    listComments.select(0);
                    // set aComment which is now going to be the selected comment
                    aComment =
                        (Comment) aNotice.getCommentsVector().elementAt(0);
                    // show the comment's content
                    textAreaComment.setText(aComment.getComment());
                    // set the number of comments
                    labelNumberComments.setText(
                        Integer.toString(aNotice.getCommentsVector().size()));
                }
                // enable all the components of this frame
                setComponentsEnabled(true);
            }
        }
    }

    /**
     * The main method of this cyleNiaClientApplet window. 
     * Once a main method is created, this cyleNiaClientApplet window can run as 
     * an independentl application, i.e., can work without an applet shell.
     */
    public static void main(String args[]) {
        // create a object of itself
        new NoticesWithIDFrame().show();
    }

    /**
     * run this Frame.
     */
    public void run() {
        // make this frame visible
        this.setVisible(true);
    }

    /**
     * Creating Comment Panel.
     */
    private void setCommentPanel() {
        //<editor-fold defaultstate="collapsed" desc="Panel Comments">

        panelComments = new Panel();
        panelComments.setLayout(new BorderLayout());

        //<editor-fold defaultstate="collapsed" desc="Panel1 North of Panel Comments">

        panel1 = new Panel();
        panel1.setLayout(new BorderLayout());

        //<editor-fold defaultstate="collapsed" desc="panel 8 in Panel 1 North of Panel Comments">

        panel8 = new Panel();
        panel8.setLayout(new BorderLayout());

        //<editor-fold defaultstate="collapsed" desc="panel 11 Center of Panel Comments">

        panel11 = new Panel();
        panel11.setLayout(new BorderLayout());

        //<editor-fold defaultstate="collapsed" desc="label1 in Panel1 North of Panel Comments">

        label1 = new Label();
        label1.setText("Comments list");
        panel1.add(label1, "Center");

        //</editor-fold>
        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="Label10 in panel8 in Panel1 North of Panel Comments">

        label10 = new Label();
        label10.setText("Number of comments");
        label10.setForeground(new Color(0, 0, 153));
        panel8.add(label10, "West");


        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="labelNumberComments in panel8 in Panel1 North of Panel Comments">

        labelNumberComments = new Label();
        // The notice list handlers read this label with Integer.parseInt, so it must always hold a
        // plain integer. Text that is not a number would throw NumberFormatException on Enter or a
        // double click.
        labelNumberComments.setText("0");
        labelNumberComments.setForeground(new Color(0, 0, 102));
        panel8.add(labelNumberComments, "Center");

        //</editor-fold>

        panel1.add(panel8, "North");

        //</editor-fold>

        panelComments.add(panel1, "North");


        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="listComments in Panel1 North of Panel Comments">

        listComments = new List();
        // Disabled for the same reason as listNotice: its handlers index the comments vector of
        // aNotice, which is null at first.
        listComments.setEnabled(false);
        // Both the key and the mouse listener show the comment at the selected row, so the rows
        // must stay in vector order whichever way the user moves through the list.
        listComments.addKeyListener(new NoticesWithIDFrameCommentsKeyListener(this));
        listComments.addMouseListener(new NoticesWithIDFrameCommentsMouseListener(this));

        // listComments sits under the label and the comment count in panel1, above the comment
        // text area in the center.
        panel1.add(listComments, "South");

        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="Panel11 Center of Panel Comments">

        textAreaComment = new TextArea();
        textAreaComment.setColumns(30);
        textAreaComment.setRows(20);
        textAreaComment.setEditable(false);
        panel11.add(textAreaComment, "Center");

        label2 = new Label();
        label2.setText("Comment content");
        panel11.add(label2, "North");

        panelComments.add(panel11, "Center");

        //</editor-fold>

        //</editor-fold>

        this.panelCenter.add(this.panelComments);
    }

    /**
     * This method sets the downloaded comments into the selected notice and shows them.
     * @param	aDataObject	the DataObject whose notice keeps only the comments of
     *						a notice
     */
    public void setComments(DataObject aDataObject) {
        // stop the download timer
        if (aCyleNiaTimer != null) {
            // As in setParam, end the timer and drop it so the next Download press starts a fresh
            // one.
            aCyleNiaTimer.endIt();
            aCyleNiaTimer = null;
        }

        // Delete the message such like "Downloading!"
        labelDownLoadMessage.setText("   ");
        // update the comments vector of the notice whose comments has just been downloaded
        aNotice.setCommentVector(
            aDataObject.getNotice().getCommentsVector());
        // clear listComments
        listComments.removeAll();
        // get an enumeration of comment objects of the notice
        Enumeration theEnum = aNotice.getCommentsVector().elements();
        // add the elements of the comments vector into listComments
        while (theEnum.hasMoreElements()) {
            // Row i of listComments is element i of the new comments vector, which the comment
            // list handlers index by selected row.
            aComment = (Comment) theEnum.nextElement();
            listComments.add(aComment.getTitle());
        }
        // select the top comment
        listComments.select(0);
        // update aComment the selected comment
        // it happens to be the first comment
        aComment =
            (Comment) aNotice.getCommentsVector().elementAt(
                0);
        // show the comment's content
        textAreaComment.setText(aComment.getComment());
        // set the number of comment
        labelNumberComments.setText(
            Integer.toString(aNotice.getCommentsVector().size()));

        // enable all the components of this frame
        setComponentsEnabled(true);
    }

    /**
     * Enable or disable the buttons and lists of this frame.
     * @param	yesNo	true - enable the components; false - disable the components
     */
    private void setComponentsEnabled(boolean yesNo) {
        // This turns on every button, including Download and Submit a comment, which start
        // disabled. A caller that needs one of them off must disable it afterwards, as setParam
        // does.
        buttonDownLoadNotices.setEnabled(yesNo);
        buttonDownLoad.setEnabled(yesNo);
        buttonSearch.setEnabled(yesNo);
        buttonSubmitNotice.setEnabled(yesNo);
        buttonSubmitComment.setEnabled(yesNo);
        buttonToMain.setEnabled(yesNo);
        buttonHelp.setEnabled(yesNo);
        buttonAbout.setEnabled(yesNo);
        buttonExit.setEnabled(yesNo);
        listNotice.setEnabled(yesNo);
        listComments.setEnabled(yesNo);
    }

    /**
     * This method set this frame at the center of the screen
     */
    public void setInPlace() {
        // get a toolkit object
        Toolkit theTool = Toolkit.getDefaultToolkit();
        // get a screen dimension
        Dimension aDimension = theTool.getScreenSize();
        // set this window in the center of the screen
        setLocation(
            (aDimension.width - this.getSize().width) / 2,
            (aDimension.height - this.getSize().height) / 2);
    }

    /**
     *  Creatig Message Frame
     */
    private void setMessageFrame() {
    }

    /**
     * Creating NoticePanel
     */
    private void setNoticePanel() {
        //<editor-fold defaultstate="collapsed" desc="Panel Notice">

        panelNotice = new Panel();
        panelNotice.setLayout(new BorderLayout());

        //<editor-fold defaultstate="collapsed" desc="Panel 2 in panel Notice">

        panel2 = new Panel();
        panel2.setLayout(new BorderLayout());

        label4 = new Label();
        label4.setText("Notices list");
        panel2.add(label4, "North");

        panelNotice.add(panel2, "North");

        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="listNotice in Panel 2">

        listNotice = new List();
        listNotice.setFont(new Font("dialog", Font.BOLD, 12));
        // Disabled until setComponentsEnabled(true) runs after a download, since its handlers
        // index noticeVector, which starts empty.
        listNotice.setEnabled(false);
        // Enter or a double click asks for the comments of the selected notice. Any other key or a
        // single click shows the newly selected notice.
        listNotice.addKeyListener(new NoticesWithIDFrameNoticeKeyListener(this));
        listNotice.addMouseListener(new NoticesWithIDFrameNoticeMouseListener(this));

        panel2.add(listNotice, "Center");

        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="Panel3 in Panel Notice">

        panel3 = new Panel();
        panel3.setLayout(new BorderLayout());

        //<editor-fold defaultstate="collapsed" desc="Panel4 of Panel 3 in panel Notice">

        panel4 = new Panel();
        panel4.setLayout(new BorderLayout());

        textAreaNotice = new TextArea();
        // GridLayout gives both halves the same width, so these 60 columns, against 30 for the
        // comment area, only change the preferred size that pack() works out.
        textAreaNotice.setColumns(60);
        textAreaNotice.setRows(30);
        textAreaNotice.setEditable(false);
        panel4.add(textAreaNotice, "Center");

        label3 = new Label();
        label3.setText("Notice Content");
        panel4.add(label3, "North");

        panel3.add(panel4, "Center");

        //</editor-fold>

        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="Panel 17 in panel3 in  panel Notice">

        panel17 = new Panel();
        panel17.setLayout(new BorderLayout());

        //<editor-fold defaultstate="collapsed" desc="Panel16 in panel17 of in panel3 in  panel Notice">

        panel16 = new Panel();
        panel16.setLayout(new GridLayout(4, 1));

        panel17.add(panel16, "Center");

        //</editor-fold>

        //</editor-fold>

        panel3.add(panel17, "North");

        panelNotice.add(panel3, "Center");

        //</editor-fold>

        this.panelCenter.add(this.panelNotice);
    }

    /**
     * This method set notice list after notices are downloaded
     * @param	aDataObject	the DataObject holding the downloaded notice
     */
    public void setParam(DataObject aDataObject) {
        // stop the download timer
        if (aCyleNiaTimer != null) {
            // The reply has arrived, so the timer started by the Download press is ended and the
            // field is dropped. The next press then finds null and starts one fresh timer instead
            // of ending this one again.
            aCyleNiaTimer.endIt();
            aCyleNiaTimer = null;
        }

        // clear Download message
        labelDownLoadMessage.setText("  ");
        // put downloaded notice into Notice 
        aNotice = aDataObject.getNotice();
        // now set down loaded notice and its comments as long as it has them
        if (aNotice != null) {
            // add the notice into a vector object
            noticeVector.addElement(aNotice);
            // add the notice title to the notice list
            listNotice.add(aNotice.getTitle());
            // select it
            listNotice.select(noticeVector.size() - 1);
            // listSelectedNum must follow the row selected here, because the single-click and key
            // handlers redraw a notice only when the selected row differs from it. A stale value
            // would make them skip a redraw or repeat one.
            listSelectedNum = noticeVector.size() - 1;
            // set aNotice to the notice just added to the list
            aNotice = (Notice) noticeVector.elementAt(noticeVector.size() - 1);
            // get the selected notice
            textAreaNotice.setText(aNotice.getNotice());
            // get the number of comments of the selected notice
            labelNumberComments.setText(Integer.toString(aNotice.getCommentsNum()));
            // clear listComments
            listComments.removeAll();
            // if there are no comments attached to the notice
            if (aNotice.getCommentsVector().isEmpty()) {
                // clear textAreaComment
                textAreaComment.setText("");
                // enable all the components of this frame
                setComponentsEnabled(true);
                // jump out the method
                return;
            } else {
                // get an enumeration of comment objects of the notice
                Enumeration theEnum = aNotice.getCommentsVector().elements();
                // add the elements of the comments vector into listComments
                while (theEnum.hasMoreElements()) {
                    // Row i of listComments is element i of the comments vector. aComment ends on
                    // the last comment and is reset to the first below.
                    aComment = (Comment) theEnum.nextElement();
                    listComments.add(aComment.getTitle());
                }
                // select the top comment
                listComments.select(0);
                // update aComment the selected comment
                // it happens to be the first comment
                aComment = (Comment) aNotice.getCommentsVector().elementAt(0);
                // show the comment's content
                textAreaComment.setText(aComment.getComment());
                // set the number of comment
                labelNumberComments.setText(Integer.toString(aNotice.getCommentsVector().size()));
                // enable all the components of this frame
                setComponentsEnabled(true);
            }

            noticeKeyVector = aDataObject.getNoticeKeyVector();
            // set Download Message
            labelDownLoadMessage.setText("   ");
        } else {
            // Enable everything first, so the lines below only have to switch off what cannot work
            // yet.
            setComponentsEnabled(true);
            // aNotice was set to null above. If no notice has ever been downloaded, the comment
            // button and both lists are switched off again right after being enabled, because the
            // comment button reads aNotice and the list handlers index noticeVector. Otherwise
            // aNotice is set back to the row that is still selected.
            if (noticeVector.isEmpty()) {
                // no notice to comment on or to pick
                buttonSubmitComment.setEnabled(false);
                listNotice.setEnabled(false);
                listComments.setEnabled(false);
            } else {
                // the notice shown stays the current one
                aNotice = (Notice) noticeVector.elementAt(listSelectedNum);
            }
            // Set last so it stays visible. It is shown whether or not earlier notices remain in
            // the list.
            labelDownLoadMessage.setText("Did not find any notices or comments.  ");
        }

    } // end setParam

    /**
     * Creating SouthPanel.
     */
    private void setSouthPanel() {
        //<editor-fold defaultstate="collapsed" desc="Panel South">

        panelSouth = new Panel();
        panelSouth.setLayout(new BorderLayout());

        labelDownLoadMessage = new Label();
        labelDownLoadMessage.setForeground(Color.red);
        labelDownLoadMessage.setText("   ");
        // The message label sits in the north slot above the button grid. flick, showTime and the
        // handlers all write their status text into it.
        panelSouth.add(labelDownLoadMessage, "North");

        panelButton = new Panel();
        // Nine buttons fill the three by three grid row by row in the order they are added below.
        // Download, Submit a Notice and Submit a comment form the first row; Search, Go to notice
        // window and Main Window the second; Help, About and Exit the third. A tenth button would
        // make GridLayout add a fourth column.
        panelButton.setLayout(new GridLayout(3, 3));

        //<editor-fold defaultstate="collapsed" desc="buttons in panel South">

        //<editor-fold defaultstate="collapsed" desc="buttonDownLoad in panel South">

        buttonDownLoad = new Button();
        // Starts disabled until a key is released in the submission id field; see
        // textSubmissionIDKeyReleased.
        buttonDownLoad.setEnabled(false);
        buttonDownLoad.setLabel("Download");
        buttonDownLoad.addMouseListener(new NoticesWithIDFrameDownLoadListener(this));

        panelButton.add(buttonDownLoad);

        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="buttonSubmitNotice in panel South">

        buttonSubmitNotice = new Button();
        buttonSubmitNotice.setLabel("Submit a Notice");
        buttonSubmitNotice.addMouseListener(new NoticesWithIDFrameSubmitNoticeListener(this));

        panelButton.add(buttonSubmitNotice);

        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="buttonSubmitComment in panel South">

        buttonSubmitComment = new Button();
        buttonSubmitComment.setLabel("Submit a comment");
        // Stays disabled until a notice has been shown, because its handler reads the id of
        // aNotice, which is null until then.
        buttonSubmitComment.setEnabled(false);
        buttonSubmitComment.addMouseListener(new NoticesWithIDFrameSubmitCommentListener(this));
        panelButton.add(buttonSubmitComment);

        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="buttonSearch in panel South">

        buttonSearch = new Button();
        buttonSearch.setLabel("Search notices / comments");
        buttonSearch.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent evt) {
                buttonSearchMouseReleased(evt);
            }
        });

        panelButton.add(buttonSearch);

        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="buttonDownLoadNotices in panel South">

        buttonDownLoadNotices = new Button();
        buttonDownLoadNotices.setLabel("Go to notice window");
        buttonDownLoadNotices.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent evt) {
                buttonDownLoadNoticesMouseReleased(evt);
            }
        });

        panelButton.add(buttonDownLoadNotices);

        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="buttonToMain in panel South">

        buttonToMain = new Button();
        buttonToMain.setLabel("Main Window");
        buttonToMain.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent evt) {
                buttonToMainMouseReleased(evt);
            }
        });

        panelButton.add(buttonToMain);

        //</editor-fold>

        buttonHelp = new Button();
        buttonHelp.setLabel("Help");
        buttonHelp.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent evt) {
                buttonHelpMouseReleased(evt);
            }
        });

        panelButton.add(buttonHelp);

        //<editor-fold defaultstate="collapsed" desc="buttonAbout in panel South">

        buttonAbout = new Button();
        buttonAbout.setLabel("About");
        buttonAbout.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent evt) {
                buttonAboutMouseReleased(evt);
            }
        });

        panelButton.add(buttonAbout);

        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="buttonExit in panel South">

        buttonExit = new Button();
        buttonExit.setLabel("Exit");
        buttonExit.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent evt) {
                buttonExitMouseReleased(evt);
            }
        });

        panelButton.add(buttonExit);

        //</editor-fold>

        //</editor-fold>

        panelSouth.add(panelButton, "South");

        //</editor-fold>

        add(panelSouth, "South");
    }

    /**
     * This method shows the downloading message together with the current time
     * in labelDownLoadMessage.
     */
    public synchronized void showTime() {
        // display the downloading message with the current time
        labelDownLoadMessage.setText("Downloading    " + new Date().toString());
    }

    /**
     * This method allows a button turn on when something is typed into
     * the textSubmissionID.
     */
    final void textSubmissionIDKeyReleased(KeyEvent e) {
        // Any key released in the field turns Download on. After that, only setComponentsEnabled
        // changes its state.
        buttonDownLoad.setEnabled(true);
    }
}

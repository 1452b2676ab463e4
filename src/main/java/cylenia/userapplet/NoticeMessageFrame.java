package cylenia.userapplet;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import cylenia.DataObject;
import cylenia.Notice;

/**
 * <p>Title: CyleNia: NoticeMessageFrame.java</p>
 * <p>Description: Java class for providing a user interface for submitting a notice.</p>
 *
 */
public class NoticeMessageFrame extends Frame implements java.lang.Runnable
{
/**
 * Defining a class variable for providing a user interface display.
 * <hr>
 */
  private Label labelWarning1;
  private Label labelWarning2;
  private Panel panelWarning;
  private Panel panel1;
  private Label label1;
  private TextField textFieldTitle;
  private Panel panel2;
  private Label label2;
  private TextArea textAreaContent;
  private Panel panel3;
  private Button buttonSubmit;
  private Button buttonCancel;
/**
 * Defining a class variable for providing a reference from a calling object.
 * <hr>
 */
  CyleNiaManager aCyleNiaManager = null;
/**
 * NoticeMessageFrame object default constructor; invokes the default java.awt.Frame constructor
 * <p><b>Description</b></p>
 * <p>Default constructor for the NoticeMessageFrame object.</p>
 * <p></p>
 *
 */
  public NoticeMessageFrame()
  {
    initComponents();
    // pack() must follow initComponents() so it sizes the laid-out components, and must come
    // before setInPlace(), which centres using getSize(); an unpacked frame has zero size and
    // would not be centred.
    pack();
    // For a 1024x768 screen and a packed 400x300 frame, the frame is placed at (312, 234); a frame
    // larger than the screen gets negative coordinates.
    setInPlace();
  }
/**
 * NoticeMessageFrame object constructor; this constructor has a reference from
 * the object calling NoticeMessageFrame
 * <p><b>Description</b></p>
 * <p>Constructor for the NoticeMessageFrame object.</p>
 * <p></p>
 * @param aCyleNiaManager    input, the reference from the calling object
 *
 */
  public NoticeMessageFrame(CyleNiaManager aCyleNiaManager)
  {
    // Stored before the UI is built; the default constructor leaves it null, which the Cancel
    // handler allows for.
    this.aCyleNiaManager = aCyleNiaManager;
    initComponents();
    // Same order as the default constructor: the frame is packed before its size is read for
    // centring.
    pack();
    setInPlace();
  }
/**
 * Get executed when buttonCancel is clicked.
 * <p><b>Description</b></p>
 * <p>This method is a class method executed in the event of
 * clicking the 'Cancel' button.</p>
 * <p></p>
 * @param event     input, the MouseEvent parameter
 *
 */
  final void buttonCancelMouseReleased(MouseEvent event)
  {
    setVisible(false);
    dispose();
    // A frame created without a manager, as main does, simply closes without bringing back a main
    // frame.
    if (this.aCyleNiaManager != null)
      this.aCyleNiaManager.showMainFrame();
  }
/**
  Get executed when the submit button is clicked on.
 * <p><b>Description</b></p>
 * <p>This is a class wrapper procedure invoked in the NoticeMessageFrame
  	class when the submit button is clicked on.  The procedure executes the
  	following steps:  1) hide the window 2) create a new Notice object
  	3) build the notice object using the textFieldTitle, textAreaContent and
  	UserData object 4) create a new DataObject container object
  	and put the notice object in the container 5) call the
  	dispose() method to close this form 6)
  	call the submitNotice method passing the container object
  	containing the notice.
 * <p></p>
 * @param event     input, the MouseEvent parameter
 *
 */
  final void buttonSubmitMouseReleased(MouseEvent event)
  {
    //1) hide the window
    setVisible(false);
    //2) create a new Notice object
    Notice aNotice = new Notice();
    //3) build the notice object using the textFieldTitle, textAreaContent and UserData object
    aNotice.setSubmitterName(CyleNiaManager.getUserData().getUserName());
    // Submitter name and email are read from the shared user data at the moment of submitting, not
    // when the frame was built.
    aNotice.setSubmitterEmail(CyleNiaManager.getUserData().getUserEmail());
    aNotice.setTitle(this.textFieldTitle.getText());
    aNotice.setContent(this.textAreaContent.getText());
    //4) create a new DataObject container object and put the notice object in the container
    DataObject requestObject = new DataObject();
    requestObject.setNotice(aNotice);
    // The request carries the whole user data object alongside the notice, not just the name and
    // email copied into it.
    requestObject.setUserData(CyleNiaManager.getUserData());
    //5) call the dispose() method to close this form
    dispose();
    //6) call the submitNotice method passing the container object containing the notice
    this.aCyleNiaManager.submitNotice(requestObject);
  }

/**
 * Get executed when the Form is closed.
 * <p><b>Description</b></p>
 * <p>This class method is invoked when the user closes the form.</p>
 * <p></p>
 * @param event     input, the WindowEvent parameter
 *
 */
  final void exitForm(WindowEvent event)
  {
    // Unlike Cancel, closing the window does not show the main frame again.
    setVisible(false);
    dispose();
  }
/**
 * This is a initialization method for setting up
 * <p><b>Description</b></p>
 * <p>This is a helper method called by the form constructor to layout
  	visual components.</p>
 * <p></p>
 *
 */
  private void initComponents()
  {
    setBackground(Color.lightGray);
    setTitle("Submit A Notice Window");
    // An AWT Frame ignores its close box unless a listener handles it; this one routes the close
    // to exitForm.
    addWindowListener(new NoticeMessageFrameWindowListener(this));

    setLayout(new BorderLayout());
    this.panel1 = new Panel();
    this.panel1.setLayout(new BorderLayout());
    this.label1 = new Label();
    this.panelWarning = new Panel();
    this.panelWarning.setLayout(new BorderLayout());
    this.labelWarning1 = new Label();
    this.labelWarning1.setText("This is not a secure connection.");
    this.labelWarning1.setForeground(Color.red);
    this.panelWarning.add(this.labelWarning1, BorderLayout.NORTH);
    this.labelWarning2 = new Label();
    this.labelWarning2.setText("Please do not post any confidential data.");
    this.labelWarning2.setForeground(Color.red);
    this.panelWarning.add(this.labelWarning2, BorderLayout.SOUTH);
    this.panel1.add(this.panelWarning, BorderLayout.NORTH);
    this.label1.setText("Notice title");
    this.panel1.add(this.label1, BorderLayout.WEST);
    this.textFieldTitle = new TextField();
    this.textFieldTitle.setBackground(Color.white);
    // Every key release in the title rechecks both fields, so Submit follows the current text.
    this.textFieldTitle.addKeyListener(new NoticeMessageFrameTitleKeyListener(this));
    this.panel1.add(this.textFieldTitle, BorderLayout.CENTER);
    this.add(this.panel1, BorderLayout.NORTH);
    this.panel2 = new Panel();
    this.panel2.setLayout(new BorderLayout());
    this.label2 = new Label();
    this.label2.setText("Notice content");
    this.panel2.add(this.label2, BorderLayout.NORTH);
    this.textAreaContent = new TextArea();
    this.textAreaContent.setBackground(Color.white);
    this.textAreaContent.addKeyListener(new NoticeMessageFrameContentKeyListener(this));
    this.panel2.add(this.textAreaContent, BorderLayout.CENTER);
    this.add(this.panel2, BorderLayout.CENTER);
    this.panel3 = new Panel();
    // One row of two equal cells, so Submit and Cancel get the same width.
    this.panel3.setLayout(new GridLayout(1, 2));
    this.buttonSubmit = new Button();
    // Submit starts disabled because both fields start empty; only the key-release handlers enable
    // it, once both fields hold text.
    this.buttonSubmit.setEnabled(false);
    this.buttonSubmit.setLabel("Submit");
    this.buttonSubmit.addMouseListener(new NoticeMessageFrameSubmitListener(this));
    this.panel3.add(this.buttonSubmit);
    this.buttonCancel = new Button();
    this.buttonCancel.setLabel("Cancel");
    this.buttonCancel.setName("");
    this.buttonCancel.addMouseListener(new NoticeMessageFrameCancelListener(this));
    this.panel3.add(this.buttonCancel);
    this.add(this.panel3, BorderLayout.SOUTH);
  }

/**
 * This is main routine for the form.
 * <p><b>Description</b></p>
 * <p>This method is the main driver.</p>
 * <p></p>
 * @param args    input, parameters received from the command line
 *
 */
  public static void main(String[] args)
  {
    (new NoticeMessageFrame()).show();
  }

  public void run()
  {
    // run() only shows the frame, so the frame can be passed to anything that accepts a Runnable.
    this.setVisible(true);
  }

/**
 * This method is a helper routine for set the display
 * <p><b>Description</b></p>
 * <p>This method sets the display position of the form.</p>
 * <p></p>
 *
 */
  public void setInPlace()
  {
    // Set the location of the component.
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // The half of the actual displayable size of the screen is considered
    // to locate the center of the frame around there.
    setLocation(
        (screenSize.width - this.getSize().width) / 2,
        (screenSize.height - this.getSize().height) / 2
    );
  }
/**
 * Get executed when the Notice Content field is updated..
 * <p><b>Description</b></p>
 * <p>This class method is invoked as the user types in the Notice
  	Content field.</p>
 * <p></p>
 * @param event     input, the KeyEvent parameter
 *
 */
  final void textAreaContentKeyReleased(KeyEvent event)
  {
    // enable the submit notice button only while there is text in the notice title and notice content fields
    this.buttonSubmit.setEnabled( (this.textAreaContent.getText().length() > 0) && (this.textFieldTitle.getText().length() > 0) );
  }
/**
 * Get executed when the Notice Title field is updated..
 * <p><b>Description</b></p>
 * <p>This class method is invoked as the user types in the Notice
  	Title field.</p>
 * <p></p>
 * @param event     input, the KeyEvent parameter
 *
 */
  final void textFieldTitleKeyReleased(KeyEvent event)
  {
    // enable the submit notice button only while there is text in the notice title and notice content fields
    this.buttonSubmit.setEnabled( (this.textAreaContent.getText().length() > 0) && (this.textFieldTitle.getText().length() > 0) );
  }
}

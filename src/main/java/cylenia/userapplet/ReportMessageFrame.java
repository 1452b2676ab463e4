/*
 * Shows a window where the user types a subject and content for a bug report or suggestion, then
 * submits or cancels it. initComponents builds the layout and attaches listener objects that send
 * key and mouse releases back to this frame's package-private handlers. The two key handlers keep
 * Submit enabled only while both fields hold text. Submit gathers the text, the user's name and
 * email, and the provider into a BugReport, closes the window and hands the report to the
 * CyleNiaManager. Cancel closes the window and asks the manager to show its main frame.
 */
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

import cylenia.BugReport;
import cylenia.DataObject;
import cylenia.Notice;

/**
 * Bug-Report Window
 * 
 */
public class ReportMessageFrame extends Frame implements Runnable {

  private Label labelWarning1;
  private Label labelWarning2;
  private Panel panelWarning;
  private Panel panel1;
  private Panel panel2;
  private Panel panel3;
  private Label label1;
  private TextField textFieldTitle;
  private Label label2;
  private TextArea textAreaContent;
  private Button buttonSubmit;
  private Button buttonCancel;
  /**
   * Stays null when the no-argument constructor is used, as in main; the cancel handler checks for
   * that.
   */
  CyleNiaManager aCyleNiaManager = null;
  protected Notice aNotice = null;

  /**
   * Creates new ReportMessageFrame
   */
  public ReportMessageFrame() {
    // Components must exist before pack computes the preferred size, and pack must come before
    // setInPlace, which centres using that size.
    initComponents();
    pack();
    setInPlace();
  }

  /**
   * Creates new ReportMessageFrame
   * 
   * @param aCyleNiaManager
   *                Reference to the CyleNiaManager
   */
  public ReportMessageFrame(CyleNiaManager aCyleNiaManager) {
    this.aCyleNiaManager = aCyleNiaManager;
    initComponents();
    pack();
    setInPlace();
  }

  /**
   * Cancel Button pressed
   * 
   * @param evt
   *                MouseEvent
   */
  final void buttonCancelMouseReleased(MouseEvent evt) {

    // Hides the window first, then dispose releases its native resources.
    setVisible(false);
    dispose();

    // Without a manager (standalone run) Cancel only closes the window.
    if (aCyleNiaManager != null)
      aCyleNiaManager.showMainFrame();
  }

  /**
   * Submit Button pressed
   * 
   * @param evt
   *                MouseEvent
   */
  final void buttonSubmitMouseReleased(MouseEvent evt) {

    // Submitter name and email come from the static user data, not from this window's fields.
    BugReport aBugReport = new BugReport();

    aBugReport.setSubmitterName(CyleNiaManager.getUserData().getUserName());
    aBugReport.setSubmitterEmail(CyleNiaManager.getUserData().getUserEmail());

    aBugReport.setTitle(textFieldTitle.getText());
    aBugReport.setContent(textAreaContent.getText());

    aBugReport.setProvider(CyleNiaClientApplet.getProvider());

    // The window is closed before the report is handed to the manager.
    setVisible(false);
    dispose();

    // The report travels wrapped in a DataObject, which is what submitBugReport takes.
    DataObject aDataObject = new DataObject();
    aDataObject.setBugReport(aBugReport);

    aCyleNiaManager.submitBugReport(aDataObject);
  }

  /**
   * Exit the Window
   * 
   * @param evt
   *                WindowEvent
   */
  final void exitForm(WindowEvent evt) {

    // Unlike Cancel, closing the window this way does not bring the main frame back.
    setVisible(false);
    dispose();
  }

  /**
   * Initialize Components of GUI
   */
  private void initComponents() {

    setBackground(Color.lightGray);
    setTitle("Submit A Bug Or Suggestion Window");

    addWindowListener(new ExitWindowListener(this));

    // Frame layout: subject row with warnings above it in the north, content area in the centre,
    // buttons in the south.
    setLayout(new BorderLayout());
    panel1 = new Panel();
    panel1.setLayout(new BorderLayout());
    panelWarning = new Panel();
    // Two rows, one warning label per row.
    panelWarning.setLayout(new GridLayout(2, 1));
    labelWarning1 = new Label();
    labelWarning1.setText("This is not a secure connection.");
    labelWarning1.setForeground(Color.red);
    panelWarning.add(labelWarning1);
    labelWarning2 = new Label();
    labelWarning2.setText("Please do not send any confidential data.");
    labelWarning2.setForeground(Color.red);
    panelWarning.add(labelWarning2);
    panel1.add(panelWarning, "North");
    label1 = new Label();
    label1.setText("Subject");
    panel1.add(label1, "West");
    textFieldTitle = new TextField();
    textFieldTitle.setName("");
    textFieldTitle.setBackground(Color.white);

    // Every key release in the subject field rechecks whether Submit may be enabled.
    textFieldTitle.addKeyListener(new TitleKeyListener(this));

    panel1.add(textFieldTitle, "Center");
    add(panel1, "North");

    panel2 = new Panel();
    panel2.setLayout(new BorderLayout());
    label2 = new Label();
    label2.setText("Content");
    panel2.add(label2, "North");
    textAreaContent = new TextArea();
    textAreaContent.setBackground(Color.white);

    textAreaContent.addKeyListener(new ContentKeyListener(this));

    panel2.add(textAreaContent, "Center");
    add(panel2, "Center");

    panel3 = new Panel();
    // One row of two equal cells, Submit on the left and Cancel on the right.
    panel3.setLayout(new GridLayout(1, 2));
    buttonSubmit = new Button();
    buttonSubmit.setLabel("Submit");
    buttonSubmit.setName("buttonSubmit");
    // Submit starts disabled; only the two key handlers can enable it.
    buttonSubmit.setEnabled(false);

    buttonSubmit.addMouseListener(new SubmitMouseListener(this));

    panel3.add(buttonSubmit);
    buttonCancel = new Button();
    buttonCancel.setLabel("Cancel");

    buttonCancel.addMouseListener(new CancelMouseListener(this));

    panel3.add(buttonCancel);
    add(panel3, "South");
  }

  /**
   * Opens the window standalone
   * 
   * @param args
   *                Program Arguments
   */
  public static void main(String args[]) {
    new ReportMessageFrame().show();
  }

  /**
   * Implemented from Runnable
   */
  public void run() {
    // Running this on a thread only makes the already built window visible.
    setVisible(true);
  }

  /**
   * Window Needs to Be Centered
   */
  public void setInPlace() {

    Dimension dimScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // With a 1024x768 screen and a 400x300 window, the top-left corner lands at (312, 234).
    setLocation((dimScreenSize.width - this.getSize().width) / 2, (dimScreenSize.height - this.getSize().height) / 2);

  }

  /**
   * Key released in content; enables Submit once title and content have text
   * 
   * @param evt
   *                KeyEvent
   */
  final void textAreaContentKeyReleased(KeyEvent evt) {

    // Any character counts, including spaces. For example, title "a" with empty content leaves
    // Submit disabled.
    buttonSubmit.setEnabled(textAreaContent.getText().length() > 0 && textFieldTitle.getText().length() > 0);
  }

  /**
   * Key released in title; enables Submit once title and content have text
   * 
   * @param evt
   *                KeyEvent
   */
  final void textFieldTitleKeyReleased(KeyEvent evt) {

    // Same rule as the content handler, so it does not matter which field is filled last.
    buttonSubmit.setEnabled(textAreaContent.getText().length() > 0 && textFieldTitle.getText().length() > 0);
  }
}

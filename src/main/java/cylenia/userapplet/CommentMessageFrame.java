/*
 * A window that collects a comment's title and body and hands them, with the current user's data,
 * to CyleNiaManager for submission. initComponents builds the components, then the window is
 * packed and centred on screen. Submit starts disabled and is re-enabled only when both fields
 * hold text, which is rechecked on every key release in either field. Submit fills the Comment
 * object, wraps it in a DataObject and calls submitComment. Cancel returns to the manager's main
 * frame, while closing the window only disposes of it. run lets the frame be shown by passing it
 * as a Runnable.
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
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import cylenia.Comment;
import cylenia.DataObject;
import cylenia.Notice;

public class CommentMessageFrame extends Frame implements Runnable
{
    /**
     * Set only by the two-argument constructor. Cancel checks it for null, so a frame built with
     * no arguments can still be cancelled.
     */
    CyleNiaManager aCyleNiaManager = null;
    protected Notice aNotice = null;
    /**
     * The comment that Submit fills in and sends; set only by the two-argument constructor.
     */
    Comment aComment = null;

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

    public CommentMessageFrame() {
        initComponents();
        // Center the window
        pack();
        // Centring comes after pack because setInPlace reads getSize, which holds the packed size
        // only once pack has run.
        this.setInPlace();
    }

    public CommentMessageFrame(CyleNiaManager aCyleNiaManager, Comment aComment) {
        this.aCyleNiaManager = aCyleNiaManager;
        this.aComment = aComment;
        initComponents();
        // Center the window
        pack();
        this.setInPlace();
    }

    final void buttonCancelMouseReleased(MouseEvent event) {
        setVisible(false);
        dispose();
        if (aCyleNiaManager != null)
            aCyleNiaManager.showMainFrame();
    }

    /**
     * Hides the frame first, then copies the user fields into the comment, then disposes of the
     * frame and submits.
     */
    final void buttonSubmitMouseReleased(MouseEvent event) {
        setVisible(false);
        // Submitter name and email are read from the static CyleNiaManager.getUserData at submit
        // time, not when the frame was built.
        aComment.setSubmitterName(CyleNiaManager.getUserData().getUserName());
        aComment.setSubmitterEmail(CyleNiaManager.getUserData().getUserEmail());
        aComment.setTitle(textFieldTitle.getText());
        aComment.setContent(textAreaContent.getText());
        dispose();
        // submitComment takes a DataObject, so the comment and the user data travel together in
        // one container.
        DataObject dataObject = new DataObject();
        dataObject.setComment(aComment);
        dataObject.setUserData(CyleNiaManager.getUserData());
        aCyleNiaManager.submitComment(dataObject);
    }

    /**
     * Unlike Cancel, closing the window does not ask the manager to show the main frame again.
     */
    final void exitForm(WindowEvent event) {
	setVisible(false);
	dispose();
    }

    private void initComponents() {
        setBackground(Color.lightGray);
        setTitle("Submit A Comment Window");
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent event) {
                exitForm(event);
            }
        });
        setLayout(new BorderLayout());

        panel1 = new Panel();
        panel1.setLayout(new BorderLayout());

        panelWarning = new Panel();
        panelWarning.setLayout(new BorderLayout());

        labelWarning1 = new Label();
        labelWarning1.setText("This is not a secure connection.");
        labelWarning1.setForeground(Color.red);
        panelWarning.add(labelWarning1, BorderLayout.NORTH);

        labelWarning2 = new Label();
        labelWarning2.setText("Please do not post any confidential data.");
        labelWarning2.setForeground(Color.red);
        panelWarning.add(labelWarning2, BorderLayout.SOUTH);

        panel1.add(panelWarning, BorderLayout.NORTH);

        label1 = new Label();
        label1.setText("Comment Title");
        panel1.add(label1, BorderLayout.WEST);

        textFieldTitle = new TextField();
        textFieldTitle.setName("");
        textFieldTitle.setBackground(Color.white);
        textFieldTitle.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent event) {
                textFieldTitleKeyReleased(event);
            }
        });
        panel1.add(textFieldTitle, BorderLayout.CENTER);

        add(panel1, BorderLayout.NORTH);

        panel2 = new Panel();
        panel2.setLayout(new BorderLayout());

        label2 = new Label();
        label2.setText("Comment content");
        panel2.add(label2, BorderLayout.NORTH);

        textAreaContent = new TextArea();
        textAreaContent.setBackground(Color.white);
        textAreaContent.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent event) {
                textAreaContentKeyReleased(event);
            }
        });
        panel2.add(textAreaContent, BorderLayout.CENTER);

        add(panel2, BorderLayout.CENTER);

        panel3 = new Panel();
        panel3.setLayout(new GridLayout(1, 2));

        buttonSubmit = new Button();
        buttonSubmit.setLabel("Submit");
        buttonSubmit.setName("buttonSubmit");
	// Starts disabled. The two key handlers below enable it once both the title and the content
	// are non-empty.
	buttonSubmit.setEnabled(false);
        buttonSubmit.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent event) {
                buttonSubmitMouseReleased(event);
            }
        });
        panel3.add(buttonSubmit);

        buttonCancel = new Button();
        buttonCancel.setLabel("Cancel");
        buttonCancel.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent event) {
                buttonCancelMouseReleased(event);
            }
        });
        panel3.add(buttonCancel);

        add(panel3, BorderLayout.SOUTH);

    }

    /**
     * Shows the frame on its own with no manager or comment attached.
     */
    public static void main(String[] args) {
        (new CommentMessageFrame()).show();
    }

    public void run () {
        setVisible(true);
    }

    /**
     * Centres the frame from its current size. For example, a 1024x768 screen and a 400x300 frame
     * give the location (312, 234). A frame larger than the screen gets negative coordinates.
     */
    public void setInPlace() {
        Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation((dimension.width - getSize().width) / 2, (dimension.height - getSize().height) / 2);
    }

    final void textAreaContentKeyReleased(KeyEvent event) {
	// Both fields must be non-empty. For example, a title "Hi" with empty content gives false,
	// which keeps Submit disabled.
	buttonSubmit.setEnabled(textAreaContent.getText().length() > 0 && textFieldTitle.getText().length() > 0);
    }

    final void textFieldTitleKeyReleased(KeyEvent event) {
	// Same rule as the content handler, so the order in which the fields are filled does not
	// matter.
	buttonSubmit.setEnabled(textAreaContent.getText().length() > 0 && textFieldTitle.getText().length() > 0);
    }
}

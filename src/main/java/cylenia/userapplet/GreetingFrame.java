/*
 * A login window that asks for an email address and a password. Each action builds a new UserData
 * inside a fresh DataObject, then hides and disposes of the frame before handing off to
 * CyleNiaManager. Submit sends both fields to checkUser. The email button sends only the address
 * to emailPassWord. Exit and the window's close box both dispose of the frame and end through
 * CyleNiaClientApplet.exit. The greeting text is built once from the applet's provider name when
 * the components are created.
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
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import cylenia.DataObject;
import cylenia.UserData;

public class GreetingFrame extends Frame
{
    /**
     * Set by the one-argument constructor; used by the Submit and email-request handlers.
     */
    CyleNiaManager aCyleNiaManager = null;

    private Panel panel1;
    private Label label1;
    private Label labelGreeting;
    private Label label3;
    private Panel panel2;
    private Label label2;
    private TextField textFieldEmail;
    private Label label4;
    private TextField textFieldPassword;
    private Panel panel5;
    private Panel panel7;
    private Button buttonSubmit;
    private Button buttonExit;
    private Button buttonEmail;
    private Label label5;

    public GreetingFrame() {
        initComponents();
        // Center the window
        pack();
        // Centring follows pack because setInPlace needs the packed size.
        this.setInPlace();
    }

    public GreetingFrame(CyleNiaManager aCyleNiaManager) {
        this.aCyleNiaManager = aCyleNiaManager;
        initComponents();
        // Center the window
        pack();
        this.setInPlace();
    }

    final void buttonEmailMouseReleased(MouseEvent event) {
	// Only the email is set here; the new UserData gets no password, since the request needs just
	// the address.
	DataObject dataObject = new DataObject();
	UserData userData = new UserData();
	dataObject.setUserData(userData);
	userData.setUserEmail(textFieldEmail.getText());
	
	// The frame is hidden and disposed before the manager call, so it is already gone when
	// emailPassWord runs.
	setVisible(false);
	dispose();
	aCyleNiaManager.emailPassWord(dataObject);
    }

    final void buttonExitMouseReleased(MouseEvent event) {
	setVisible(false);
	dispose();
        // Exit and closing the window take the same path, ending the applet rather than returning
        // anywhere.
        CyleNiaClientApplet.exit();
    }

    final void buttonSubmitMouseReleased(MouseEvent event) {
	DataObject dataObject = new DataObject();
	UserData userData = new UserData();
	dataObject.setUserData(userData);
	// getText returns the real typed characters; the '*' echo only masks what is displayed.
	userData.setUserPassWord(textFieldPassword.getText());
	userData.setUserEmail(textFieldEmail.getText());
	
	setVisible(false);
	dispose();
	aCyleNiaManager.checkUser(dataObject);
    }

    final void exitForm(WindowEvent event) {
	setVisible(false);
	dispose();
        CyleNiaClientApplet.exit();
    }

    private void initComponents() {
        setBackground(Color.lightGray);
        setTitle("CyleNia Password Check Window");
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent event) {
                exitForm(event);
            }
        });
        setLayout(new BorderLayout());

        panel1 = new Panel();
        // A three-row grid stacks a blank label, the centred greeting and a spacer label.
        panel1.setLayout(new GridLayout(3, 1));

        label1 = new Label();
        panel1.add(label1);

        // Greeting Label------------------------------
        labelGreeting = new Label();
        // The provider name is read once here, so later changes are not reflected in this window.
        labelGreeting.setText("Welcome to " + CyleNiaClientApplet.getProvider() + " ecommune");
        labelGreeting.setAlignment(Label.CENTER);
        panel1.add(labelGreeting);

        label3 = new Label();
        label3.setText("  ");
        panel1.add(label3);

        add(panel1, BorderLayout.NORTH);

        panel2 = new Panel();
        // A three-by-two grid holds the label and field pairs in rows one and two. label5 fills
        // the first cell of row three, leaving the last cell empty.
        panel2.setLayout(new GridLayout(3, 2));

        label2 = new Label();
        label2.setText("Eamil address");
        panel2.add(label2);

        textFieldEmail = new TextField();
        textFieldEmail.setBackground(Color.white);
        textFieldEmail.setColumns(30);
        textFieldEmail.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent event) {
                textFieldEmailKeyReleased(event);
            }
        });
        panel2.add(textFieldEmail);

        label4 = new Label();
        label4.setText("Password");
        panel2.add(label4);

        textFieldPassword = new TextField();
        textFieldPassword.setEchoChar('*');
        textFieldPassword.setBackground(Color.white);
        textFieldPassword.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent event) {
                textFieldPasswordKeyReleased(event);
            }
        });
        panel2.add(textFieldPassword);

        label5 = new Label();
        label5.setText("   ");
        panel2.add(label5);

        add(panel2, BorderLayout.CENTER);

        panel5 = new Panel();
        // panel5 puts the email-request button above the row that holds Submit and Exit.
        panel5.setLayout(new BorderLayout());

        panel7 = new Panel();
        panel7.setLayout(new GridLayout(1, 2));

        buttonSubmit = new Button();
        buttonSubmit.setLabel("Submit");
        // Submit and the email button stay enabled whatever the fields contain, so empty values
        // can be sent.
        buttonSubmit.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent event) {
                buttonSubmitMouseReleased(event);
            }
        });
        panel7.add(buttonSubmit);

        buttonExit = new Button();
        buttonExit.setLabel("Exit");
        buttonExit.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent event) {
                buttonExitMouseReleased(event);
            }
        });
        panel7.add(buttonExit);

        panel5.add(panel7, BorderLayout.SOUTH);

        buttonEmail = new Button();
        buttonEmail.setLabel("Email my password and preferences");
        buttonEmail.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent event) {
                buttonEmailMouseReleased(event);
            }
        });
        panel5.add(buttonEmail, BorderLayout.NORTH);

        add(panel5, BorderLayout.SOUTH);

    }

    public static void main(String[] args) {

    }

    /**
     * Centres the frame. For example, an 800x600 screen and a 300x200 frame give the location
     * (250, 200).
     */
    public void setInPlace() {
        Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation((dimension.width - getSize().width) / 2, (dimension.height - getSize().height) / 2);
    }

    final void textFieldEmailKeyReleased(KeyEvent event) {
    }

    final void textFieldPasswordKeyReleased(KeyEvent event) {
    }
}

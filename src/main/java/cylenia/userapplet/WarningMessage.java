/*
 * Builds a modal or modeless AWT dialog with a centered text label above an Ok button, sized by
 * pack and centered on the screen. Releasing any key or the mouse on the button, or closing the
 * window, hides and disposes the dialog. The text comes from the message field, which must be set
 * before initComponents because the label reads it only once.
 */
package cylenia.userapplet;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Dialog box showing a warning message with an Ok button.
 */
public class WarningMessage extends Dialog {

	
	private Label label1;
	private Button button1;
	protected String message = new String("Warning message");

	/** Creates new form WarningMessage */
	public WarningMessage(Frame parent, boolean modal) {
		
		super(parent, modal);
		initComponents();
		pack();
		setInPlace();
	}
	
	public WarningMessage(Frame parent, boolean modal, String s) {
		super(parent, modal);
		// Padding is applied here and again in initComponents, so "Disk full" shows with ten
		// spaces on each side.
		message = 	"     " + s + "     ";		
		initComponents();
		pack();
		setInPlace();
	}

	/**
	 * Any released key closes the dialog, not only Enter or space.
	 */
	final void button1KeyReleased(KeyEvent evt) {
		setVisible(false);
		dispose();
	}


	final void button1MouseReleased(MouseEvent evt) {
		setVisible(false);
		dispose();
	}

	/** Closes the dialog */
	final void closeDialog(WindowEvent evt) {
		setVisible(false);
		dispose();
	}

	private void initComponents() {

		// Overwritten by setInPlace once pack has set the real size.
		setLocation(400, 300);
		setBackground(Color.white);
		setTitle("Warning]"); 
		addWindowListener(new WindowAdapter() {

			public void windowClosing(WindowEvent evt) {
				closeDialog(evt);
			}

		});

		setLayout(new BorderLayout());

		label1 = new Label();

		label1.setText("     " + message + "     ");
		label1.setAlignment(Label.CENTER);
		add(label1, java.awt.BorderLayout.NORTH);

		button1 = new Button();
		button1.setLabel("Ok");
		button1.addKeyListener(new KeyAdapter() {

			public void keyReleased(KeyEvent evt) {
				button1KeyReleased(evt);
			}

		});

		button1.addMouseListener(new MouseAdapter() {

			public void mouseReleased(MouseEvent evt) {
				button1MouseReleased(evt);
			}

		});

		add(button1, java.awt.BorderLayout.SOUTH);

		setResizable(false);

	}

	/**
	 * @param args
	 *            the command line arguments
	 */
	public static void main(String args[]) {
		// Demo entry point; show on a modal dialog blocks here until Ok or the window close.
		WarningMessage x =  new WarningMessage(new Frame(), true,"kjkhhj");
		x.show();
	}

	

	public void setInPlace() {
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setLocation((screenSize.width - getSize().width) / 2,
				(screenSize.height - getSize().height) / 2);
	}

}

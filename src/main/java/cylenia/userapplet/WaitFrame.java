/*
 * Shows a centered, non-resizable window of six stacked labels asking the user to wait, and starts
 * a CyleNiaTimer bound to it when constructed. showTime puts the current date and time in the
 * fourth label; close, and the window's close button via closeDialog, end the timer before hiding
 * and disposing the frame. run only makes it visible.
 */
package cylenia.userapplet;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Date;

/**
 * Frame asking the user to wait while data is downloaded; a timer keeps the
 * displayed time up to date.
 */
public class WaitFrame extends Frame implements Runnable, Connector {

	private Label label1;
	private Label label3;
	private Label label2;
	private Label label4;
	private Label label5;
	private Label label6;
	CyleNiaTimer aCyleNiaTimer = null;

	/** Creates new form WaitFrame */
	public WaitFrame() {
		initComponents();
		// Must follow initComponents, since centering reads getSize, which is 0 by 0 before
		// setSize(301, 136).
		setInPlace();
		aCyleNiaTimer = new CyleNiaTimer(this);
		aCyleNiaTimer.start();
	}

	public void close() {
		aCyleNiaTimer.endIt();
		this.setVisible(false);
		this.dispose();
	}

	/** Closes the dialog */
	final void closeDialog(WindowEvent evt) {
		aCyleNiaTimer.endIt();
		setVisible(false);
		dispose();
	}

	private void initComponents() {
		setSize(301, 136);
		setBackground(Color.white);
		setTitle("Online Solutions");
		addWindowListener(new WindowAdapter() {

			public void windowClosing(WindowEvent evt) {
				closeDialog(evt);
			}

		});

		// Six rows, one column, filled in add order, so label4 is the fourth row that showTime
		// overwrites.
		setLayout(new GridLayout(6, 1));

		label1 = new Label();

		label1.setText(" ");
		label1.setAlignment(Label.CENTER);
		add(label1);
		label2 = new Label();

		label2.setText("Thank you   ");
		label2.setAlignment(Label.CENTER);
		add(label2);
		label3 = new Label();

		label3.setText("Please wait while downloading data");
		label3.setAlignment(Label.CENTER);
		add(label3);
		label4 = new Label();

		label4.setText("                     ");
		label4.setAlignment(Label.CENTER);
		add(label4);
		label5 = new Label();

		label5.setText("            ");
		label5.setAlignment(Label.CENTER);
		add(label5);
		label6 = new Label();

		label6.setText("            ");
		label6.setAlignment(Label.CENTER);
		add(label6);

		setResizable(false);
	}

	/**
	 * @param args
	 *            the command line arguments
	 */
	public static void main(String args[]) {
		WaitFrame waitframe = new WaitFrame();
		waitframe.run();
	}

	/**
	 * The presentation method
	 */
	public void run() {
		// show is the older AWT equivalent of setVisible(true).
		show();
	}

	public void setInPlace() {
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Integer halving: on a 1920 by 1080 screen the 301 by 136 frame lands at (809, 472).
		setLocation((screenSize.width - getSize().width) / 2,
				(screenSize.height - getSize().height) / 2);
	}

	public synchronized void showTime() {
		label4.setText(new Date().toString());
	}

}

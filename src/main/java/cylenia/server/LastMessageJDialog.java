/*
 * Shows a small dialog saying the mail server is not running and asking the user to start it and
 * CyleNia again. Closing the window or releasing the mouse on Ok hides and disposes the dialog and
 * ends the JVM with status 0. The constructor builds the components, packs the dialog, then
 * centers it on the screen.
 */
package cylenia.server;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
  *
  *  Final message dialog telling the user that the mail server is not running.
  *
  */

public class LastMessageJDialog extends JDialog {
	private JPanel jPanelOverAll;
	private JPanel jPanel1;
	private JLabel jLabel2;
	private JLabel jLabel6;
	private JLabel jLabel7;
	private JPanel jPanel2;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JLabel jLabel5;
	private JLabel jLabel1;
	private JButton jButtonOk;
	private JLabel jLabel8;
	private JLabel jLabel9;

	/**
	*	Constructor
	*/
	public LastMessageJDialog(Frame parent, boolean modal) {
		// Whether showing the dialog blocks its caller depends on modal.
		super(parent, modal);
		initComponents();
		// setInPlace below replaces this location; pack must run before it because centering uses
		// the packed size.
		setLocation(400,300);
		pack();
		setInPlace();
	}

	/**
	* Close the dialog
	*/
	final void closeDialog(WindowEvent e) {
		setVisible(false);
		dispose();
		// Ends the whole process, not just the dialog.
		System.exit(0);
	}
	/**
	* This method creates the components of the dialog.
	*/
	private void initComponents() {
		setBackground(new Color(192, 192, 192));
		setTitle("Finale Message");
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				closeDialog(e);
			}
		});

		jPanelOverAll = new JPanel();
		jPanelOverAll.setLayout(new BorderLayout());
		jPanel1 = new JPanel();
		// Five rows stacked vertically: icon, two message lines, a blank spacer and the Ok button.
		jPanel1.setLayout(new GridLayout(5, 1));
		jLabel3 = new JLabel();
		// The image is loaded from the classpath at this path.
		jLabel3.setIcon(new ImageIcon(getClass().getResource("/cylenia/server/image/exit.gif")));
		jLabel3.setDisabledIcon(null);
		jLabel3.setText("   ");
		jPanel1.add(jLabel3);
		jLabel4 = new JLabel();
		jLabel4.setText("Mail server is not running");
		jPanel1.add(jLabel4);
		jLabel5 = new JLabel();
		jLabel5.setText("Start mail server and start CyleNia again");
		jPanel1.add(jLabel5);
		jLabel1 = new JLabel();
		jLabel1.setText("  ");
		jPanel1.add(jLabel1);
		jButtonOk = new JButton();
		jButtonOk.setText("Ok");
		// Add a mouse listener for JButtonOK.
		jButtonOk.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseReleased(MouseEvent e) {
				jButtonOkMouseReleased(e);
			}
		});
		jPanel1.add(jButtonOk);
		jPanelOverAll.add(jPanel1, "Center");
		jLabel2 = new JLabel();
		// Blank labels on the West, North, East and South edges pad the message panel inside the
		// BorderLayout.
		jLabel2.setText("         ");
		jPanelOverAll.add(jLabel2, "West");
		jLabel6 = new JLabel();
		jLabel6.setDisabledIcon(null);
		jLabel6.setText("   ");
		jPanelOverAll.add(jLabel6, "North");
		jLabel7 = new JLabel();
		jLabel7.setText("         ");
		jPanelOverAll.add(jLabel7, "East");
		jPanel2 = new JPanel();
		jPanel2.setLayout(new GridLayout(2, 1));
		jLabel8 = new JLabel();
		jLabel8.setText("    ");
		jPanel2.add(jLabel8);
		jLabel9 = new JLabel();
		jLabel9.setText("   ");
		jPanel2.add(jLabel9);
		jPanelOverAll.add(jPanel2, "South");
		getContentPane().add(jPanelOverAll);
	}
	/**
	*	When Ok is pressed, quitting Online VC
	**/
	final void jButtonOkMouseReleased(MouseEvent e) {
		setVisible(false);
		dispose();
		System.exit(0);
	}
	/**
	* Shows the dialog on its own.
	*/
	public static void main(String args[]) {
		// Non-modal with a throwaway parent frame, for viewing the dialog alone.
		new LastMessageJDialog(new Frame(), false).show();
	}

	/**
	* Let the dialog appear on the center of screen
	*/
	public void setInPlace() {
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Example: on a 1024x768 screen a 300x200 dialog is placed at (362, 284).
		setLocation((screenSize.width-getSize().width)/2,(screenSize.height-getSize().height)/2);
	}
}

package cylenia.server;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
  *
  *  Cylenia
  *  This is the dialog page of showing the terms and conditions
  *	you must agree with terms and conditions in order to operate cylenia demo.
  */


public class LicenseJFrame extends JDialog implements Runnable {
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JPanel jPanelCenter;
	private JCheckBox jCheckBoxAccept;
	private JPanel jPanelSouth;
	private JLabel jLabel4;
	private JLabel jLabel5;
	private JLabel jLabel6;
	private JLabel jLabel8;
	private JPanel jPanel1;
	private JButton jButtonAccept;
	private JButton jButtonExit;
	private JScrollPane jScrollPane1;
	private JTextArea jTextArea1;

	/**
	* Creating LicenseJFrame
	*/
	public LicenseJFrame() {
		// Modal is set before the dialog is shown, so setVisible(true) blocks the calling thread
		// until the dialog is hidden.
		setModal(true);
		initComponents();
		// pack must come before setInPlace, since centering uses the packed size.
		pack();
		setInPlace();
	}
	/**
	* Exit the demo
	*/
	final void exitForm(WindowEvent e) {
		// Closing the window is treated like declining: the process ends.
		System.exit(0);
	}
	/**
	* Init components
	*/
	private void initComponents() {
		setTitle("CyleNia License Agreement");
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				exitForm(e);
			}
		});
		getContentPane().setLayout(new BorderLayout());
		jLabel1 = new JLabel();
		jLabel1.setText("     ");
		// Blank labels on the North, West and East edges only pad the center panel.
		getContentPane().add(jLabel1, "North");
		jLabel2 = new JLabel();
		jLabel2.setText("     ");
		getContentPane().add(jLabel2, "West");
		jLabel3 = new JLabel();
		jLabel3.setText("     ");
		getContentPane().add(jLabel3, "East");
		jPanelCenter = new JPanel();
		jPanelCenter.setLayout(new BorderLayout());
		jCheckBoxAccept = new JCheckBox();
		jCheckBoxAccept.setDoubleBuffered(true);
		jCheckBoxAccept.setText("I accept");
		// Add a mouse listener for JCheckBoxAccept.
		jCheckBoxAccept.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseReleased(MouseEvent e) {
				jCheckBoxAcceptMouseReleased(e);
			}
		});

		// The check box sits under the terms text.
		jPanelCenter.add(jCheckBoxAccept, "South");
		jScrollPane1 = new JScrollPane();
		jTextArea1 = new JTextArea();
		jTextArea1.setEditable(false);
		// 40 columns by 10 rows sets the preferred size that pack uses; longer text scrolls inside
		// the scroll pane.
		jTextArea1.setColumns(40);
		jTextArea1.setText("Terms And Conditions:\n\nI understand and agree This is a demo \nfor evaluation only.\n\nI have read Terms And Conditions file and \nunderstand and agree with the conditions.");
		jTextArea1.setRows(10);
		jScrollPane1.setViewportView(jTextArea1);
		jPanelCenter.add(jScrollPane1, "Center");
		getContentPane().add(jPanelCenter, "Center");
		jPanelSouth = new JPanel();
		jPanelSouth.setLayout(new BorderLayout());
		jLabel4 = new JLabel();
		jLabel4.setText("     ");
		jPanelSouth.add(jLabel4, "North");
		jLabel5 = new JLabel();
		jLabel5.setText("     ");
		jPanelSouth.add(jLabel5, "West");
		jLabel6 = new JLabel();
		jLabel6.setText("     ");
		jPanelSouth.add(jLabel6, "East");
		jLabel8 = new JLabel();
		jLabel8.setText("     ");
		jPanelSouth.add(jLabel8, "South");
		jPanel1 = new JPanel();
		jPanel1.setLayout(new GridLayout(1, 2));
		jButtonAccept = new JButton();
		// Starts disabled, so the check box must be clicked before the terms can be accepted.
		jButtonAccept.setEnabled(false);
		jButtonAccept.setText("I accept");
		// Add a mouse listener for JButtonAccept.
		jButtonAccept.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseReleased(MouseEvent e) {
				jButtonAcceptMouseReleased(e);
			}
		});

		jPanel1.add(jButtonAccept);
		jButtonExit = new JButton();
		jButtonExit.setText("Exit");
		// Add a mouse listener for JButtonExit.
		jButtonExit.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseReleased(MouseEvent e) {
				jButtonExitMouseReleased(e);
			}
		});

		jPanel1.add(jButtonExit);
		jPanelSouth.add(jPanel1, "Center");
		getContentPane().add(jPanelSouth, "South");
	}
	/**
	* If user click on the button " I accept", then continue.
	*/
	final void jButtonAcceptMouseReleased(MouseEvent e) {
		// Hiding returns control to the code that showed the modal dialog, and the program goes on
		// instead of exiting.
		setVisible(false);
		dispose();
	}
	/**
	* Exit the demo
	*/
	final void jButtonExitMouseReleased(MouseEvent e) {
		System.exit(0);
	}
	/**
	* Enables the accept button once the check box is clicked
	*/
	final void jCheckBoxAcceptMouseReleased(MouseEvent e) {
		// Runs on mouse release without reading the check box's selected state, and nothing in
		// this class disables the button again.
		jButtonAccept.setEnabled(true);
	}

	public static void main(String args[]) {
		new LicenseJFrame().setVisible(true);
	}

	public void run() {
		// Because the dialog is modal, this blocks the thread running it until the dialog is
		// hidden.
		setVisible(true);
	}

	/**
	* Let LicenseJFrame be at the center of the screen
	*/
	public void setInPlace() {
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers using the packed size, e.g. a 400x300 dialog on a 1280x1024 screen goes to (440,
		// 362).
		setLocation((screenSize.width-getSize().width)/2,(screenSize.height-getSize().height)/2);
	}
}

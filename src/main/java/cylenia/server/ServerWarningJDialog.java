/*
 * Shows a single message in a window titled as a wait notice, centered on the screen. The
 * constructor builds the label, sets the space-padded message, packs the window to fit it and only
 * then centers it, because centering uses the packed size.
 */
package cylenia.server;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.JDialog;
import javax.swing.JLabel;

public class ServerWarningJDialog extends JDialog
														implements Runnable {

	private JLabel jLabel1;

	// Show a message

	public ServerWarningJDialog( Frame parent, boolean modal, String aMessage ) {

		super( parent, modal );
		this.run();

		initComponents();

		jLabel1.setText( "     " + aMessage + "    " );

		pack();

		setInPlace();

	}

	private void initComponents() {

		setTitle( "Please wait configuring" );
		getContentPane().setLayout( new BorderLayout() );

		jLabel1 = new JLabel();
		jLabel1.setText( "jLabel1" );
		getContentPane().add( jLabel1, BorderLayout.CENTER );

	}


	public static void main( String args[] ) {

		ServerWarningJDialog aServerJDialog = new ServerWarningJDialog(
		new Frame(), false, "jjkhkjgk" );

		aServerJDialog.show();
	}

	public void run() {
	}

	public void setInPlace() {
		Dimension screenSize;
		screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// For a 1920 by 1080 screen and a 300 by 80 dialog this places the top-left corner at
		// (810, 500).
		setLocation( ( screenSize.width - getSize().width ) / 2,
				( screenSize.height - getSize().height ) / 2 );
	}
}

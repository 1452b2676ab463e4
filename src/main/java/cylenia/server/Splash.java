/*
 * Shows an undecorated window painted with the image from olvc.gif for up to 10 seconds and then
 * disposes it, while a window-closing event disposes it sooner. run blocks the calling thread for
 * that time.
 */
package cylenia.server;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.PrintWriter;
import java.io.StringWriter;

class Splash extends Window implements WindowListener, Runnable {

	/**
	 * getImage loads lazily, so the first paint may draw nothing; passing this window as the
	 * observer in paint lets it repaint as image data arrives.
	 */
	public Image image = getToolkit().getImage( "olvc.gif" );

	public Splash( Frame frame ) {
		super( frame );
		setName( "Splash" );
		setLayout( null );
		setSize( 512, 328 );
		setLocation( 270, 250 );
		addWindowListener( this );
	}

	private void connEtoC1( WindowEvent arg1 ) {

		try {
			this.dispose();
		} catch ( Throwable mae ) {
			handleException( mae );
		}
	}

		private void handleException( Throwable exception ) {
	}


	public static void main( String[] arg ) {

		Splash sp = new Splash( new java.awt.Frame() );

		sp.run();
	}

	public void paint( Graphics g ) {
		g.drawImage( image, 0, 0, this );
	}

	/**
	 * Synchronized because wait requires this object's monitor; wait returns after 10000 ms or on
	 * an earlier notify on this window, and dispose runs in either case, including after an
	 * interruption.
	 */
	public synchronized void run() {

		this.show();
		try {

			this.wait( 10000 );

			} catch ( InterruptedException e ) {
				StringWriter aSW = new StringWriter();
				e.printStackTrace( new PrintWriter( aSW ) );
				CyleNiaServerIndUtil.writeLogFile( aSW.toString() );

				e.printStackTrace();
			}
		this.dispose();
	}

	public void windowActivated(WindowEvent e) {}

	public void windowClosed(WindowEvent e) {}

	public void windowClosing(WindowEvent e) {
		if ( e.getSource() == this )
			connEtoC1( e );
	}

	public void windowDeactivated(WindowEvent e) {}

	public void windowDeiconified(WindowEvent e) {}

	public void windowIconified(WindowEvent e) {}

	public void windowOpened(WindowEvent e) {}
}

package cylenia.userapplet;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Class ExitWindowListener.
 */
class ExitWindowListener extends WindowAdapter {
		
	/**
	 * Constructor for ExitWindowListener.
	 * @param aInMainFrame MainFrame
	 */
	ExitWindowListener (MainFrame aInMainFrame) {
		mainFrame = aInMainFrame;
	}
	
	/**
	 * Method windowClosing.
	 * @param aInEvent WindowEvent
	 */
	public void windowClosing (WindowEvent aInEvent) {
		mainFrame.exitForm (aInEvent);
	}
	
	private final MainFrame mainFrame;
}

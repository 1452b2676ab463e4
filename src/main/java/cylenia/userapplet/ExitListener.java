package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Class ExitListener.
 */
class ExitListener extends MouseAdapter {
	
	/**
	 * Constructor for ExitListener.
	 * @param aInMainFrame MainFrame
	 */
	ExitListener (MainFrame aInMainFrame) {
		mainFrame = aInMainFrame;
	}
	
	/**
	 * Method mouseReleased.
	 * @param aInEvent MouseEvent
	 */
	public void mouseReleased (MouseEvent aInEvent) {
		// This only hides and disposes the main frame; it does not call System.exit or touch other
		// windows.
		this.mainFrame.buttonExitMouseReleased(aInEvent);
	}
	
	final private MainFrame mainFrame;

}

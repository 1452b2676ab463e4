package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Class SearchNoticesListener.
 */
class SearchNoticesListener extends MouseAdapter {
	
	/**
	 * Constructor for SearchNoticesListener.
	 * @param aInMainFrame MainFrame
	 */
	SearchNoticesListener (MainFrame aInMainFrame) {
		mainFrame = aInMainFrame;
	}
	
	/**
	 * Method mouseReleased.
	 * @param aInEvent MouseEvent
	 */
	public void mouseReleased (MouseEvent aInEvent) {
		// This fires on release of any mouse button, and the main frame is disposed before the
		// search window shows.
		this.mainFrame.buttonSearchNoticesMouseReleased(aInEvent);
	}
	
	final private MainFrame mainFrame;	
}

package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Class DownloadWithIDListener.
 */
class DownloadWithIDListener extends MouseAdapter {
	
	/**
	 * Constructor for DownloadWithIDListener.
	 * @param aInMainFrame MainFrame
	 */
	DownloadWithIDListener (MainFrame aInMainFrame) {
		mainFrame = aInMainFrame;
	}
	
	/**
	 * Method mouseReleased.
	 * @param aInEvent MouseEvent
	 */
	public void mouseReleased (MouseEvent aInEvent) {
		// This fires on release of any mouse button, and the main frame is disposed before the id
		// download window shows.
		this.mainFrame.buttonDownLoadWithIDMouseReleased(aInEvent);
	}
	
	final private MainFrame mainFrame;
	
}

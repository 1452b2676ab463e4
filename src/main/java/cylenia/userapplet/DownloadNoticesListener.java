package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Class DownloadNoticesListener.
 */
class DownloadNoticesListener extends MouseAdapter {
	
	/**
	 * Constructor for DownloadNoticesListener.
	 * @param aInMainFrame MainFrame
	 */
	DownloadNoticesListener (MainFrame aInMainFrame) {
		mainFrame = aInMainFrame;
	}
	
	/**
	 * Method mouseReleased.
	 * @param aInEvent MouseEvent
	 */
	public void mouseReleased (MouseEvent aInEvent) {
		// This fires on release of any mouse button, and the main frame is disposed before the
		// notice window shows.
		this.mainFrame.buttonDownLoadNoticesMouseReleased(aInEvent);
	}
	
	final private MainFrame mainFrame;
}

package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Class ChangePreferencesListener.
 */
class ChangePreferencesListener extends MouseAdapter {
	
	/**
	 * Constructor for ChangePreferencesListener.
	 * @param aInMainFrame MainFrame
	 */
	ChangePreferencesListener (MainFrame aInMainFrame) {
		mainFrame = aInMainFrame;
	}
	
	/**
	 * Method mouseReleased.
	 * @param aInEvent MouseEvent
	 */
	public void mouseReleased (MouseEvent aInEvent) {
		// This fires on release of any mouse button, and the main frame is disposed before the
		// preferences open.
		this.mainFrame.buttonChangePreferencesMouseReleased(aInEvent);
	}
	
	final private MainFrame mainFrame;
}

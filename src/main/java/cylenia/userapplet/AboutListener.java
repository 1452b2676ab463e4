/*
 * Forwards each mouse release on MainFrame's About button to MainFrame, which opens the About
 * dialog.
 */
package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AboutListener extends MouseAdapter {

	AboutListener(MainFrame inFrame) {
		mainFrame = inFrame;
	}

	public void mouseReleased(MouseEvent inMouseEvent) {
		mainFrame.buttonAboutMouseReleased(inMouseEvent);
	}

	private final MainFrame mainFrame;

}

/*
 * Forwards each mouse release on MainFrame's Help button to MainFrame, which asks the manager to
 * show help.
 */
package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HelpListener extends MouseAdapter {

	HelpListener(MainFrame inFrame) {
		mainFrame = inFrame;
	}

	public void mouseReleased(MouseEvent inMouseEvent) {
		mainFrame.buttonHelpMouseReleased(inMouseEvent);
	}

	private final MainFrame mainFrame;

}

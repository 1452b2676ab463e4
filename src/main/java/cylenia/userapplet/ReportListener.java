package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ReportListener extends MouseAdapter {

	/**
	 * Forwards each mouse release on MainFrame's report button to MainFrame, which closes itself
	 * and opens the report frame.
	 */
	ReportListener(MainFrame inFrame) {
		mainFrame = inFrame;
	}

	public void mouseReleased(MouseEvent inMouseEvent) {
		mainFrame.buttonReportMouseReleased(inMouseEvent);
	}

	private final MainFrame mainFrame;

}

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
		frame = null;
	}
	
	/**
	 * Exit listener
	 *
	 * @param frame
	 *              Bug-Report frame
	 */
	ExitWindowListener(ReportMessageFrame frame) {
		this.frame = frame;
		mainFrame = null;
	}

	/**
	 * Method windowClosing.
	 * @param aInEvent WindowEvent
	 */
	public void windowClosing (WindowEvent aInEvent) {
		// Each constructor sets exactly one target and nulls the other. The argument must not be
		// null, or closing the window throws here.
		if (mainFrame != null)
			mainFrame.exitForm (aInEvent);
		else
			frame.exitForm (aInEvent);
	}
	
	private final MainFrame mainFrame;

	private final ReportMessageFrame frame;
}

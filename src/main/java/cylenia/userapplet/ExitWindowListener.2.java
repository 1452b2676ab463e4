package cylenia.userapplet;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Listener for Window-closing event
 *
 */
class ExitWindowListener extends WindowAdapter {

  private final ReportMessageFrame frame;

  /**
   * Exit listener
   *
   * @param frame
   *              Bug-Report frame
   */
  ExitWindowListener(ReportMessageFrame frame) {
    this.frame = frame;
  }

  /**
   * Closing event
   *
   * @param evt
   *            WindowEvent
   */
  public void windowClosing(WindowEvent evt) {
    frame.exitForm(evt);
  }
}

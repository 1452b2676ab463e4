package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Listener for MouseRelease event on "Submit"-Button
 * 
 */
class SubmitMouseListener extends MouseAdapter {

  private final ReportMessageFrame frame;

  /**
   * Submit listener
   * 
   * @param frame
   *                ReportMessageFrame
   */
  SubmitMouseListener(ReportMessageFrame frame) {
    this.frame = frame;
  }

  /**
   * Mouse-release event
   * 
   * @param evt
   *                MouseEvent
   */
  public void mouseReleased(MouseEvent evt) {
    // Hands the release to the frame, which builds the report, closes the window and submits.
    frame.buttonSubmitMouseReleased(evt);
  }
}

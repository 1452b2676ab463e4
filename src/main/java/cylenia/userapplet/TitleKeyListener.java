package cylenia.userapplet;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Listener for Key-released event on Title-Box
 *
 */
class TitleKeyListener extends KeyAdapter {

  private final ReportMessageFrame frame;

  /**
   * Title listener
   *
   * @param frame
   *              Bug-Report Frame
   */
  TitleKeyListener(ReportMessageFrame frame) {
    this.frame = frame;
  }

  /**
   * Key-released event
   *
   * @param evt
   *            KeyEvent
   */
  public void keyReleased(KeyEvent evt) {
    // Every released key in the title re-evaluates whether Submit is enabled.
    frame.textFieldTitleKeyReleased(evt);
  }
}

/*
 * Forwards key releases in the content area so the frame can recheck whether Submit is allowed.
 */
package cylenia.userapplet;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ContentKeyListener extends KeyAdapter {
  private final ReportMessageFrame frame;

  ContentKeyListener(ReportMessageFrame frame) {
    this.frame = frame;
  }

  public void keyReleased(KeyEvent evt) {
    frame.textAreaContentKeyReleased(evt);
  }
}

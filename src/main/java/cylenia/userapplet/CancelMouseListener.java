/*
 * Forwards mouse releases on the Cancel button to the report frame's cancel handler.
 */
package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CancelMouseListener extends MouseAdapter {
  private final ReportMessageFrame frame;

  CancelMouseListener(ReportMessageFrame frame) {
    this.frame = frame;
  }

  public void mouseReleased(MouseEvent evt) {
    frame.buttonCancelMouseReleased(evt);
  }
}

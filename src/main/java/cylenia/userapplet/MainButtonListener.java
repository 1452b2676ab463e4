/*
 * Forwards each mouse release on the main-window button to NoticeFrame.buttonToMainMouseReleased,
 * using the frame given at construction.
 */
package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MainButtonListener extends MouseAdapter
{
  private final NoticeFrame noticeFrame;

  MainButtonListener( NoticeFrame noticeFrame )
  {
    this.noticeFrame = noticeFrame;
  }

  public void mouseReleased(MouseEvent e)
  {
    noticeFrame.buttonToMainMouseReleased( e );
  }

};

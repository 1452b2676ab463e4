/*
 * Forwards each mouse release on the submit-notice button to
 * NoticeFrame.buttonSubmitNoticeMouseReleased; other mouse events keep MouseAdapter's empty
 * defaults.
 */
package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SubmitNoticeButtonListener extends MouseAdapter
{
  private final NoticeFrame noticeFrame;

  SubmitNoticeButtonListener( NoticeFrame noticeFrame )
  {
    this.noticeFrame = noticeFrame;
  }

  public void mouseReleased(MouseEvent e)
  {
    noticeFrame.buttonSubmitNoticeMouseReleased( e );
  }

};

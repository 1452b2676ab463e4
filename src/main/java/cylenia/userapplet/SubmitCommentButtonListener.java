/*
 * Forwards each mouse release on the submit-comment button to
 * NoticeFrame.buttonSubmitCommentMouseReleased; other mouse events keep MouseAdapter's empty
 * defaults.
 */
package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SubmitCommentButtonListener extends MouseAdapter
{
  private final NoticeFrame noticeFrame;

  SubmitCommentButtonListener( NoticeFrame noticeFrame )
  {
    this.noticeFrame = noticeFrame;
  }

  public void mouseReleased(MouseEvent e)
  {
    noticeFrame.buttonSubmitCommentMouseReleased( e );
  }

};

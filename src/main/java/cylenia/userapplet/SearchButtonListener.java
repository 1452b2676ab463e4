/*
 * Forwards each mouse release on the search button to NoticeFrame.buttonSearchMouseReleased; other
 * mouse events keep MouseAdapter's empty defaults.
 */
package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SearchButtonListener extends MouseAdapter
{
  private final NoticeFrame noticeFrame;

  SearchButtonListener( NoticeFrame noticeFrame )
  {
    this.noticeFrame = noticeFrame;
  }

  public void mouseReleased(MouseEvent e)
  {
    noticeFrame.buttonSearchMouseReleased( e );
  }

};

/*
 * Forwards each mouse release on the component it is attached to into the owning NoticeFrame's
 * listNoticeMouseReleased handler, passing the event unchanged.
 */
package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class NoticeFrameNoticeMouseListener extends MouseAdapter
{
  private final NoticeFrame owner;

  NoticeFrameNoticeMouseListener(NoticeFrame owner)
  {
    this.owner = owner;
  }

  public void mouseReleased(MouseEvent event)
  {
    this.owner.listNoticeMouseReleased(event);
  }
  
}

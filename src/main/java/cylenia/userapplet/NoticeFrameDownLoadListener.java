/*
 * Forwards each mouse release on the component it is attached to into the owning NoticeFrame's
 * buttonDownLoadMouseReleased handler, passing the event unchanged.
 */
package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class NoticeFrameDownLoadListener extends MouseAdapter
{
  private final NoticeFrame owner;

  NoticeFrameDownLoadListener(NoticeFrame owner)
  {
    this.owner = owner;
  }

  public void mouseReleased(MouseEvent event)
  {
    this.owner.buttonDownLoadMouseReleased(event);
  }
  
}

/*
 * Forwards each mouse release into the owning NoticeFrame's listCommentsMouseReleased handler; the
 * adapter leaves every other mouse event as a no-op.
 */
package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class NoticeFrameCommentsMouseListener extends MouseAdapter
{
  private final NoticeFrame owner;

  NoticeFrameCommentsMouseListener(NoticeFrame owner)
  {
    this.owner = owner;
  }

  public void mouseReleased(MouseEvent event)
  {
    this.owner.listCommentsMouseReleased(event);
  }
  
}

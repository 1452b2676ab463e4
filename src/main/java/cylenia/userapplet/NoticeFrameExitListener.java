/*
 * Forwards each mouse release on the component it is attached to into the owning NoticeFrame's
 * buttonExitMouseReleased handler, passing the event unchanged.
 */
package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class NoticeFrameExitListener extends MouseAdapter
{
  private final NoticeFrame owner;

  NoticeFrameExitListener(NoticeFrame owner)
  {
    this.owner = owner;
  }

  public void mouseReleased(MouseEvent event)
  {
    this.owner.buttonExitMouseReleased(event);
  }
  
}

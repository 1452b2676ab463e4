/*
 * Forwards each mouse release on the component it is attached to into the owning NoticeFrame's
 * buttonAboutMouseReleased handler, passing the event unchanged.
 */
package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class NoticeFrameAboutListener extends MouseAdapter
{
  private final NoticeFrame owner;

  NoticeFrameAboutListener(NoticeFrame owner)
  {
    this.owner = owner;
  }

  public void mouseReleased(MouseEvent event)
  {
    this.owner.buttonAboutMouseReleased(event);
  }
  
}

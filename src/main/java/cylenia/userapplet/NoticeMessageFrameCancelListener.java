/*
 * Routes a mouse release on Cancel to NoticeMessageFrame, which hides and disposes the form, then
 * shows the manager's main frame if one was given.
 */
package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class NoticeMessageFrameCancelListener extends MouseAdapter
{
  private final NoticeMessageFrame owner;

  NoticeMessageFrameCancelListener(NoticeMessageFrame owner)
  {
    this.owner = owner;
  }

  public void mouseReleased(MouseEvent event)
  {
    this.owner.buttonCancelMouseReleased(event);
  }
  
}

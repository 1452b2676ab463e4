/*
 * Routes a mouse release on Submit to NoticeMessageFrame, which builds a Notice from title,
 * content and user data, then submits it.
 */
package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class NoticeMessageFrameSubmitListener extends MouseAdapter
{
  private final NoticeMessageFrame owner;

  NoticeMessageFrameSubmitListener(NoticeMessageFrame owner)
  {
    this.owner = owner;
  }

  public void mouseReleased(MouseEvent event)
  {
    this.owner.buttonSubmitMouseReleased(event);
  }
  
}

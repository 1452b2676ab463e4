/*
 * Forwards each key release on the component it is attached to into the owning NoticeFrame's
 * listCommentsKeyReleased handler, passing the event unchanged.
 */
package cylenia.userapplet;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NoticeFrameCommentsKeyListener extends KeyAdapter
{
  private final NoticeFrame owner;

  NoticeFrameCommentsKeyListener(NoticeFrame owner)
  {
    this.owner = owner;
  }

  public void keyReleased(KeyEvent event)
  {
    this.owner.listCommentsKeyReleased(event);
  }
  
}

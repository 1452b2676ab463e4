/*
 * Forwards each key release on the component it is attached to into the owning NoticeFrame's
 * listNoticeKeyReleased handler, passing the event unchanged.
 */
package cylenia.userapplet;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NoticeFrameNoticeKeyListener extends KeyAdapter
{
  private final NoticeFrame owner;

  NoticeFrameNoticeKeyListener(NoticeFrame owner)
  {
    this.owner = owner;
  }

  public void keyReleased(KeyEvent event)
  {
    this.owner.listNoticeKeyReleased(event);
  }
  
}

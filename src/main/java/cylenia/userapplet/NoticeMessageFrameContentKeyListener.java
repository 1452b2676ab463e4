/*
 * Routes key releases in the content area to NoticeMessageFrame, which enables Submit only while
 * both title and content are non-empty.
 */
package cylenia.userapplet;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NoticeMessageFrameContentKeyListener extends KeyAdapter
{
  private final NoticeMessageFrame owner;

  NoticeMessageFrameContentKeyListener(NoticeMessageFrame owner)
  {
    this.owner = owner;
  }

  public void keyReleased(KeyEvent event)
  {
    this.owner.textAreaContentKeyReleased(event);
  }
  
}

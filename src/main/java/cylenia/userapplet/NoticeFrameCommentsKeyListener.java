package cylenia.userapplet;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NoticeFrameClosure2 extends KeyAdapter
{
  private final NoticeFrame owner;

  NoticeFrameClosure2(NoticeFrame owner)
  {
    this.owner = owner;
  }

  public void keyReleased(KeyEvent event)
  {
    this.owner.listCommentsKeyReleased(event);
  }
  
}

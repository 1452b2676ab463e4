package cylenia.userapplet;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NoticeFrameClosure4 extends KeyAdapter
{
  private final NoticeFrame owner;

  NoticeFrameClosure4(NoticeFrame owner)
  {
    this.owner = owner;
  }

  public void keyReleased(KeyEvent event)
  {
    this.owner.listNoticeKeyReleased(event);
  }
  
}

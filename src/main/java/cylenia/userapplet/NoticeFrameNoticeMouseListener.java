package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class NoticeFrameClosure5 extends MouseAdapter
{
  private final NoticeFrame owner;

  NoticeFrameClosure5(NoticeFrame owner)
  {
    this.owner = owner;
  }

  public void mouseReleased(MouseEvent event)
  {
    this.owner.listNoticeMouseReleased(event);
  }
  
}

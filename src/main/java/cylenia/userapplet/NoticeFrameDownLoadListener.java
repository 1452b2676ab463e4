package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class NoticeFrameClosure8 extends MouseAdapter
{
  private final NoticeFrame owner;

  NoticeFrameClosure8(NoticeFrame owner)
  {
    this.owner = owner;
  }

  public void mouseReleased(MouseEvent event)
  {
    this.owner.buttonDownLoadMouseReleased(event);
  }
  
}

package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class NoticeFrameClosure3 extends MouseAdapter
{
  private final NoticeFrame owner;

  NoticeFrameClosure3(NoticeFrame owner)
  {
    this.owner = owner;
  }

  public void mouseReleased(MouseEvent event)
  {
    this.owner.listCommentsMouseReleased(event);
  }
  
}

package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class NoticeFrameClosure16 extends MouseAdapter
{
  private final NoticeFrame owner;

  NoticeFrameClosure16(NoticeFrame owner)
  {
    this.owner = owner;
  }

  public void mouseReleased(MouseEvent event)
  {
    this.owner.buttonExitMouseReleased(event);
  }
  
}

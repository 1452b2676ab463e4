package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class NoticeFrameClosure9 extends MouseAdapter
{
  private final NoticeFrame owner;

  NoticeFrameClosure9(NoticeFrame owner)
  {
    this.owner = owner;
  }

  public void mouseReleased(MouseEvent event)
  {
    this.owner.buttonDownLoadCommentsMouseReleased(event);
  }
  
}

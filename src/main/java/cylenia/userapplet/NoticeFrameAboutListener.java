package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class NoticeFrameClosure15 extends MouseAdapter
{
  private final NoticeFrame owner;

  NoticeFrameClosure15(NoticeFrame owner)
  {
    this.owner = owner;
  }

  public void mouseReleased(MouseEvent event)
  {
    this.owner.buttonAboutMouseReleased(event);
  }
  
}

package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class NoticeFrameClosure14 extends MouseAdapter
{
  private final NoticeFrame owner;

  NoticeFrameClosure14(NoticeFrame owner)
  {
    this.owner = owner;
  }

  public void mouseReleased(MouseEvent event)
  {
    this.owner.buttonHelpMouseReleased(event);
  }
  
}

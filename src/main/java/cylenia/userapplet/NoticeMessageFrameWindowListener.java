/*
 * Handles the window's close request by hiding and disposing NoticeMessageFrame; unlike Cancel,
 * this path does not show the main frame again.
 */
package cylenia.userapplet;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class NoticeMessageFrameWindowListener extends WindowAdapter
{
  private final NoticeMessageFrame owner;

  NoticeMessageFrameWindowListener(NoticeMessageFrame owner)
  {
    this.owner = owner;
  }

  public void windowClosing(WindowEvent event)
  {
    this.owner.exitForm(event);
  }
  
}

/*
 * Routes key releases in the title field to NoticeMessageFrame, which re-checks that title and
 * content are both non-empty before enabling Submit.
 */
package cylenia.userapplet;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NoticeMessageFrameTitleKeyListener extends KeyAdapter
{
  private final NoticeMessageFrame owner;

  NoticeMessageFrameTitleKeyListener(NoticeMessageFrame owner)
  {
    this.owner = owner;
  }

  public void keyReleased(KeyEvent event)
  {
    this.owner.textFieldTitleKeyReleased(event);
  }
  
}

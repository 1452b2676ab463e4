/*
 * Forwards a window-closing request to NoticeFrame.exitForm, which hides and disposes the frame
 * and then exits the applet.
 */
package cylenia.userapplet;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseAdapter extends WindowAdapter
{
  private final NoticeFrame noticeFrame;

  WindowCloseAdapter( NoticeFrame noticeFrame )
  {
    this.noticeFrame = noticeFrame;
  }

  public void windowClosing(WindowEvent e)
  {
    this.noticeFrame.exitForm( e );
  }

};

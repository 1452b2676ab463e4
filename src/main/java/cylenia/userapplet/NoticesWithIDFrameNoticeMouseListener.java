/*
 * Mouse adapter that forwards each mouse-release event to the NoticesWithIDFrame's
 * listNoticeMouseReleased method; it ignores all other mouse events.
 */
package cylenia.userapplet;

class NoticesWithIDFrameNoticeMouseListener extends java.awt.event.MouseAdapter {
    private final NoticesWithIDFrame frame;
    NoticesWithIDFrameNoticeMouseListener(NoticesWithIDFrame frameTemp) {
        this.frame = frameTemp;
    }
    public void mouseReleased(java.awt.event.MouseEvent e) {
        frame.listNoticeMouseReleased(e);
    }
}

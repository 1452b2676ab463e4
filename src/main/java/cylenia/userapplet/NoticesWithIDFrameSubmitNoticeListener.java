/*
 * Mouse adapter that forwards each mouse-release event to the NoticesWithIDFrame's
 * buttonSubmitNoticeMouseReleased method; it ignores all other mouse events.
 */
package cylenia.userapplet;

class NoticesWithIDFrameSubmitNoticeListener extends java.awt.event.MouseAdapter {
    private final NoticesWithIDFrame frame;
    NoticesWithIDFrameSubmitNoticeListener(NoticesWithIDFrame frameTemp) {
        this.frame = frameTemp;
    }
    public void mouseReleased(java.awt.event.MouseEvent e) {
        frame.buttonSubmitNoticeMouseReleased(e);
    }
}

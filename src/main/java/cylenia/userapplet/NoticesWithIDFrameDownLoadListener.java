/*
 * Mouse adapter that forwards each mouse-release event to the NoticesWithIDFrame's
 * buttonDownLoadMouseReleased method; it ignores all other mouse events.
 */
package cylenia.userapplet;

class NoticesWithIDFrameDownLoadListener extends java.awt.event.MouseAdapter {
    private final NoticesWithIDFrame frame;
    NoticesWithIDFrameDownLoadListener(NoticesWithIDFrame frameTemp) {
        this.frame = frameTemp;
    }
    public void mouseReleased(java.awt.event.MouseEvent e) {
        frame.buttonDownLoadMouseReleased(e);
    }
}

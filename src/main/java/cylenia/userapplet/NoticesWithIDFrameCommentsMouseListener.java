/*
 * Mouse adapter that forwards each mouse-release event to the NoticesWithIDFrame's
 * listCommentsMouseReleased method; it ignores all other mouse events.
 */
package cylenia.userapplet;

class NoticesWithIDFrameCommentsMouseListener extends java.awt.event.MouseAdapter {
    private final NoticesWithIDFrame frame;
    NoticesWithIDFrameCommentsMouseListener(NoticesWithIDFrame frameTemp) {
        this.frame = frameTemp;
    }
    public void mouseReleased(java.awt.event.MouseEvent e) {
        frame.listCommentsMouseReleased(e);
    }
}

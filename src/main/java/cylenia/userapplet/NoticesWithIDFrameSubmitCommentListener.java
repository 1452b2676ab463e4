/*
 * Mouse adapter that forwards each mouse-release event to the NoticesWithIDFrame's
 * buttonSubmitCommentMouseReleased method; it ignores all other mouse events.
 */
package cylenia.userapplet;

class NoticesWithIDFrameSubmitCommentListener extends java.awt.event.MouseAdapter {
    private final NoticesWithIDFrame frame;
    NoticesWithIDFrameSubmitCommentListener(NoticesWithIDFrame frameTemp) {
        this.frame = frameTemp;
    }
    public void mouseReleased(java.awt.event.MouseEvent e) {
        frame.buttonSubmitCommentMouseReleased(e);
    }
}

/*
 * Key adapter that forwards each key-release event to the NoticesWithIDFrame's
 * listCommentsKeyReleased method; it ignores all other key events.
 */
package cylenia.userapplet;

class NoticesWithIDFrameCommentsKeyListener extends java.awt.event.KeyAdapter {
    private final NoticesWithIDFrame frame;
    NoticesWithIDFrameCommentsKeyListener(NoticesWithIDFrame frameTemp) {
        this.frame = frameTemp;
    }
    public void keyReleased(java.awt.event.KeyEvent e) {
        frame.listCommentsKeyReleased(e);
    }
}

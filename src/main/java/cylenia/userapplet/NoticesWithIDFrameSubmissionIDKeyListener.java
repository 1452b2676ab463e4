/*
 * Key adapter that forwards each key-release event to the NoticesWithIDFrame's
 * textSubmissionIDKeyReleased method; it ignores all other key events.
 */
package cylenia.userapplet;

class NoticesWithIDFrameSubmissionIDKeyListener extends java.awt.event.KeyAdapter {
    private final NoticesWithIDFrame frame;
    NoticesWithIDFrameSubmissionIDKeyListener(NoticesWithIDFrame frameTemp) {
        this.frame = frameTemp;
    }
    public void keyReleased(java.awt.event.KeyEvent e) {
        frame.textSubmissionIDKeyReleased(e);
    }
}

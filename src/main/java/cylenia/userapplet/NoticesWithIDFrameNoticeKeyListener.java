/*
 * Key adapter that forwards each key-release event to the NoticesWithIDFrame's
 * listNoticeKeyReleased method; it ignores all other key events.
 */
package cylenia.userapplet;

class NoticesWithIDFrameNoticeKeyListener extends java.awt.event.KeyAdapter {
    private final NoticesWithIDFrame frame;
    NoticesWithIDFrameNoticeKeyListener(NoticesWithIDFrame frameTemp) {
        this.frame = frameTemp;
    }
    public void keyReleased(java.awt.event.KeyEvent e) {
        frame.listNoticeKeyReleased(e);
    }
}

package cylenia.userapplet;

class NoticesWithIDFrameClosure2 extends java.awt.event.KeyAdapter {
    private final NoticesWithIDFrame frame;
    NoticesWithIDFrameClosure2(NoticesWithIDFrame frameTemp) {
        this.frame = frameTemp;
    }
    public void keyReleased(java.awt.event.KeyEvent e) {
        frame.textSubmissionIDKeyReleased(e);
    }
}

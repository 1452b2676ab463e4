package cylenia.userapplet;

class NoticesWithIDFrameClosure5 extends java.awt.event.KeyAdapter {
    private final NoticesWithIDFrame frame;
    NoticesWithIDFrameClosure5(NoticesWithIDFrame frameTemp) {
        this.frame = frameTemp;
    }
    public void keyReleased(java.awt.event.KeyEvent e) {
        frame.listNoticeKeyReleased(e);
    }
}

package cylenia.userapplet;

class NoticesWithIDFrameClosure3 extends java.awt.event.KeyAdapter {
    private final NoticesWithIDFrame frame;
    NoticesWithIDFrameClosure3(NoticesWithIDFrame frameTemp) {
        this.frame = frameTemp;
    }
    public void keyReleased(java.awt.event.KeyEvent e) {
        frame.listCommentsKeyReleased(e);
    }
}

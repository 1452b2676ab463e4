package cylenia.userapplet;

class NoticesWithIDFrameClosure4 extends java.awt.event.MouseAdapter {
    private final NoticesWithIDFrame frame;
    NoticesWithIDFrameClosure4(NoticesWithIDFrame frameTemp) {
        this.frame = frameTemp;
    }
    public void mouseReleased(java.awt.event.MouseEvent e) {
        frame.listCommentsMouseReleased(e);
    }
}

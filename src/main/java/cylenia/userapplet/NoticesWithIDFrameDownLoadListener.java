package cylenia.userapplet;

class NoticesWithIDFrameClosure7 extends java.awt.event.MouseAdapter {
    private final NoticesWithIDFrame frame;
    NoticesWithIDFrameClosure7(NoticesWithIDFrame frameTemp) {
        this.frame = frameTemp;
    }
    public void mouseReleased(java.awt.event.MouseEvent e) {
        frame.buttonDownLoadMouseReleased(e);
    }
}

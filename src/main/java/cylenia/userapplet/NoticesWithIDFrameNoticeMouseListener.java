package cylenia.userapplet;

class NoticesWithIDFrameClosure6 extends java.awt.event.MouseAdapter {
    private final NoticesWithIDFrame frame;
    NoticesWithIDFrameClosure6(NoticesWithIDFrame frameTemp) {
        this.frame = frameTemp;
    }
    public void mouseReleased(java.awt.event.MouseEvent e) {
        frame.listNoticeMouseReleased(e);
    }
}

package cylenia.userapplet;

class NoticesWithIDFrameClosure8 extends java.awt.event.MouseAdapter {
    private final NoticesWithIDFrame frame;
    NoticesWithIDFrameClosure8(NoticesWithIDFrame frameTemp) {
        this.frame = frameTemp;
    }
    public void mouseReleased(java.awt.event.MouseEvent e) {
        frame.buttonSubmitNoticeMouseReleased(e);
    }
}

package cylenia.userapplet;

class NoticesWithIDFrameClosure9 extends java.awt.event.MouseAdapter {
    private final NoticesWithIDFrame frame;
    NoticesWithIDFrameClosure9(NoticesWithIDFrame frameTemp) {
        this.frame = frameTemp;
    }
    public void mouseReleased(java.awt.event.MouseEvent e) {
        frame.buttonSubmitCommentMouseReleased(e);
    }
}

package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SearchResultFrameClosure6 extends MouseAdapter {
    private final SearchResultFrame frame;

    SearchResultFrameClosure6(
                    SearchResultFrame jframe ) {
        this.frame = jframe;
    }

    public void mouseReleased(MouseEvent mouseevent) {
        this.frame.listNoticeMouseReleased( mouseevent );
    }

}

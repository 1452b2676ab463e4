package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SearchResultFrameClosure9 extends MouseAdapter {
    private final SearchResultFrame frame;

    SearchResultFrameClosure9(
                    SearchResultFrame jframe ) {
        this.frame = jframe;
    }

    public void mouseReleased(MouseEvent mouseevent) {
        this.frame.buttonSubmitNoticeMouseReleased( mouseevent );
    }

}

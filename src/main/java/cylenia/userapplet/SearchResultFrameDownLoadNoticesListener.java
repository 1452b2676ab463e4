package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SearchResultFrameClosure8 extends MouseAdapter {
    private final SearchResultFrame frame;

    SearchResultFrameClosure8(
                    SearchResultFrame jframe ) {
        this.frame = jframe;
    }

    public void mouseReleased(MouseEvent mouseevent) {
        this.frame.buttonDownLoadNoticesMouseReleased( mouseevent );
    }

}

package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SearchResultFrameClosure4 extends MouseAdapter {
    private final SearchResultFrame frame;

    SearchResultFrameClosure4(
                    SearchResultFrame jframe ) {
        this.frame = jframe;
    }

    public void mouseReleased(MouseEvent mouseevent) {
        this.frame.listCommentsMouseReleased( mouseevent );
    }

}

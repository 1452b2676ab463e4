package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SearchResultFrameClosure15 extends MouseAdapter {
    private final SearchResultFrame frame;

    SearchResultFrameClosure15(
                    SearchResultFrame jframe ) {
        this.frame = jframe;
    }

    public void mouseReleased(MouseEvent mouseevent) {
        this.frame.buttonExitMouseReleased( mouseevent );
    }

}

package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SearchResultFrameClosure7 extends MouseAdapter {
    private final SearchResultFrame frame;

    SearchResultFrameClosure7(
                    SearchResultFrame jframe ) {
        this.frame = jframe;
    }

    public void mouseReleased(MouseEvent mouseevent) {
        this.frame.buttonSearchMouseReleased( mouseevent );
    }

}

package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SearchResultFrameClosure14 extends MouseAdapter {
    private final SearchResultFrame frame;

    SearchResultFrameClosure14(
                    SearchResultFrame jframe ) {
        this.frame = jframe;
    }

    public void mouseReleased(MouseEvent mouseevent) {
        this.frame.buttonAboutMouseReleased( mouseevent );
    }

}

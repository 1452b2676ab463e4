package cylenia.userapplet;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SearchResultFrameClosure3 extends KeyAdapter {
    private final SearchResultFrame frame;

    SearchResultFrameClosure3(
                    SearchResultFrame jframe ) {
        this.frame = jframe;
    }

    public void keyReleased(KeyEvent keyevent) {
        this.frame.listCommentsKeyReleased( keyevent );
    }

}

package cylenia.userapplet;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SearchResultFrameClosure2 extends KeyAdapter {
    private final SearchResultFrame frame;

    SearchResultFrameClosure2(
                    SearchResultFrame jframe ) {
        this.frame = jframe;
    }

    public void keyReleased(KeyEvent keyevent) {
        this.frame.textSearchKeyReleased( keyevent );
    }

}

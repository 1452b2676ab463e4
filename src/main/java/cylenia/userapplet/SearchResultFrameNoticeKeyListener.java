package cylenia.userapplet;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SearchResultFrameClosure5 extends KeyAdapter {
    private final SearchResultFrame frame;

    SearchResultFrameClosure5(
                    SearchResultFrame jframe ) {
        this.frame = jframe;
    }

    public void keyReleased(KeyEvent keyevent) {
        this.frame.listNoticeKeyReleased( keyevent );
    }

}

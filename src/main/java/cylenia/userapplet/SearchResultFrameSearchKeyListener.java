/*
 * Adapter that passes every key release on the component it is attached to straight to
 * textSearchKeyReleased of the frame given at construction.
 */
package cylenia.userapplet;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SearchResultFrameSearchKeyListener extends KeyAdapter {
    private final SearchResultFrame frame;

    SearchResultFrameSearchKeyListener(
                    SearchResultFrame jframe ) {
        this.frame = jframe;
    }

    public void keyReleased(KeyEvent keyevent) {
        this.frame.textSearchKeyReleased( keyevent );
    }

}

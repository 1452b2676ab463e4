/*
 * Adapter that passes every key release on the component it is attached to straight to
 * listCommentsKeyReleased of the frame given at construction.
 */
package cylenia.userapplet;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SearchResultFrameCommentsKeyListener extends KeyAdapter {
    private final SearchResultFrame frame;

    SearchResultFrameCommentsKeyListener(
                    SearchResultFrame jframe ) {
        this.frame = jframe;
    }

    public void keyReleased(KeyEvent keyevent) {
        this.frame.listCommentsKeyReleased( keyevent );
    }

}

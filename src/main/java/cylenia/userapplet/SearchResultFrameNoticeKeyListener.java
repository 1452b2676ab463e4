/*
 * Adapter that passes every key release on the component it is attached to straight to
 * listNoticeKeyReleased of the frame given at construction.
 */
package cylenia.userapplet;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SearchResultFrameNoticeKeyListener extends KeyAdapter {
    private final SearchResultFrame frame;

    SearchResultFrameNoticeKeyListener(
                    SearchResultFrame jframe ) {
        this.frame = jframe;
    }

    public void keyReleased(KeyEvent keyevent) {
        this.frame.listNoticeKeyReleased( keyevent );
    }

}

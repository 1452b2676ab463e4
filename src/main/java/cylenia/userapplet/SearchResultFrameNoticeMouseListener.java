/*
 * Adapter that passes every mouse release on the component it is attached to straight to
 * listNoticeMouseReleased of the frame given at construction.
 */
package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SearchResultFrameNoticeMouseListener extends MouseAdapter {
    private final SearchResultFrame frame;

    SearchResultFrameNoticeMouseListener(
                    SearchResultFrame jframe ) {
        this.frame = jframe;
    }

    public void mouseReleased(MouseEvent mouseevent) {
        this.frame.listNoticeMouseReleased( mouseevent );
    }

}

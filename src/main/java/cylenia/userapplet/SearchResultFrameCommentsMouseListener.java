/*
 * Adapter that passes every mouse release on the component it is attached to straight to
 * listCommentsMouseReleased of the frame given at construction.
 */
package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SearchResultFrameCommentsMouseListener extends MouseAdapter {
    private final SearchResultFrame frame;

    SearchResultFrameCommentsMouseListener(
                    SearchResultFrame jframe ) {
        this.frame = jframe;
    }

    public void mouseReleased(MouseEvent mouseevent) {
        this.frame.listCommentsMouseReleased( mouseevent );
    }

}

/*
 * Adapter that passes every mouse release on the component it is attached to straight to
 * buttonDownLoadNoticesMouseReleased of the frame given at construction; other mouse events do
 * nothing.
 */
package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SearchResultFrameDownLoadNoticesListener extends MouseAdapter {
    private final SearchResultFrame frame;

    SearchResultFrameDownLoadNoticesListener(
                    SearchResultFrame jframe ) {
        this.frame = jframe;
    }

    public void mouseReleased(MouseEvent mouseevent) {
        this.frame.buttonDownLoadNoticesMouseReleased( mouseevent );
    }

}

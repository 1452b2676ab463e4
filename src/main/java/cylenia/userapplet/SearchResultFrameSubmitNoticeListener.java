/*
 * Adapter that passes every mouse release on the component it is attached to straight to
 * buttonSubmitNoticeMouseReleased of the frame given at construction, ignoring other mouse events.
 */
package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SearchResultFrameSubmitNoticeListener extends MouseAdapter {
    private final SearchResultFrame frame;

    SearchResultFrameSubmitNoticeListener(
                    SearchResultFrame jframe ) {
        this.frame = jframe;
    }

    public void mouseReleased(MouseEvent mouseevent) {
        this.frame.buttonSubmitNoticeMouseReleased( mouseevent );
    }

}

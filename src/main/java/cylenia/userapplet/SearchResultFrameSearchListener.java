/*
 * Adapter that passes every mouse release on the component it is attached to straight to
 * buttonSearchMouseReleased of the frame given at construction.
 */
package cylenia.userapplet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SearchResultFrameSearchListener extends MouseAdapter {
    private final SearchResultFrame frame;

    SearchResultFrameSearchListener(
                    SearchResultFrame jframe ) {
        this.frame = jframe;
    }

    public void mouseReleased(MouseEvent mouseevent) {
        this.frame.buttonSearchMouseReleased( mouseevent );
    }

}

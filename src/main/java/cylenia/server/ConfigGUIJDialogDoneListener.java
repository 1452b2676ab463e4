/*
 * Forwards a mouse release on the Done button to the dialog's handler, which ignores releases
 * while Done is disabled.
 */
package cylenia.server;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ConfigGUIJDialogDoneListener extends MouseAdapter {

	private final ConfigGUIJDialog dialog;

	ConfigGUIJDialogDoneListener(ConfigGUIJDialog dialog) {
		this.dialog = dialog;
	}

	public void mouseReleased(MouseEvent event) {
		dialog.jButtonDoneMouseReleased(event);
	}
}

/*
 * Forwards a mouse release on the Cancel button to the dialog's cancel handler, which closes it
 * without saving.
 */
package cylenia.server;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ConfigGUIJDialogCancelListener extends MouseAdapter {

	private final ConfigGUIJDialog dialog;

	ConfigGUIJDialogCancelListener(ConfigGUIJDialog dialog) {
		this.dialog = dialog;
	}

	public void mouseReleased(MouseEvent event) {
		dialog.jButtonCancelMouseReleased(event);
	}
}

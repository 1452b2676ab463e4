/*
 * Forwards each key release in the mail-server field to the dialog, so it re-evaluates whether
 * Done is enabled.
 */
package cylenia.server;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ConfigGUIJDialogMailServerKeyListener extends KeyAdapter {

	private final ConfigGUIJDialog dialog;

	ConfigGUIJDialogMailServerKeyListener(ConfigGUIJDialog dialog) {
		this.dialog = dialog;
	}

	public void keyReleased(KeyEvent event) {
		dialog.jTextFieldMailServerKeyReleased(event);
	}
}

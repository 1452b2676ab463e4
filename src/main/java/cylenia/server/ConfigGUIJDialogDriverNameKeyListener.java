/*
 * Forwards each key release in the driver-name field to the dialog, so it re-evaluates whether
 * Done is enabled.
 */
package cylenia.server;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ConfigGUIJDialogDriverNameKeyListener extends KeyAdapter {

	private final ConfigGUIJDialog dialog;

	ConfigGUIJDialogDriverNameKeyListener(ConfigGUIJDialog dialog) {
		this.dialog = dialog;
	}

	public void keyReleased(KeyEvent event) {
		dialog.jTextFieldDriverNameKeyReleased(event);
	}
}

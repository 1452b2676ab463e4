/*
 * Forwards each key release in the port field to the dialog, which then recomputes Done's enabled
 * state.
 */
package cylenia.server;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ConfigGUIJDialogPortNumKeyListener extends KeyAdapter {

	private final ConfigGUIJDialog dialog;

	ConfigGUIJDialogPortNumKeyListener(ConfigGUIJDialog dialog) {
		this.dialog = dialog;
	}

	public void keyReleased(KeyEvent event) {
		dialog.jTextFieldPortNumKeyReleased(event);
	}
}

/*
 * Forwards each key release in the JDBC URL field to the dialog, which then recomputes Done's
 * enabled state.
 */
package cylenia.server;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ConfigGUIJDialogJdbcUrlKeyListener extends KeyAdapter {

	private final ConfigGUIJDialog dialog;

	ConfigGUIJDialogJdbcUrlKeyListener(ConfigGUIJDialog dialog) {
		this.dialog = dialog;
	}

	public void keyReleased(KeyEvent event) {
		dialog.jTextFieldJdbcUrlKeyReleased(event);
	}
}

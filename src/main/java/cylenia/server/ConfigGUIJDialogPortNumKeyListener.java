package cylenia.server;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ConfigGUIJDialog$5 extends KeyAdapter {

	private final ConfigGUIJDialog this$0;

	ConfigGUIJDialog$5(ConfigGUIJDialog dialog) {
		this$0 = dialog;
	}

	public void keyReleased(KeyEvent event) {
		this$0.jTextFieldPortNumKeyReleased(event);
	}
}

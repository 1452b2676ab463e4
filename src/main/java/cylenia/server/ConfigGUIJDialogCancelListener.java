package cylenia.server;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ConfigGUIJDialog$2 extends MouseAdapter {

	private final ConfigGUIJDialog this$0;

	ConfigGUIJDialog$2(ConfigGUIJDialog dialog) {
		this$0 = dialog;
	}

	public void mouseReleased(MouseEvent event) {
		this$0.jButtonCancelMouseReleased(event);
	}
}

package cylenia.server;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ConfigGUIJDialog$1 extends MouseAdapter {

	private final ConfigGUIJDialog this$0;

	ConfigGUIJDialog$1(ConfigGUIJDialog dialog) {
		this$0 = dialog;
	}

	public void mouseReleased(MouseEvent event) {
		this$0.jButtonDoneMouseReleased(event);
	}
}

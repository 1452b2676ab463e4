/*
 * Starts the applet via TestAppletStub on port 8080, fires the greeting frame's exit handler
 * directly, and checks the frame stops showing and the static manager is null.
 */
package cylenia.userapplet;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class SessionEndTest {

	@Test
	void greetingExitEndsTheSession() throws Exception {
		TestAppletStub.startApplet(new TestAppletStub(8080));
		GreetingFrame greeting = cylenia.server.TestServer.waitForWindow(GreetingFrame.class);

		greeting.buttonExitMouseReleased(null);

		assertFalse(greeting.isShowing());
		assertNull(CyleNiaClientApplet.aCyleNiaManager);
	}
}

/*
 * Drives the server's main window by calling its event handlers directly and reading its private
 * Swing fields through TestServer.field. Some tests use the shared running server from
 * TestServer.start, and others build a fresh CyleNiaMain that was never started. A handler that
 * blocks on a window (run, Configure) runs on its own thread while the test waits for that window
 * with TestServer.waitForWindow. A handler that blocks on a modal message has a watcher from
 * closeNextDialog set up before the call. Settings and the log live in config.data and log.txt in
 * the working directory.
 */
package cylenia.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/** The server program's window: start-up, configuration, start, log file, about and exit. */
class CyleNiaMainTest {

	@Test
	void unconfiguredStartShowsTheTermsThenAsksForConfiguration() throws Exception {
		// Without saved settings the new window is expected to start in the "Please configure
		// server" state, with Start disabled.
		new File("config.data").delete();
		CyleNiaMain main = new CyleNiaMain();
		assertEquals("Please configure server", TestServer.<JLabel>field(main, "jLabelStatus").getText());
		assertFalse(TestServer.<JButton>field(main, "jButtonStart").isEnabled());
		// Pressing Start while unconfigured must leave the status text unchanged.
		main.jButtonStartMouseRelease(null);
		assertEquals("Please configure server", TestServer.<JLabel>field(main, "jLabelStatus").getText());

		// run does not return until the terms window is answered, so it runs on its own thread
		// while this one clicks the terms.
		Thread starting = new Thread(main::run);
		starting.start();
		LicenseJFrame terms = TestServer.waitForWindow(LicenseJFrame.class);
		JButton accept = TestServer.field(terms, "jButtonAccept");
		// Accept stays disabled until the checkbox handler has run once.
		assertFalse(accept.isEnabled());
		terms.jCheckBoxAcceptMouseReleased(null);
		assertTrue(accept.isEnabled());
		terms.jButtonAcceptMouseReleased(null);
		// The join is bounded, so a run that never returns fails on isShowing below instead of
		// hanging the suite.
		starting.join(5000);
		assertTrue(main.isShowing());
		main.dispose();
	}

	@Test
	void configureMailsTheInstallationAndSavesTheSettings() throws Exception {
		// Starting the shared server also starts GreenMail, which is needed to receive the
		// installation mail. This new window is not the running one, so its Configure is not
		// refused.
		TestServer.start();
		CyleNiaMain main = new CyleNiaMain();
		// The Configure handler blocks while the dialog is open, so it runs on its own thread.
		Thread configuring = new Thread(() -> main.jMenuItemConfigureMouseReleased(null));
		configuring.start();
		ConfigGUIJDialog dialog = TestServer.waitForWindow(ConfigGUIJDialog.class);
		TestServer.<JTextField>field(dialog, "jTextFieldJdbcUrl").setText(TestServer.URL);
		TestServer.<JTextField>field(dialog, "jTextFieldDriverName").setText("org.h2.Driver");
		TestServer.<JTextField>field(dialog, "jTextFieldPortNum").setText(Integer.toString(TestServer.PORT));
		// With the mail server field emptied and its key handler run, Done must be disabled, and
		// pressing Done anyway must leave the dialog open.
		TestServer.<JTextField>field(dialog, "jTextFieldMailServer").setText("");
		dialog.jTextFieldMailServerKeyReleased(null);
		assertFalse(TestServer.<JButton>field(dialog, "jButtonDone").isEnabled());
		dialog.jButtonDoneMouseReleased(null);
		assertTrue(dialog.isShowing());
		TestServer.<JTextField>field(dialog, "jTextFieldMailServer").setText("localhost");
		dialog.jTextFieldMailServerKeyReleased(null);
		dialog.jButtonDoneMouseReleased(null);
		configuring.join(10000);

		// The empty text matches any body, because every string contains "".
		TestServer.waitForMail("install.check@mail.example", "New Installation", "");
		// The port is read back from the saved settings file, not from the window.
		assertEquals(Integer.toString(TestServer.PORT), CyleNiaServerIndUtil.readObject().getPortNum());
		assertEquals(TestServer.URL, TestServer.<JLabel>field(main, "jdbcURLLabel").getText());
		assertEquals("localhost", TestServer.<JLabel>field(main, "labelMailServerAddress").getText());
		assertTrue(TestServer.<JButton>field(main, "jButtonStart").isEnabled());
		main.dispose();
	}

	@Test
	void configureIsRefusedWhileRunning() throws Exception {
		TestServer.start();
		// The watcher must exist before the call, because the call blocks until the modal message
		// is closed.
		CompletableFuture<String> dialog = TestServer.closeNextDialog(0);
		TestServer.main.jMenuItemConfigureMouseReleased(null);
		assertTrue(dialog.get().contains("You can not configure while server running"));
	}

	@Test
	void startListensOnTheConfiguredPort() throws Exception {
		TestServer.start();
		// The expected status includes its trailing spaces, so the comparison is exact.
		assertEquals("Server is running   ", TestServer.<JLabel>field(TestServer.main, "jLabelStatus").getText());
		assertFalse(TestServer.<JButton>field(TestServer.main, "jButtonStart").isEnabled());
		// A successful connect proves the port is listening, and the socket is closed at once.
		new Socket("localhost", TestServer.PORT).close();
	}

	@Test
	void errorsAreLoggedAndTheLogAreaIsSaved() throws Exception {
		CyleNiaMain main = new CyleNiaMain();
		JTextArea area = TestServer.field(main, "jTextArea1");
		// The test expects the message to reach both the text area of the window just built and
		// log.txt.
		CyleNiaServerIndUtil.writeLogFile("a logged error");
		assertTrue(area.getText().contains("a logged error"));
		assertTrue(Files.readString(Path.of("log.txt")).contains("a logged error"));

		area.setText("the log as edited");
		// Save must overwrite log.txt with exactly the area's text, so an edited area replaces
		// everything logged before.
		main.jMenuItemSaveMouseReleased(null);
		assertEquals("the log as edited", Files.readString(Path.of("log.txt")));
		main.dispose();
	}

	@Test
	void aboutShowsTheAboutMessage() throws Exception {
		CyleNiaMain main = new CyleNiaMain();
		CompletableFuture<String> dialog = TestServer.closeNextDialog(0);
		main.jMenuItemAboutMouseReleased(null);
		assertTrue(dialog.get().contains("This is a demo for non commercial use only"));
		main.dispose();
	}

	@Test
	void exitAsksAndNoStays() throws Exception {
		CyleNiaMain main = new CyleNiaMain();
		main.setVisible(true);
		// Answering "No" must leave the window showing.
		CompletableFuture<String> dialog = TestServer.closeNextDialog("No");
		main.jButtonExitMouseReleased(null);
		// The prompt "Do you really want to quit?" is exactly 27 characters long, so only that
		// opening is compared and any text after it is ignored.
		assertEquals("Do you really want to quit?", dialog.get().substring(0, 27));
		assertTrue(main.isShowing());
		main.dispose();
	}
}

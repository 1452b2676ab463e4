/*
 * Starts, once per JVM, the environment every client and server test runs against: a GreenMail
 * SMTP server, saved settings pointing at an H2 file database, and a started CyleNiaMain. It also
 * offers helpers that insert rows with plain JDBC and wait on received mail. Other helpers find,
 * answer and read Swing windows by polling Window.getWindows. The static fields mail and main are
 * shared by all tests, so data one test inserts stays visible to later tests. Every wait polls
 * every 50 ms and ends in an AssertionError when it runs out.
 */
package cylenia.server;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Label;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import jakarta.mail.internet.MimeMessage;

/**
 * The server as the program joins it, started once for all tests: GreenMail on
 * 127.0.0.1:25, a CyleNiaMain, the settings saved and read back as Configure
 * and configure() do, and Start.
 */
public class TestServer {

	/**
	 * INIT runs the schema script on each new connection, so both the server and the helpers below
	 * see the tables.
	 */
	public static final String URL = "jdbc:h2:./CyleNia;INIT=RUNSCRIPT FROM 'classpath:/cylenia/server/schema.sql'";
	/**
	 * Callers must also use this constant to reach the server, because it is both the configured
	 * port and the one the start-up probe connects to.
	 */
	public static final int PORT = 18080;

	public static GreenMail mail;
	static CyleNiaMain main;

	/**
	 * Being synchronized and returning early once main is set makes repeated calls from every test
	 * class start the server only once.
	 */
	public static synchronized void start() throws Exception {
		if (main != null) return;
		// Removes settings, log and the H2 database file of a previous run, so each JVM starts
		// from an empty database built by the INIT script.
		for (String name : new String[] { "config.data", "log.txt", "CyleNia.mv.db" })
			new File(name).delete();
		// Port 25 is the standard SMTP port.
		mail = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		mail.start();
		CyleNiaServerIndUtil.saveObject(serverData());
		main = new CyleNiaMain();
		main.jButtonStartMouseRelease(null);
		// Probes up to 100 times, 50 ms apart, so the server has about 5 seconds to start
		// listening. The try-with-resources closes each successful probe socket before returning.
		for (int i = 0; i < 100; i++) {
			try (Socket socket = new Socket("localhost", PORT)) {
				return;
			} catch (Exception e) {
				Thread.sleep(50);
			}
		}
		throw new AssertionError("server does not listen");
	}

	/**
	 * Database user name and password are empty strings, and the same empty credentials are used
	 * by sql() below.
	 */
	static ServerData serverData() {
		ServerData data = new ServerData();
		data.setUrl(URL);
		data.setDriverName("org.h2.Driver");
		data.setDataBaseUserName("");
		data.setDataBasePassWord("");
		data.setPortNum(Integer.toString(PORT));
		data.setMailServerAddress("localhost");
		return data;
	}

	/** Adds a member by hand, as the README does. */
	public static void addMember(String email, String name, String passWord, String notices, String comments) throws Exception {
		sql("INSERT INTO Submitter VALUES (?,?,?,?,?,'YES')", email, name, passWord, notices, comments);
	}

	/** Stores a notice with the given time based ID straight in the database. */
	public static void notice(long id, String title, String content) throws Exception {
		sql("INSERT INTO Notice VALUES (?,'Bob','bob@example.org',?,?)", Long.toString(id), title, content);
	}

	public static void comment(long id, long noticeID, String title, String content) throws Exception {
		// Columns are bound in table order, with the ID first and the owning notice's ID last.
		sql("INSERT INTO Comments VALUES (?,'Bob','bob@example.org',?,?,?)", Long.toString(id), title, content, Long.toString(noticeID));
	}

	public static void sql(String sql, String... values) throws Exception {
		try (Connection con = DriverManager.getConnection(URL, "", "");
				PreparedStatement stmt = con.prepareStatement(sql)) {
			// JDBC parameters are numbered from 1, so values[0] fills the first "?". Every value
			// is bound as a string, including IDs.
			for (int i = 0; i < values.length; i++) stmt.setString(i + 1, values[i]);
			stmt.executeUpdate();
		}
	}

	/** Waits for a mail to the address with the subject whose body holds the text. */
	public static MimeMessage waitForMail(String to, String subject, String text) throws Exception {
		// Up to 200 polls 50 ms apart give about 10 seconds. An empty text matches any body.
		for (int i = 0; i < 200; i++) {
			for (MimeMessage message : mailsTo(to, subject))
				if (body(message).contains(text)) return message;
			Thread.sleep(50);
		}
		throw new AssertionError("no mail \"" + subject + "\" to " + to);
	}

	public static List<MimeMessage> mailsTo(String to, String subject) throws Exception {
		return Arrays.stream(mail.getReceivedMessages()).filter(m -> {
			try {
				return m.getSubject().trim().equals(subject) && Arrays.toString(m.getAllRecipients()).contains(to);
			} catch (Exception e) {
				// The lambda cannot throw the checked exceptions of the mail API, so they are
				// rethrown unchecked.
				throw new IllegalStateException(e);
			}
		}).toList();
	}

	public static String body(MimeMessage message) throws Exception {
		return message.getContent().toString();
	}

	/** Waits for a showing window of the given class, the newest first. */
	public static <T extends Window> T waitForWindow(Class<T> type) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			Window[] windows = Window.getWindows();
			for (int j = windows.length - 1; j >= 0; j--) {
				if (type.isInstance(windows[j]) && windows[j].isShowing()) return type.cast(windows[j]);
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no " + type.getSimpleName() + " showing");
	}

	/**
	 * Watches for the next dialog that opens, closes it (a JOptionPane with the
	 * given answer) and completes with its text.
	 */
	public static CompletableFuture<String> closeNextDialog(Object answer) {
		// Windows already open now are remembered, so only a dialog that opens after this call is
		// taken.
		List<Window> before = Arrays.asList(Window.getWindows());
		// The watcher runs on the common pool, so the calling thread is free to perform the action
		// that opens a blocking modal dialog.
		return CompletableFuture.supplyAsync(() -> {
			// Allows about 20 seconds, 400 polls of 50 ms, for the dialog to appear.
			for (int i = 0; i < 400; i++) {
				for (Window window : Window.getWindows()) {
					if (window instanceof Dialog && window.isShowing() && !before.contains(window)) {
						StringBuilder text = new StringBuilder();
						JOptionPane pane = collect((Container) window, text);
						// Setting the value on a JOptionPane answers it as if the button were
						// pressed, which closes its dialog. A dialog without a pane is simply
						// hidden.
						if (pane != null) pane.setValue(answer);
						else window.setVisible(false);
						return text.toString();
					}
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					throw new IllegalStateException(e);
				}
			}
			throw new AssertionError("no dialog opened");
		});
	}

	/**
	 * Walks the component tree depth first, appending every option-pane message and label text in
	 * order. It returns the last JOptionPane found, or null if there is none.
	 */
	private static JOptionPane collect(Container container, StringBuilder text) {
		JOptionPane pane = null;
		for (java.awt.Component c : container.getComponents()) {
			if (c instanceof JOptionPane) {
				pane = (JOptionPane) c;
				text.append(pane.getMessage());
			}
			if (c instanceof Label) text.append(((Label) c).getText());
			if (c instanceof JLabel) text.append(((JLabel) c).getText());
			if (c instanceof Container) {
				JOptionPane inner = collect((Container) c, text);
				if (inner != null) pane = inner;
			}
		}
		return pane;
	}

	/** Reads a private field of a window, as the person sees it on the screen. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) throws Exception {
		// getDeclaredField sees only one class's own fields, so the lookup climbs the
		// superclasses. The NoSuchFieldException is rethrown only after Object's superclass, null,
		// is reached. The cast to T is unchecked, so a wrong type shows up as a ClassCastException
		// at the caller.
		Class<?> type = owner.getClass();
		while (true) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				type = type.getSuperclass();
				if (type == null) throw e;
			}
		}
	}
}

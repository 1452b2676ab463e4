/*
 * Drives the client's AWT frames the way a member clicks through them, against the shared server
 * started by TestServer. Before each test it adds a member whose address carries a per-test suffix
 * and starts a new applet session through TestAppletStub. Each test calls handler methods directly
 * and finds the next window with waitForWindow. After each test every window from the client's
 * package is disposed, so the next test cannot find a stale frame. Rows for notices and comments
 * are inserted straight into the database with IDs taken from the clock. Mails are checked in
 * GreenMail.
 */
package cylenia.userapplet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Label;
import java.awt.List;
import java.awt.TextArea;
import java.awt.TextComponent;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import cylenia.DataObject;
import cylenia.Notice;
import cylenia.server.TestServer;

/** The client's windows, used as a member clicks them, against the running server. */
class ClientWindowsTest {

	TestAppletStub stub;
	CyleNiaClientApplet applet;
	/**
	 * JUnit creates a new instance for each test method, so each test gets its own base-36 suffix
	 * for addresses and search phrases.
	 */
	String run = Long.toString(System.nanoTime(), 36);
	String ann;

	@BeforeEach
	void start() throws Exception {
		TestServer.start();
		ann = "ann." + run + "@example.org";
		TestServer.addMember(ann, "Ann", "secret", "YES", "NO");
		stub = new TestAppletStub(TestServer.PORT);
		applet = TestAppletStub.startApplet(stub);
	}

	@AfterEach
	void closeWindows() {
		// Only windows whose class is in the client's package are closed, so the server's window
		// stays open.
		for (Window window : Window.getWindows())
			if (window.getClass().getPackageName().equals("cylenia.userapplet")) window.dispose();
	}

	/**
	 * Accepts only a Label or an AWT text component. Any other field type fails with a
	 * ClassCastException.
	 */
	static String text(Object window, String name) throws Exception {
		Object component = TestServer.field(window, name);
		if (component instanceof Label) return ((Label) component).getText();
		return ((TextComponent) component).getText();
	}

	/**
	 * setText fires no key events, so tests call the matching KeyReleased handler themselves when
	 * enabling depends on it.
	 */
	static void type(Object window, String name, String text) throws Exception {
		TestServer.<TextComponent>field(window, name).setText(text);
	}

	static boolean enabled(Object window, String name) throws Exception {
		return TestServer.<java.awt.Component>field(window, name).isEnabled();
	}

	static void submit(GreetingFrame greeting, String email, String passWord) throws Exception {
		type(greeting, "textFieldEmail", email);
		type(greeting, "textFieldPassword", passWord);
		greeting.buttonSubmitMouseReleased(null);
	}

	MainFrame login() throws Exception {
		// Logs in with the member's correct password, then waits for the main window.
		submit(TestServer.waitForWindow(GreetingFrame.class), ann, "secret");
		return TestServer.waitForWindow(MainFrame.class);
	}

	NoticeFrame downloadedNotices() throws Exception {
		login().buttonDownLoadNoticesMouseReleased(null);
		NoticeFrame notices = TestServer.waitForWindow(NoticeFrame.class);
		notices.buttonDownLoadMouseReleased(null);
		return notices;
	}

	@Test
	void startShowsThePasswordWindow() throws Exception {
		String greeting = text(TestServer.waitForWindow(GreetingFrame.class), "labelGreeting");
		// Only the fixed start and end of the greeting are pinned, and any text between them is
		// accepted.
		assertTrue(greeting.startsWith("Welcome to ") && greeting.endsWith(" ecommune"));
	}

	@Test
	void rightPasswordOpensTheMainWindowAWrongOneAsksAgain() throws Exception {
		GreetingFrame greeting = TestServer.waitForWindow(GreetingFrame.class);
		// The warning is set up before submitting, because the wrong password is expected to open
		// a modal message.
		CompletableFuture<String> warning = TestServer.closeNextDialog(null);
		submit(greeting, ann, "wrong");
		assertTrue(warning.get().contains("Check email and password and try again"));
		GreetingFrame again = TestServer.waitForWindow(GreetingFrame.class);
		// A wrong password is expected to bring up a new greeting frame rather than reuse the old
		// one.
		assertNotSame(greeting, again);

		submit(again, ann, "secret");
		assertEquals("Ann", text(TestServer.waitForWindow(MainFrame.class), "labelUserName"));
	}

	@Test
	void thePasswordMailEndsTheSessionAnUnknownAddressIsWarned() throws Exception {
		GreetingFrame greeting = TestServer.waitForWindow(GreetingFrame.class);
		type(greeting, "textFieldEmail", ann);
		CompletableFuture<String> warning = TestServer.closeNextDialog(null);
		greeting.buttonEmailMouseReleased(null);
		assertTrue(warning.get().contains("Your password was emailed to you"));
		// A null manager means the session has ended after the password was mailed.
		assertNull(CyleNiaClientApplet.aCyleNiaManager);
		TestServer.waitForMail(ann, "Your CyleNia prefernces", "");

		// A second session is started to try an address no member has.
		TestAppletStub.startApplet(stub);
		greeting = TestServer.waitForWindow(GreetingFrame.class);
		type(greeting, "textFieldEmail", "nobody." + run + "@example.org");
		warning = TestServer.closeNextDialog(null);
		greeting.buttonEmailMouseReleased(null);
		assertTrue(warning.get().contains("Did not find your email address"));
	}

	@Test
	void theNoticeWindowListsNoticesAndTheirComments() throws Exception {
		// The clock-based ID makes "Busy notice" newer than the quiet one, one millisecond older.
		// Its only comment gets ID id+1. Newest first, "Busy notice" should be item 0.
		long id = System.currentTimeMillis();
		TestServer.notice(id - 1, "Quiet notice", "nobody answered");
		TestServer.notice(id, "Busy notice", "the busy content");
		TestServer.comment(id + 1, id, "A reply", "the reply text");

		NoticeFrame notices = downloadedNotices();
		List list = TestServer.field(notices, "listNotice");
		assertEquals("Busy notice", list.getItem(0));
		assertTrue(text(notices, "textAreaNotice").contains("the busy content"));
		assertEquals("1", text(notices, "labelNumberComments"));
		notices.buttonDownLoadCommentsMouseReleased(null);
		assertEquals("A reply", TestServer.<List>field(notices, "listComments").getItem(0));
		assertTrue(text(notices, "textAreaComment").contains("the reply text"));

		list.select(1);
		// Selecting from code fires no mouse event, so the release handler gets a synthetic single
		// click whose source is the list.
		notices.listNoticeMouseReleased(new MouseEvent(list, MouseEvent.MOUSE_RELEASED, 0, 0, 0, 0, 1, false));
		assertTrue(text(notices, "textAreaNotice").contains("nobody answered"));
		notices.buttonDownLoadCommentsMouseReleased(null);
		// The quiet notice has no comments, so downloading them is expected to report that
		// instead.
		assertEquals("This notice does not have any comment", text(notices, "labelDownLoadMessage"));
	}

	@Test
	void anEmptyNoticeBoardOffersNoNoticeToCommentOn() throws Exception {
		// With the Notice table emptied, the download message (including its trailing spaces) is
		// expected, and commenting is disabled.
		TestServer.sql("DELETE FROM Notice");
		NoticeFrame notices = downloadedNotices();
		assertEquals("Did not find any notices   ", text(notices, "labelDownLoadMessage"));
		assertFalse(enabled(notices, "buttonSubmitComment"));
	}

	@Test
	void aNoticeIsSubmittedOnceTitleAndContentHaveText() throws Exception {
		login().buttonDownLoadNoticesMouseReleased(null);
		TestServer.waitForWindow(NoticeFrame.class).buttonSubmitNoticeMouseReleased(null);
		NoticeMessageFrame form = TestServer.waitForWindow(NoticeMessageFrame.class);
		// Submit stays disabled with only a title, and is enabled once both title and content are
		// filled and their key handlers have run.
		assertFalse(enabled(form, "buttonSubmit"));
		type(form, "textFieldTitle", "For sale");
		form.textFieldTitleKeyReleased(null);
		assertFalse(enabled(form, "buttonSubmit"));
		type(form, "textAreaContent", "A bicycle " + run);
		form.textAreaContentKeyReleased(null);
		assertTrue(enabled(form, "buttonSubmit"));

		form.buttonSubmitMouseReleased(null);
		TestServer.waitForWindow(MainFrame.class);
		// The run suffix in the content keeps mails from earlier tests from matching.
		TestServer.waitForMail(ann, "A New Notice", "A bicycle " + run);
	}

	@Test
	void aCommentIsSubmittedFromTheNoticeWindow() throws Exception {
		long id = System.currentTimeMillis();
		TestServer.notice(id, "Commented here", "content");
		downloadedNotices().buttonSubmitCommentMouseReleased(null);
		CommentMessageFrame form = TestServer.waitForWindow(CommentMessageFrame.class);
		assertFalse(enabled(form, "buttonSubmit"));
		type(form, "textFieldTitle", "Me too");
		type(form, "textAreaContent", "Count me in " + run);
		// Only the content handler runs here, so it must see the title typed without its handler.
		form.textAreaContentKeyReleased(null);
		assertTrue(enabled(form, "buttonSubmit"));

		form.buttonSubmitMouseReleased(null);
		TestServer.waitForWindow(MainFrame.class);
		Notice notice = new Notice();
		notice.setNoticeID(Long.toString(id));
		DataObject query = new DataObject();
		query.setNotice(notice);
		// The stored comment is read back through the applet's own request, not from any window.
		assertEquals(1, applet.downLoadComments(query).getNotice().getCommentsVector().size());
		TestServer.waitForMail(ann, "A New Comment", "Count me in " + run);
	}

	@Test
	void theIdWindowShowsTheNoticeOfACommentId() throws Exception {
		// Going back 9,000,000 ms (2.5 hours) keeps these IDs older than the current-time IDs
		// other tests insert. This matters because the notice window expects those current-time
		// notices to come first.
		long id = System.currentTimeMillis() - 9000000;
		TestServer.notice(id, "Found by id", "the notice text");
		TestServer.comment(id + 1, id, "Its comment", "the comment text");
		login().buttonDownLoadWithIDMouseReleased(null);
		NoticesWithIDFrame window = TestServer.waitForWindow(NoticesWithIDFrame.class);

		// No notice or comment has ID 1, so the not-found message is expected and commenting is
		// disabled.
		type(window, "textSubmissionID", "1");
		window.textSubmissionIDKeyReleased(null);
		window.buttonDownLoadMouseReleased(null);
		assertEquals("Did not find any notices or comments.  ", text(window, "labelDownLoadMessage"));
		assertFalse(enabled(window, "buttonSubmitComment"));

		// Asking by the comment's ID must still show the notice together with that comment.
		type(window, "textSubmissionID", Long.toString(id + 1));
		window.buttonDownLoadMouseReleased(null);
		assertTrue(text(window, "textAreaNotice").contains("the notice text"));
		assertTrue(text(window, "textAreaComment").contains("the comment text"));

		window.buttonSubmitCommentMouseReleased(null);
		CommentMessageFrame form = TestServer.waitForWindow(CommentMessageFrame.class);
		// The comment form must carry the notice's ID, even though the notice was found by its
		// comment's ID.
		assertEquals(Long.toString(id), TestServer.<cylenia.Comment>field(form, "aComment").getNoticeID());
	}

	@Test
	void searchShowsTheMatchingNoticesWithTheirComments() throws Exception {
		long id = System.currentTimeMillis() - 9500000;
		TestServer.notice(id, "Lost cat " + run, "grey and small");
		TestServer.comment(id + 1, id, "Seen it", "near the park");
		login().buttonSearchNoticesMouseReleased(null);
		SearchResultFrame search = TestServer.waitForWindow(SearchResultFrame.class);

		type(search, "textSearch", "cat " + run);
		search.textSearchKeyReleased(null);
		search.buttonSearchMouseReleased(null);
		// Only the notice title contains the phrase, so exactly one notice is listed, and it shows
		// with its comment.
		assertEquals(1, TestServer.<List>field(search, "listNotice").getItemCount());
		assertTrue(text(search, "textAreaNotice").contains("grey and small"));
		assertTrue(text(search, "textAreaComment").contains("near the park"));

		search.buttonNewSearchMouseReleased(null);
		// A new search is expected to open a fresh search window.
		search = TestServer.waitForWindow(SearchResultFrame.class);
		type(search, "textSearch", "dog " + run);
		search.buttonSearchMouseReleased(null);
		assertEquals("Did not find any notices or comments.  ", text(search, "labelDownLoadMessage"));
	}

	@Test
	void aNoticeChosenBeforeMoreAreFoundCanBeChosenAgain() throws Exception {
		long id = System.currentTimeMillis() - 9600000;
		// Notice i has ID id-i. Newest first, "bike number 0" is item 0 and "bike number 1" is
		// item 1.
		for (int i = 0; i < 11; i++) TestServer.notice(id - i, "Bike " + run, "bike number " + i);
		login().buttonSearchNoticesMouseReleased(null);
		SearchResultFrame search = TestServer.waitForWindow(SearchResultFrame.class);
		type(search, "textSearch", "Bike " + run);
		search.buttonSearchMouseReleased(null);
		List list = TestServer.field(search, "listNotice");
		MouseEvent click = new MouseEvent(list, MouseEvent.MOUSE_RELEASED, 0, 0, 0, 0, 1, false);
		list.select(1);
		search.listNoticeMouseReleased(click);
		assertTrue(text(search, "textAreaNotice").contains("bike number 1"));

		// Searching again after a choice must refill the list with all 11 notices and show item 0.
		// Choosing item 1 again must then show "bike number 1", not the previous result's state.
		search.buttonSearchMouseReleased(null);
		assertEquals(11, list.getItemCount());
		assertTrue(text(search, "textAreaNotice").contains("bike number 0"));
		list.select(1);
		search.listNoticeMouseReleased(click);
		assertTrue(text(search, "textAreaNotice").contains("bike number 1"));
	}

	@Test
	void preferencesShowTheCurrentChoicesAndStoreNewOnes() throws Exception {
		MainFrame main = login();
		main.buttonChangePreferencesMouseReleased(null);
		PreferencesFrame preferences = TestServer.waitForWindow(PreferencesFrame.class);
		// The form must show the stored choices: notices mailed ("YES") and the current password.
		assertTrue(TestServer.<Checkbox>field(preferences, "checkboxEmailNotices").getState());
		assertEquals("secret", text(preferences, "textFieldNewPassWord"));
		preferences.buttonCancelMouseReleased(null);

		TestServer.waitForWindow(MainFrame.class).buttonChangePreferencesMouseReleased(null);
		preferences = TestServer.waitForWindow(PreferencesFrame.class);
		// Closing the window through the window event must hide it like Cancel does.
		preferences.dispatchEvent(new WindowEvent(preferences, WindowEvent.WINDOW_CLOSING));
		assertFalse(preferences.isShowing());

		TestServer.waitForWindow(MainFrame.class).buttonChangePreferencesMouseReleased(null);
		preferences = TestServer.waitForWindow(PreferencesFrame.class);
		// Choosing no mail is expected to turn notice mail off once submitted, as checked below
		// through checkUser.
		TestServer.<Checkbox>field(preferences, "checkboxEmailNone").setState(true);
		type(preferences, "textFieldNewPassWord", "changed");
		preferences.buttonSubmitMouseReleased(null);
		TestServer.waitForWindow(MainFrame.class);

		// The new password is confirmed by the server's own user check rather than by the window.
		DataObject check = applet.checkUser(RequestsTest.user(ann, "changed"));
		assertTrue(check.getPassWordChecked());
		assertFalse(check.getUserData().getEmailNotices());
		TestServer.waitForMail(ann, "Your CyleNia prefernces", "");
	}

	@Test
	void helpOpensTheHelpPageBesideTheDocumentBase() throws Exception {
		login().buttonHelpMouseReleased(null);
		// Both sides are canonicalized, so ".." parts and relative paths do not affect the
		// comparison. The help page is expected beside the document base the stub reports.
		assertEquals(new File("../../src/main/web/CyleNiaHelp.html").getCanonicalFile(), new File(stub.shownDocument.toURI()).getCanonicalFile());
		assertTrue(new File(stub.shownDocument.toURI()).isFile());
	}

	@Test
	void aBugReportIsMailedOnceSubjectAndContentHaveText() throws Exception {
		login().buttonReportMouseReleased(null);
		ReportMessageFrame report = TestServer.waitForWindow(ReportMessageFrame.class);
		assertFalse(enabled(report, "buttonSubmit"));
		type(report, "textFieldTitle", "Typo " + run);
		report.textFieldTitleKeyReleased(null);
		assertFalse(enabled(report, "buttonSubmit"));
		type(report, "textAreaContent", "in the help");
		report.textAreaContentKeyReleased(null);
		assertTrue(enabled(report, "buttonSubmit"));

		report.buttonSubmitMouseReleased(null);
		TestServer.waitForWindow(MainFrame.class);
		TestServer.waitForMail("bugs@sample.example", "A BUG", "Typo " + run);
	}

	@Test
	void theAboutBoxOpensTheHomePage() throws Exception {
		MainFrame main = login();
		// The about dialog blocks its caller, so it is opened from another thread while this one
		// presses its button.
		Thread about = new Thread(() -> main.buttonAboutMouseReleased(null));
		about.start();
		TestServer.waitForWindow(AboutDialog.class).goButtonMouseReleased(null);
		about.join(5000);
		assertEquals("http://www.homepage.example/vcmaker", stub.shownDocument.toString());
	}

	@Test
	void exitButtonsAndWindowCloseEndTheSession() throws Exception {
		MainFrame main = login();
		// Exit must hide the main window. A fresh session is then started to check closing the
		// notice window.
		main.buttonExitMouseReleased(null);
		assertFalse(main.isShowing());

		TestAppletStub.startApplet(stub);
		NoticeFrame notices = downloadedNotices();
		notices.dispatchEvent(new WindowEvent(notices, WindowEvent.WINDOW_CLOSING));
		assertFalse(notices.isShowing());
		// Closing the notice window must also end the session, leaving no manager.
		assertNull(CyleNiaClientApplet.aCyleNiaManager);
	}
}

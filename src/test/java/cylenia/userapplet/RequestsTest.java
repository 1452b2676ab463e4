/*
 * Sends every kind of request through the applet's own request methods to the shared server from
 * TestServer, and checks the answers, the database and the mails. The applet is only given a
 * TestAppletStub and setUrlParam, never started as a window. Rows are inserted with TestServer's
 * SQL helpers. Members get addresses with a per-test suffix, so tests on the shared database do
 * not collide. Mail checks poll GreenMail, and short sleeps give duplicate mails a chance to
 * arrive before counts are checked.
 */
package cylenia.userapplet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import cylenia.BugReport;
import cylenia.Comment;
import cylenia.DataObject;
import cylenia.Notice;
import cylenia.UserData;
import cylenia.server.CyleNiaServerIndUtil;
import cylenia.server.TestServer;
import jakarta.mail.internet.MimeMessage;

/** Every request the server answers, sent by the applet's own request methods to the running server. */
class RequestsTest {

	CyleNiaClientApplet applet;
	String run = Long.toString(System.nanoTime(), 36);

	@BeforeEach
	void connect() throws Exception {
		TestServer.start();
		applet = new CyleNiaClientApplet();
		// setUrlParam is called after the stub is set and before any request.
		applet.setStub(new TestAppletStub(TestServer.PORT));
		applet.setUrlParam();
	}

	String member(String name, String passWord, String notices, String comments) throws Exception {
		String email = name + "." + run + "@example.org";
		TestServer.addMember(email, name, passWord, notices, comments);
		return email;
	}

	static DataObject user(String email, String passWord) {
		DataObject data = new DataObject();
		UserData user = new UserData();
		user.setUserEmail(email);
		user.setUserPassWord(passWord);
		data.setUserData(user);
		return data;
	}

	/** The open database sessions, this one's included. */
	static int sessions() throws Exception {
		try (Connection con = DriverManager.getConnection(TestServer.URL, "", "");
				ResultSet rs = con.createStatement().executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS")) {
			rs.next();
			return rs.getInt(1);
		}
	}

	/** A notice with two comments, the newer one second. */
	static void noticeWithTwoComments(long id, String title) throws Exception {
		TestServer.notice(id, title, "some content");
		TestServer.comment(id + 1, id, "older", "a comment");
		TestServer.comment(id + 2, id, "newer", "a comment");
	}

	@Test
	void userCheckAcceptsTheRightPasswordOnly() throws Exception {
		String ann = member("Ann", "secret", "YES", "NO");

		DataObject answer = applet.checkUser(user(ann, "secret"));
		assertTrue(answer.getPassWordChecked());
		assertEquals("Ann", answer.getUserData().getUserName());
		// A member stored with "NO" for comments must come back with comment mail off.
		assertFalse(answer.getUserData().getEmailComments());

		assertFalse(applet.checkUser(user(ann, "wrong")).getPassWordChecked());
	}

	@Test
	void noticesComeNewestFirstThirtyAtMostSkippingThoseTheClientHas() throws Exception {
		// The table is emptied so that exactly 31 notices exist, base+0 through base+30.
		TestServer.sql("DELETE FROM Notice");
		long base = System.currentTimeMillis() - 1000000;
		for (int i = 0; i <= 30; i++) TestServer.notice(base + i, "notice " + i, "some content");
		TestServer.comment(base + 100, base + 30, "first", "a comment");
		TestServer.comment(base + 101, base + 30, "second", "a comment");

		// Only 30 of the 31 are returned, from base+30 down to base+1. The oldest, base, is left
		// out.
		Vector notices = applet.downLoadNotices(new DataObject()).getNoticeVector();
		assertEquals(30, notices.size());
		Notice newest = (Notice) notices.elementAt(0);
		assertEquals(Long.toString(base + 30), newest.getNoticeID());
		// The newest notice carries the count of its two comments, even though the comments
		// themselves are not part of this answer.
		assertEquals(2, newest.getCommentsNum());
		assertEquals(Long.toString(base + 1), ((Notice) notices.elementAt(29)).getNoticeID());

		DataObject more = new DataObject();
		// Telling the server that 30 are already held skips those 30, so the next answer starts
		// with the oldest, base.
		more.setRetrievedNoticeNum(30);
		assertEquals(Long.toString(base), ((Notice) applet.downLoadNotices(more).getNoticeVector().elementAt(0)).getNoticeID());
	}

	@Test
	void downloadWithIdFindsTheNoticeOfANoticeOrCommentId() throws Exception {
		long id = System.currentTimeMillis() - 5000000;
		noticeWithTwoComments(id, "with id");

		DataObject byNotice = new DataObject();
		byNotice.setSubmissionID(Long.toString(id));
		Notice found = applet.downLoadWithID(byNotice).getNotice();
		assertEquals("with id", found.getTitle());
		assertEquals(2, found.getCommentsVector().size());

		DataObject byComment = new DataObject();
		byComment.setSubmissionID(Long.toString(id + 1));
		// A comment's ID is expected to lead to its notice, returned with all its comments.
		found = applet.downLoadWithID(byComment).getNotice();
		assertEquals(Long.toString(id), found.getNoticeID());
		assertEquals(2, found.getCommentsVector().size());

		DataObject unknown = new DataObject();
		unknown.setSubmissionID("1");
		// An ID that matches nothing returns no notice rather than an error.
		assertNull(applet.downLoadWithID(unknown).getNotice());
	}

	@Test
	void commentsOfANoticeComeNewestFirst() throws Exception {
		long id = System.currentTimeMillis() - 6000000;
		noticeWithTwoComments(id, "commented");

		Notice notice = new Notice();
		notice.setNoticeID(Long.toString(id));
		DataObject data = new DataObject();
		data.setNotice(notice);
		Vector comments = applet.downLoadComments(data).getNotice().getCommentsVector();
		assertEquals(2, comments.size());
		assertEquals("newer", ((Comment) comments.elementAt(0)).getTitle());
	}

	@Test
	void aNoticeIsStoredAndMailedToTheSubmitterAndMembersWhoWantNotices() throws Exception {
		// Both members want notice mail. The submitter must still get only one mail, checked after
		// the sleep below.
		String ann = member("Ann", "pw", "YES", "NO");
		String bob = member("Bob", "pw", "YES", "NO");
		DataObject data = user(ann, "pw");
		data.getUserData().setUserName("Ann");
		Notice notice = new Notice();
		notice.setSubmitterName("Ann");
		notice.setSubmitterEmail(ann);
		notice.setTitle("Stored " + run);
		notice.setContent("The content");
		data.setNotice(notice);

		assertNull(applet.submitNotice(data).getErrorData());

		Notice newest = (Notice) applet.downLoadNotices(new DataObject()).getNoticeVector().elementAt(0);
		assertEquals("Stored " + run, newest.getTitle());
		MimeMessage mail = TestServer.waitForMail(bob, "A New Notice", "The content");
		// The sent date must be within a minute of now.
		assertTrue(Math.abs(mail.getSentDate().getTime() - System.currentTimeMillis()) < 60000);
		TestServer.waitForMail(ann, "A New Notice", "");
		// The pause leaves time for a duplicate mail to arrive before counting.
		Thread.sleep(500);
		assertEquals(1, TestServer.mailsTo(ann, "A New Notice").size());
	}

	@Test
	void aCommentIsStoredAndMailedToTheSubmitterAndMembersWhoWantComments() throws Exception {
		String ann = member("Ann", "pw", "NO", "YES");
		String bob = member("Bob", "pw", "NO", "YES");
		long id = System.currentTimeMillis() - 7000000;
		TestServer.notice(id, "to comment", "some content");
		DataObject data = user(ann, "pw");
		data.getUserData().setUserName("Ann");
		Comment comment = new Comment();
		comment.setNoticeID(Long.toString(id));
		comment.setSubmitterName("Ann");
		comment.setSubmitterEmail(ann);
		comment.setTitle("My comment");
		comment.setContent("What I think");
		data.setComment(comment);

		assertNull(applet.submitComment(data).getErrorData());

		Notice notice = new Notice();
		notice.setNoticeID(Long.toString(id));
		DataObject query = new DataObject();
		query.setNotice(notice);
		assertEquals("My comment", ((Comment) applet.downLoadComments(query).getNotice().getCommentsVector().elementAt(0)).getTitle());
		TestServer.waitForMail(bob, "A New Comment", "What I think");
		TestServer.waitForMail(ann, "A New Comment", "");
		Thread.sleep(500);
		assertEquals(1, TestServer.mailsTo(ann, "A New Comment").size());
	}

	@Test
	void thePasswordIsMailedToAKnownAddressOnly() throws Exception {
		String ann = member("Ann", "remember me", "YES", "NO");

		// An empty password is enough, because only the address is looked up.
		assertTrue(applet.emailPassWord(user(ann, "")).getPassWordChecked());
		TestServer.waitForMail(ann, "Your CyleNia prefernces", "Your password is:  remember me");

		DataObject unknown = applet.emailPassWord(user("nobody." + run + "@example.org", ""));
		assertFalse(unknown.getPassWordChecked());
		assertTrue(unknown.getErrorData().getErrorContent().contains("Did not find your email address"));
	}

	@Test
	void aNewUserGetsAMailedPasswordAndCannotRegisterTwice() throws Exception {
		String carl = "Carl." + run + "@example.org";
		DataObject data = user(carl, "");
		data.getUserData().setUserName("Carl");

		assertNull(applet.submitNewUser(data).getErrorData());
		String mail = TestServer.body(TestServer.waitForMail(carl, "Your CyleNia prefernces", ""));
		// (?s) lets .* cross line breaks. If the body has no 13-digit password followed by a
		// space, replaceAll returns the whole body, and the length check fails.
		String passWord = mail.replaceAll("(?s).*Your password is:  (\\d{13}) .*", "$1");
		assertEquals(13, passWord.length());
		assertTrue(applet.checkUser(user(carl, passWord)).getPassWordChecked());

		DataObject again = user(carl, "");
		again.getUserData().setUserName("Carl");
		// The session count must be the same after the refused registration, so the refusal leaves
		// no database connection open.
		int open = sessions();
		assertTrue(applet.submitNewUser(again).getErrorData().getErrorContent().contains("You are already register"));
		assertEquals(open, sessions());
	}

	@Test
	void aRegistrationTheDatabaseRefusesIsReported() throws Exception {
		String dave = "Dave." + run + "@example.org";
		DataObject data = user(dave, "");
		data.getUserData().setUserName("Dave");
		String url = CyleNiaServerIndUtil.getUrl();
		// IFEXISTS=TRUE makes H2 refuse to create the missing database, so the error text is
		// expected to name it. The finally block restores the URL for the other tests on the
		// shared server.
		CyleNiaServerIndUtil.setUrl("jdbc:h2:./Absent;IFEXISTS=TRUE");
		try {
			assertTrue(applet.submitNewUser(data).getErrorData().getErrorContent().contains("Absent"));
		} finally {
			CyleNiaServerIndUtil.setUrl(url);
		}
	}

	@Test
	void aBrokenRequestIsAnsweredByClosingTheConnection() throws Exception {
		try (Socket socket = new Socket("localhost", TestServer.PORT)) {
			socket.setSoTimeout(5000);
			// Closing the output sends end-of-stream without any request. The server is expected
			// to close the connection, which ends the read loop at -1. If it never closes, the 5 s
			// timeout makes read throw and the test fails.
			socket.shutdownOutput();
			InputStream in = socket.getInputStream();
			while (in.read() != -1) {
			}
		}
	}

	@Test
	void newPreferencesAreStoredAndConfirmed() throws Exception {
		String ann = member("Ann", "old", "YES", "NO");
		// Starts from the preferences the server returns, so only the changed fields differ.
		UserData preferences = applet.checkUser(user(ann, "old")).getUserData();
		preferences.setUserPassWord("new");
		preferences.setEmailNotices(false);
		preferences.setEmailComments(true);
		DataObject data = new DataObject();
		data.setUserData(preferences);

		assertNull(applet.submitNewPreferences(data).getErrorData());

		DataObject check = applet.checkUser(user(ann, "new"));
		assertTrue(check.getPassWordChecked());
		assertFalse(check.getUserData().getEmailNotices());
		assertTrue(check.getUserData().getEmailComments());
		TestServer.waitForMail(ann, "Your CyleNia prefernces", "All new comments will be emailed to you");
	}

	@Test
	void aBugReportIsMailedToTheBugAddress() throws Exception {
		BugReport report = new BugReport();
		report.setSubmitterName("Ann");
		report.setSubmitterEmail("ann@example.org");
		report.setTitle("Bug " + run);
		report.setContent("It broke");
		report.setProvider("Test");
		DataObject data = new DataObject();
		data.setBugReport(report);

		// The answer is not checked; only the mail to the bug address is.
		applet.submitBugReport(data);

		TestServer.waitForMail("bugs@sample.example", "A BUG", "Bug " + run);
	}

	@Test
	void searchFindsNoticesAndNoticesOfCommentsOnceEach() throws Exception {
		// The phrase is in the first notice's title and its comment, and only in the comment of
		// the second notice.
		long id = System.currentTimeMillis() - 8000000;
		String phrase = "phrase" + run;
		TestServer.notice(id, "title " + phrase, "some content");
		TestServer.comment(id + 1, id, "also " + phrase, "a comment");
		TestServer.notice(id + 2, "other notice", "some content");
		TestServer.comment(id + 3, id + 2, "about " + phrase, "a comment");

		DataObject data = new DataObject();
		data.setSearchPhrase(phrase);
		Vector found = applet.searchPhrase(data).getNoticeVector();
		// Two results mean the first notice appears once, even though both its title and its
		// comment match.
		assertEquals(2, found.size());
		assertEquals(Long.toString(id), ((Notice) found.elementAt(0)).getNoticeID());
		assertEquals(Long.toString(id + 2), ((Notice) found.elementAt(1)).getNoticeID());

		DataObject nothing = new DataObject();
		nothing.setSearchPhrase("absent" + run);
		// A search with no match must give an empty list, not null.
		assertTrue(applet.searchPhrase(nothing).getNoticeVector().isEmpty());
	}
}

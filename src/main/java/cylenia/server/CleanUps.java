/*
 * Deletes comments whose notice no longer exists, working as a thread: run first loads every
 * noticeID from Notice, then collects the commentIDs whose noticeKey is not among them, then
 * deletes each collected comment. The three steps share two Vectors that are only ever appended
 * to, so the order matters and entries from an earlier call stay. Each step opens its own JDBC
 * connection with the driver, URL and credentials held by CyleNiaServerIndUtil. Every failure is
 * written to its log file and the console rather than thrown.
 */
package cylenia.server;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Vector;

public class CleanUps extends Thread {

	/**
	 * Filled by retrieveNoticeID and searched by retrieveCommentID.
	 */
	protected Vector noticeIDVector = new Vector();

	/**
	 * Filled by retrieveCommentID and consumed by deleteRecords.
	 */
	protected Vector commentIDVector = new Vector();

	/**
	 * Opens and closes one connection per collected ID. The ID is used as the LIKE pattern, so an
	 * ID without % or _ matches only that exact commentID. A failed delete is logged and the loop
	 * moves on to the next ID.
	 */
	public synchronized void deleteRecords() {

		int count = 0;

		System.out.println(commentIDVector.size());
		for (Enumeration e = commentIDVector.elements(); e.hasMoreElements();) {

			count++;
			System.out.println(count);
			String commentID = (String) e.nextElement();

			String deleteKeySQL = "DELETE  FROM Comments " + "WHERE  commentID "
					+ "like " + "?" + " ";

			Connection connection = null;
			PreparedStatement statement = null;

			try {
				Class.forName(CyleNiaServerIndUtil.getDriverName());
			}

			catch (ClassNotFoundException e1) {
				java.io.StringWriter sw = new java.io.StringWriter();
				e1.printStackTrace(new java.io.PrintWriter(sw));
				CyleNiaServerIndUtil.writeLogFile(sw.toString());

				e1.printStackTrace();
			}

			try {
				connection = DriverManager.getConnection(
						CyleNiaServerIndUtil.getUrl(),
						CyleNiaServerIndUtil.getDataBaseUserName(),
						CyleNiaServerIndUtil.getDataBasePassWord());
				statement = connection.prepareStatement(deleteKeySQL);
				statement.setString(1, commentID);

				statement.executeUpdate();
				statement.close();
				connection.close();

			} catch (SQLException e1) {
				java.io.StringWriter sw = new java.io.StringWriter();
				e1.printStackTrace(new java.io.PrintWriter(sw));
				CyleNiaServerIndUtil.writeLogFile(sw.toString());

				e1.printStackTrace();
			} finally {
				try {
					if (connection != null)
						connection.close();
				} catch (SQLException e1) {
				}
			}

		}
	}

	public static void main(String[] args) {

	}

	/**
	 * Example: with notices 5 and 7, and comments c1 with key 5 and c2 with key 9, only c2 is
	 * collected. The match is String equality through indexOf.
	 */
	public synchronized void retrieveCommentID() {

		String retrieveKeySQL = "SELECT commentID , noticeKey "
				+ "FROM Comments ";

		Connection connection = null;
		Statement statement = null;

		try {
			Class.forName(CyleNiaServerIndUtil.getDriverName());
		}

		catch (ClassNotFoundException e) {
			java.io.StringWriter sw = new java.io.StringWriter();
			e.printStackTrace(new java.io.PrintWriter(sw));
			CyleNiaServerIndUtil.writeLogFile(sw.toString());

			e.printStackTrace();
		}

		try {
			connection = DriverManager.getConnection(CyleNiaServerIndUtil
					.getUrl(), CyleNiaServerIndUtil.getDataBaseUserName(),
					CyleNiaServerIndUtil.getDataBasePassWord());
			statement = connection.createStatement();

			ResultSet resultSets = statement.executeQuery(retrieveKeySQL);

			while (resultSets.next()) {

				String key = resultSets.getString("noticeKey");

				// comments whose notice no longer exists
				if( noticeIDVector.indexOf(key) == -1) {
				  commentIDVector .addElement(resultSets.getString("commentID"));
				}
			}

			statement.close();
			connection.close();

		} catch (SQLException e) {
			java.io.StringWriter sw = new java.io.StringWriter();
			e.printStackTrace(new java.io.PrintWriter(sw));
			CyleNiaServerIndUtil.writeLogFile(sw.toString());
			e.printStackTrace();
		} finally {
			try {
				if (connection != null)
					connection.close();
			} catch (SQLException e) {
			}
		}

	}

	/**
	 * Returns true only when the whole query was read; on SQLException it returns false, so run
	 * skips the deletion.
	 */
	public synchronized boolean retrieveNoticeID() {

		String retrieveKeySQL = "SELECT noticeID " + "FROM Notice  ";

		Connection connection = null;
		Statement statement = null;

		try {
			Class.forName(CyleNiaServerIndUtil.getDriverName());
		}

		catch (ClassNotFoundException e) {
			java.io.StringWriter sw = new java.io.StringWriter();
			e.printStackTrace(new java.io.PrintWriter(sw));
			CyleNiaServerIndUtil.writeLogFile(sw.toString());

			e.printStackTrace();
		}

		try {
			connection = DriverManager.getConnection(CyleNiaServerIndUtil
					.getUrl(), CyleNiaServerIndUtil.getDataBaseUserName(),
					CyleNiaServerIndUtil.getDataBasePassWord());
			statement = connection.createStatement();

			ResultSet resultSets = statement.executeQuery(retrieveKeySQL);

			while (resultSets.next())
				noticeIDVector.addElement(resultSets.getString("noticeID"));

			statement.close();
			connection.close();
			return true;

		} catch (SQLException e) {
			java.io.StringWriter sw = new java.io.StringWriter();
			e.printStackTrace(new java.io.PrintWriter(sw));
			CyleNiaServerIndUtil.writeLogFile(sw.toString());
			e.printStackTrace();
		} finally {
			try {
				if (connection != null)
					connection.close();
			} catch (SQLException e) {
			}
		}
		return false;

	}

	public void run() {

		// without the notice IDs every comment would look orphaned
		if (retrieveNoticeID()) {
			retrieveCommentID();
			deleteRecords();
		}

	}

}

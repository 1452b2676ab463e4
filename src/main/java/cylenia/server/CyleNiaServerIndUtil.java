/*
 * Static holder and file helper for the server settings. readObject deserializes a ServerData from
 * config.data in the working directory and copies its fields into the static fields, which the
 * getters then serve to the GUI; saveObject writes one back. Log text goes to log.txt:
 * writeLogFile appends a dated entry and echoes it to CyleNiaMain's text area, readLogFile returns
 * the whole file, and saveLogFile overwrites it. The synchronized static methods share one lock,
 * the class object.
 */
package cylenia.server;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.util.Date;

public class CyleNiaServerIndUtil {

	/**
	 * These defaults stay in effect until readObject succeeds; mailServerAddress alone starts as
	 * null.
	 */
	protected static String url = "  ";

	protected static String driverName = "  ";

	protected static String dataBaseUserName = "  ";

	protected static String dataBasePassWord = "  ";

	protected static String portNum = "  ";

	protected static String mailServerAddress = null;

	protected static boolean sendConfirmEmail = false;

	/**
	 * Guarded by the class lock in getLastID and setLastID, so the 64-bit long is read and written
	 * whole across threads.
	 */
	protected static long lastID = 0;

	public CyleNiaServerIndUtil() {

	}

	/**
	 * Doubles each single quote, as SQL string literals require: O'Neil becomes O''Neil. A string
	 * with no quotes comes back unchanged.
	 */
	public synchronized String clean(String orig) {

		StringBuffer aNewString = new StringBuffer();
		char aChar;

		for (int i = 0; i < orig.length(); i++) {
			aChar = orig.charAt(i);
			if (aChar == '\'') {
				// double the quote so it is escaped
				aNewString.append("''");
			} else {
				aNewString.append(aChar);
			}
		}

		return aNewString.toString();
	}

	public static String getDataBasePassWord() {
		return dataBasePassWord;
	}

	public static String getDataBaseUserName() {
		return dataBaseUserName;
	}

	/**
	 * Returns the text after the first dot of the mail server address: mail.example.org gives
	 * example.org. With no dot, indexOf gives -1, so substring(0) returns the whole address.
	 */
	public static String getDomainName() {
		int i = mailServerAddress.indexOf('.');
		return mailServerAddress.substring(i + 1, mailServerAddress.length());
	}

	public static String getDriverName() {
		return driverName;
	}

	public synchronized static long getLastID() {
		return lastID;
	}

	public static String getMailServerAddress() {
		return mailServerAddress;
	}

	public static String getPortNum() {
		return portNum;
	}

	public static boolean getSendConfirmEmail() {
		return sendConfirmEmail;
	}

	public static String getUrl() {
		return url;
	}

	public final synchronized static String readLogFile() {
		StringBuffer aBuffer = null;
		try {
			// Created inside the try before the file is opened, so if log.txt is missing the
			// buffer still exists and an empty string is returned. Each readLine drops the line
			// ending, and one \n is added back.
			aBuffer = new StringBuffer();
			FileReader logFileReader = new FileReader(
					new File("log.txt"));
			BufferedReader bufIn = new BufferedReader(logFileReader);

			String aString = null;
			while ((aString = bufIn.readLine()) != null) {
				aBuffer.append(aString + "\n");
			}
			bufIn.close();
			logFileReader.close();
		} catch (Exception ex) {
			// The failure is logged through writeLogFile, which opens log.txt in rw mode and so
			// creates it, letting the next read find the file.
			StringWriter aStringWriter = new StringWriter();
			ex.printStackTrace(new PrintWriter(aStringWriter));

			// Write to the log file
			CyleNiaServerIndUtil.writeLogFile(aStringWriter.toString());
		}

		return aBuffer.toString();
	}

	public synchronized static ServerData readObject() {
		FileInputStream readerFileInStream = null;
		ObjectInputStream pickR = null;
		ServerData aServerData = null;

		try {
			readerFileInStream = new FileInputStream("config.data");

			pickR = new ObjectInputStream(readerFileInStream);

			aServerData = (ServerData) pickR.readObject();

			pickR.close();
			readerFileInStream.close();
		} catch (ClassNotFoundException e) {

			// Either failure leaves the static fields at their earlier values and returns null,
			// which CyleNiaMain.configure treats as not configured.
			writeLogFile("Please provide the server data\n \n");
			return null;

		} catch (IOException e) {
			writeLogFile("Please provide the server data\n \n");
			return null;

		} finally {
			try {
				if (readerFileInStream != null)
					readerFileInStream.close();
			} catch (IOException e) {
			}
		}

		// Set all value 

		setUrl(aServerData.getUrl());

		setDriverName(aServerData.getDriverName());

		setDataBaseUserName(aServerData.getDataBaseUserName());

		setDataBasePassWord(aServerData.getDataBasePassWord());

		setPortNum(aServerData.getPortNum());

		setMailServerAddress(aServerData.getMailServerAddress());

		return aServerData;

	}

	public static String reverseString(String original) {
		return original;
	}

	public final synchronized static void saveLogFile(String strString) {

		try {
			// FileWriter without append mode replaces the old contents, unlike writeLogFile, which
			// appends.
			FileWriter logFileWriter = new FileWriter(new File("log.txt"));
			BufferedWriter bw = new BufferedWriter(logFileWriter);
			bw.write(strString, 0, strString.length());
			bw.close();
			logFileWriter.close();

		} catch (Exception e) {
			e.printStackTrace();
			StringWriter aStringWriter = new StringWriter();
			e.printStackTrace(new PrintWriter(aStringWriter));
			CyleNiaServerIndUtil.writeLogFile(aStringWriter.toString());
		}
	}

	public synchronized final static void saveObject(ServerData aServerData) {

		FileOutputStream writerFileOutStream = null;
		ObjectOutputStream pick;
		File aConfigFile = new File("config.data");
		// Removes any old config before writing. If writing then fails, the failure is logged and
		// config.data may be missing or partial, so the next readObject returns null.
		aConfigFile.delete();

		try {

			writerFileOutStream = new FileOutputStream("config.data");

			pick = new ObjectOutputStream(writerFileOutStream);

			pick.writeObject(aServerData);
			pick.close();
		}

		catch (IOException e) {
			//save the ex to log file
			StringWriter aStringWriter = new StringWriter();
			e.printStackTrace(new PrintWriter(aStringWriter));
			//	Write to the log file
			CyleNiaServerIndUtil.writeLogFile(aStringWriter.toString());
			e.printStackTrace();

		}
	}

	public static void setDataBasePassWord(String aDataBasePassWord) {
		dataBasePassWord = aDataBasePassWord;
	}

	public static void setDataBaseUserName(String aDataBaseUserName) {
		dataBaseUserName = aDataBaseUserName;
	}

	public static void setDriverName(String aDriverName) {
		driverName = aDriverName;
	}

	public synchronized static void setLastID(long aLastID) {
		lastID = aLastID;
	}

	public static void setMailServerAddress(String aMailServerAddress) {
		mailServerAddress = aMailServerAddress;
	}

	/**
	 * Replaces each single quote with the character of code 27; setOldValue reverses this, so
	 * setOldValue(setNewValue(s)) returns s unless s already held that character.
	 */
	public synchronized static String setNewValue(String old) {
		return old.replace('\'', (char) 27);
	}

	public synchronized static String setOldValue(String old) {
		return old.replace((char) 27, '\'');
	}

	public static void setPortNum(String aPortNum) {
		portNum = aPortNum;
	}

	public static void setSendConfirmEmail(boolean aSendConfirmEmail) {
		sendConfirmEmail = aSendConfirmEmail;
	}

	public static void setUrl(String aUrl) {
		url = aUrl;
	}

	public final synchronized static void writeLogFile(String aString) {
		long currentLength = 0;
		// Entry format: the current date on one line, then the message, then "\n \n" as a
		// separator.
		String toLog = new StringBuffer().append((new Date()).toString())
				.append("\n").append(aString).append("\n \n").toString();
		// The entry is echoed to the GUI before the file is written, so this needs a constructed
		// CyleNiaMain.
		CyleNiaMain.setJTextArea(toLog.intern());

		RandomAccessFile logFileWriter = null;
		try {
			logFileWriter = new RandomAccessFile(
					"log.txt", "rw");

			// get the cursor to end of file
			currentLength = logFileWriter.length();
			// Seeking to the current length makes the write an append in "rw" mode, which would
			// otherwise start at offset 0.
			logFileWriter.seek(currentLength);
			// getBytes uses the platform default charset.
			logFileWriter.write(toLog.getBytes());
			logFileWriter.close();
		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			try {
				if (logFileWriter != null)
					logFileWriter.close();
			} catch (IOException e) {
			}
		}

	}

}

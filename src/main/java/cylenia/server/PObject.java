package cylenia.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.ProtocolException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * PObject is a mail class that talks directly SMTP protocol on email ports that
 * is very universal.
 *
 */


public final class PObject
    extends Thread
    implements Serializable {
  /**
   * The SMTP port used by the single-argument constructors.
   */
  static final int DEFAULT_PORT = 25;
  /**
   * SMTP requires CRLF line endings. Every command and message line is terminated with this, never
   * with a bare "\n".
   */
  static final String EOL = "\r\n";

  protected InputStreamReader inr = null;

  protected BufferedReader reply = null;

  /**
   * Output from this object goes to the mail server on the target machine.
   */
  protected PrintWriter send = null;
  protected Socket sock = null;

  /**
   * Creates a connection to the SMTP mail server running on the given host and
   * the default port 25.
   * @param host
   * @throws UnknownHostException
   * @throws IOException
   */
  public PObject(String host) throws UnknownHostException, IOException {
    sock = new Socket(host, DEFAULT_PORT);
    inr = new InputStreamReader(sock.getInputStream());
    reply = new BufferedReader(inr);
    send = new PrintWriter(sock.getOutputStream());
    // The server greets first. The greeting must be read before any command is sent, or later
    // replies fall out of step with their commands. If the server closes without a line, readLine
    // yields null and startsWith throws NullPointerException.
    String resp = reply.readLine();
    if (!resp.startsWith("220")) {
      sock.close();
      throw new ProtocolException(resp);
    }
    // A hyphen at index 3 marks a continued multi-line reply, so reading goes on until a line
    // without one. "220-hello" continues, while "220 mail-host" ends it because its first hyphen
    // is at index 9.
    while (resp.indexOf('-') == 3) {
      resp = reply.readLine();
      if (!resp.startsWith("220")) {
        sock.close();
        throw new ProtocolException(resp);
      }
    }
  }

  /**
   * Creates a connection to the SMTP mail server running on host
   * <VAR>host</VAR> and the port <VAR>port</VAR>. You must still call the
   * <code>run()</code> method to send a message.
   * @param host
   * @param port
   * @throws UnknownHostException
   * @throws IOException
   */
  public PObject(String host, int port) throws UnknownHostException,
      IOException {
    sock = new Socket(host, port);
    inr = new InputStreamReader(sock.getInputStream());
    reply = new BufferedReader(inr);
    send = new PrintWriter(sock.getOutputStream());
    String resp = reply.readLine();
    if (!resp.startsWith("220")) {
      sock.close();
      throw new ProtocolException(resp);
    }
    while (resp.indexOf('-') == 3) {
      resp = reply.readLine();
      if (!resp.startsWith("220")) {
        sock.close();
        throw new ProtocolException(resp);
      }
    }
  }

  /**
   * Uses the default port 25.
   */
  public PObject(InetAddress addr) throws IOException {
    this(addr, DEFAULT_PORT);
  }

  public PObject(InetAddress addr, int port) throws IOException {
    sock = new Socket(addr, port);
    inr = new InputStreamReader(sock.getInputStream());
    reply = new BufferedReader(inr);
    send = new PrintWriter(sock.getOutputStream());
    String resp = reply.readLine();
    if (!resp.startsWith("220")) {
      sock.close();
      throw new ProtocolException(resp);
    }
    while (resp.indexOf('-') == 3) {
      resp = reply.readLine();
      if (!resp.startsWith("220")) {
        sock.close();
        throw new ProtocolException(resp);
      }
    }
  }

  /**
   * QUIT is sent before the socket closes. IOException is swallowed, so close never fails for its
   * caller.
   */
  public void close() {
    try {
      send.print("QUIT" + EOL);
      send.flush();
      sock.close();
    }
    catch (IOException e) {}
  }

  /**
   * A connection that was never closed still gets QUIT when the object is collected.
   */
  @Override
  protected void finalize() throws Throwable {
    close();
    super.finalize();
  }

  public static void main(String[] args) {
    try {
      PObject pop = new PObject("mail.sample.example");
      pop.run("sender@sample.example", "recipient@sample.example",
              "Test",
              "Blah Blah");
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Locale.US keeps day and month names in English whatever the default locale is. A fresh
   * formatter is built on every call.
   */
  private String msgDateFormat(Date date) {
    // the date form of the mail standard (RFC 5322)
    DateFormat simpleDateFmt = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.US);
    return simpleDateFmt.format(date);
  }

  /**
   * Left empty, so a started thread ends at once and does no sending.
   */
  @Override
  public void run() {}

  /**
   * Sends the message <VAR>msg</VAR> to <VAR>recipient</VAR> from the given
   * user <VAR>from</VAR> with the subject <VAR>subject</VAR>.
   *
   * @param from Name of the user this mail message is from.
   * @param recipient
   * @param subject
   * @param msg
   * @throws IOException
   * @throws ProtocolException
   */
  public void run(String from,
                  String recipient,
                  String subject,
                  String msg) throws IOException, ProtocolException {
    // start is called only while the thread is NEW, because a second start throws
    // IllegalThreadStateException. Sending still happens on the caller's thread.
    if (getState() == Thread.State.NEW) {
      this.start();
    }
    sendNow(from, recipient, subject, msg);
  }

  /** Performs the actual sending of the message using the SMTP protocol. */
  private void sendNow(String from,
                       String recipient,
                       String subject,
                       String msg) throws IOException, ProtocolException {
    // The local host name is sent as the HELO argument. A lookup failure is reported and rethrown.
    InetAddress localInetAddr;
    try {
      localInetAddr = InetAddress.getLocalHost();
    }
    catch (UnknownHostException e) {
      System.err.println("No local IP address found - is your network up?");
      throw e;
    }

    String hostname = localInetAddr.getHostName();
    send.print("HELO " + hostname);
    send.print(EOL);
    send.flush();
    String line;
    // Only one reply line is read per command, and it must start with 250.
    line = reply.readLine();
    if (!line.startsWith("250")) {
      throw new ProtocolException(line);
    }
    String cmd = "MAIL FROM:<" + from + ">";
    send.print(cmd);
    send.print(EOL);
    send.flush();
    line = reply.readLine();
    if (!line.startsWith("250")) {
      throw new ProtocolException(line);
    }
    String cmd2 = "RCPT TO:<" + recipient + ">";
    send.print(cmd2);
    send.print(EOL);
    send.flush();
    line = reply.readLine();
    if (!line.startsWith("250")) {
      throw new ProtocolException(line);
    }
    // 354 means the server now accepts message text until a lone ".".
    send.print("DATA");
    send.print(EOL);
    send.flush();
    line = reply.readLine();
    if (!line.startsWith("354")) {
      throw new ProtocolException(line);
    }
    send.print("From: " + from);
    send.print(EOL);
    send.print("To: " + recipient);
    send.print(EOL);
    send.print("Subject: " + subject);
    send.print(EOL);
    Date today = new Date();
    send.print("Date: " + msgDateFormat(today));
    send.print(EOL);
    // The empty line ends the headers, and everything after it is body.
    send.print(EOL);
    // a line that starts with a period gets a second one (RFC 5321 4.5.2)
    send.print(msg.replaceAll("\r?\n", EOL).replaceAll("(?m)^\\.", ".."));
    // This ensures the terminating "." starts its own line. A body that already ends with a line
    // break gets an extra empty line.
    send.print(EOL);
    send.print(".");
    send.print(EOL);
    send.flush();
    // 250 here means the server accepted the whole message.
    line = reply.readLine();
    if (!line.startsWith("250")) {
      throw new ProtocolException(line);
    }
  }
}

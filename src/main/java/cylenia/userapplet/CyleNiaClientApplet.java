/*
 * Applet client that talks to a server on its code-base host, at the port given by a page
 * parameter. Each request method opens a new socket and sends one serialized NetData holding an
 * integer request code and a DataObject, reads one NetData reply, then closes the connection. All
 * calls share the socket, stream and aNetData fields. On failure, checkUser, the download methods,
 * emailPassWord and searchPhrase print a trace and return null, except that checkUser returns its
 * marked argument on an I/O error. The submit methods instead show a warning dialog and return
 * their argument with ErrorData attached. init reads the page parameters, sets the static
 * provider, and creates and starts a CyleNiaManager held in a static field.
 */
package cylenia.userapplet;

import java.applet.Applet;
import java.awt.Frame;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.net.URL;

import cylenia.DataObject;
import cylenia.ErrorData;
import cylenia.NetData;

/**
 * Implements Runnable only so that run() can be called, and init calls run directly rather than
 * through a Thread.
 */
public class CyleNiaClientApplet extends Applet
    implements Runnable
{

    /**
     * The applet starts with no connection and port 0. The real port is set from the page
     * parameter by setUrlParam during init, so a request sent before init would go to port 0.
     */
    public CyleNiaClientApplet()
    {
        socket = null;
        objectOutputStream = null;
        objectInputStream = null;
        port = 0;
        aNetData = new NetData();
    }

    /**
     * Probes the server by opening a connection and both object streams, then closes them without
     * sending any request. Returns true when all of that succeeds; otherwise it shows a
     * WarningMessage dialog and returns false.
     */
    public boolean checkServer()
    {
        try
        {
            socket = new Socket(getCodeBase().getHost(), port);
            // The output stream is built before the input stream because the ObjectInputStream
            // constructor blocks until it reads the peer's stream header. Building the
            // ObjectOutputStream first writes this side's header, so the server's matching
            // constructor can finish; if both sides built their input stream first, they would
            // wait on each other.
            objectOutputStream = new ObjectOutputStream(socket.getOutputStream());
            objectInputStream = new ObjectInputStream(socket.getInputStream());
            socket.close();
            objectOutputStream.close();
            objectInputStream.close();
            return true;
        }
        catch(IOException ioException)
        {
            (new WarningMessage(new Frame(), true, "CyleNia server is not running contact the webmaster site")).show();
        }
        return false;
    }

    /**
     * Sends USER_CHECK with the given object and returns the DataObject from the server's reply.
     * On an I/O error it prints the trace, attaches ErrorData with the exception text to the
     * caller's object and returns that object. If the reply's class cannot be loaded, it returns
     * null.
     */
    public DataObject checkUser(DataObject dataObject)
    {
        // A fresh NetData is created per call so no request code or payload from an earlier
        // exchange is reused; after the read, the field holds the server's reply instead.
        aNetData = new NetData();
        try
        {
            socket = new Socket(getCodeBase().getHost(), port);
            objectOutputStream = new ObjectOutputStream(socket.getOutputStream());
            objectInputStream = new ObjectInputStream(socket.getInputStream());
            aNetData.setRequest(USER_CHECK);
            aNetData.setDataObject(dataObject);
            objectOutputStream.writeObject(aNetData);
            // Blocks until the server writes its reply. A reply that is not a NetData throws
            // ClassCastException, which neither catch handles, so it propagates to the caller.
            aNetData = (NetData)objectInputStream.readObject();
            socket.close();
            objectOutputStream.close();
            objectInputStream.close();
            return aNetData.getDataObject();
        }
        catch(IOException ioException)
        {
            ioException.printStackTrace();
            dataObject.setErrorData(new ErrorData(ioException.toString()));
            return dataObject;
        }
        catch(ClassNotFoundException classNotFoundException)
        {
            return null;
        }
        finally
        {
            // Runs on every exit path, including after the return inside the try. Closing an
            // already closed socket has no effect, so the success path is unchanged.
            closeSocket();
        }
    }

    /**
     * Replaces provider with the full document-base URL string and always returns true, so init
     * always goes on to run.
     */
    private final boolean checkValidation()
    {
        provider = getDocumentBase().toString();
        return true;
    }

    /**
     * Clears the static manager reference. Because the field is static, this affects every
     * instance of the class.
     */
    public void destroy()
    {
        if(aCyleNiaManager != null)
            aCyleNiaManager = null;
    }

    /**
     * Sends DOWN_LOAD_COMMENTS and returns the reply's DataObject. If the exchange fails or the
     * reply class is unknown, it prints the trace and returns null.
     */
    public DataObject downLoadComments(DataObject dataObject)
    {

        aNetData = new NetData();
        try
        {
            socket = new Socket(getCodeBase().getHost(), port);
            objectOutputStream = new ObjectOutputStream(socket.getOutputStream());
            objectInputStream = new ObjectInputStream(socket.getInputStream());
            aNetData.setRequest(DOWN_LOAD_COMMENTS);
            aNetData.setDataObject(dataObject);
            objectOutputStream.writeObject(aNetData);
            aNetData = (NetData)objectInputStream.readObject();
            socket.close();
            objectOutputStream.close();
            objectInputStream.close();
        }
        catch(IOException ioException)
        {
            ioException.printStackTrace();
            return null;
        }
        catch(ClassNotFoundException classNotFoundException)
        {
            classNotFoundException.printStackTrace();
            return null;
        }
        finally
        {
            closeSocket();
        }
        // Reached only when the try completed, so aNetData here is the server's reply rather than
        // the request built above.
        return aNetData.getDataObject();
    }

    /**
     * Same exchange as downLoadComments, with request code DOWN_LOAD_NOTICES; it returns the
     * reply's DataObject, or null on failure.
     */
    public DataObject downLoadNotices(DataObject dataObject)
    {
        aNetData = new NetData();
        try
        {
            socket = new Socket(getCodeBase().getHost(), port);
            objectOutputStream = new ObjectOutputStream(socket.getOutputStream());
            objectInputStream = new ObjectInputStream(socket.getInputStream());
            aNetData.setRequest(DOWN_LOAD_NOTICES);
            aNetData.setDataObject(dataObject);
            objectOutputStream.writeObject(aNetData);
            aNetData = (NetData)objectInputStream.readObject();
            socket.close();
            objectOutputStream.close();
            objectInputStream.close();
        }
        catch(IOException ioException)
        {
            ioException.printStackTrace();
            return null;
        }
        catch(ClassNotFoundException classNotFoundException)
        {
            classNotFoundException.printStackTrace();
            return null;
        }
        finally
        {
            closeSocket();
        }
        return aNetData.getDataObject();
    }

    /**
     * Same exchange as downLoadComments, with request code DOWN_LOAD_WITH_ID; it returns the
     * reply's DataObject, or null on failure.
     */
    public DataObject downLoadWithID(DataObject dataObject)
    {
        aNetData = new NetData();
        try
        {
            socket = new Socket(getCodeBase().getHost(), port);
            objectOutputStream = new ObjectOutputStream(socket.getOutputStream());
            objectInputStream = new ObjectInputStream(socket.getInputStream());
            aNetData.setRequest(DOWN_LOAD_WITH_ID);
            aNetData.setDataObject(dataObject);
            objectOutputStream.writeObject(aNetData);
            aNetData = (NetData)objectInputStream.readObject();
            socket.close();
            objectOutputStream.close();
            objectInputStream.close();
        }
        catch(IOException ioException)
        {
            ioException.printStackTrace();
            return null;
        }
        catch(ClassNotFoundException classNotFoundException)
        {
            classNotFoundException.printStackTrace();
            return null;
        }
        finally
        {
            closeSocket();
        }
        return aNetData.getDataObject();
    }

    /**
     * Same exchange as downLoadComments, with request code EMAIL_PASS_WORD; it returns the reply's
     * DataObject, or null on failure.
     */
    public DataObject emailPassWord(DataObject dataObject)
    {
        aNetData = new NetData();
        try
        {
            socket = new Socket(getCodeBase().getHost(), port);
            objectOutputStream = new ObjectOutputStream(socket.getOutputStream());
            objectInputStream = new ObjectInputStream(socket.getInputStream());
            aNetData.setRequest(EMAIL_PASS_WORD);
            aNetData.setDataObject(dataObject);
            objectOutputStream.writeObject(aNetData);
            aNetData = (NetData)objectInputStream.readObject();
            socket.close();
            objectOutputStream.close();
            objectInputStream.close();
        }
        catch(IOException ioException)
        {
            ioException.printStackTrace();
            return null;
        }
        catch(ClassNotFoundException classNotFoundException)
        {
            classNotFoundException.printStackTrace();
            return null;
        }
        finally
        {
            closeSocket();
        }
        return aNetData.getDataObject();
    }

    /**
     * Closes the shared socket if one was ever created and swallows any IOException. This lets the
     * finally blocks call it without replacing the method's own result or exception.
     */
    private void closeSocket()
    {
        try
        {
            if(socket != null)
                socket.close();
        }
        catch(IOException ioException)
        {
        }
    }

    /**
     * Delegates to the static manager's destroy(). Unlike exit(int), it does not end the JVM.
     */
    public static void exit()
    {
        aCyleNiaManager.destroy();
    }

    /**
     * Ends the whole JVM with the given status via Runtime.exit.
     */
    public static void exit(int status)
    {
        Runtime.getRuntime().exit(status);
    }

    /**
     * Static, so other classes can read the provider without an applet reference. After init it
     * holds the document-base URL string set by checkValidation.
     */
    public static String getProvider()
    {
        return provider;
    }

    /**
     * Parameters are read first so the port is set before the manager can send requests.
     * checkValidation then overwrites provider, and run creates and starts the manager on the
     * thread that called init.
     */
    public void init()
    {
        super.init();
        setUrlParam();
        if(checkValidation())
            run();
        else
            exit();
    }

    /**
     * Creates the manager with this applet as its argument and starts it, replacing any previous
     * static manager reference.
     */
    public void run()
    {
        aCyleNiaManager = new CyleNiaManager(this);
        aCyleNiaManager.start();
    }

    /**
     * Same exchange as downLoadComments, with request code SEARCH_PHRASE; it returns the reply's
     * DataObject, or null on failure.
     */
    public DataObject searchPhrase(DataObject dataObject)
    {
        aNetData = new NetData();
        try
        {
            socket = new Socket(getCodeBase().getHost(), port);
            objectOutputStream = new ObjectOutputStream(socket.getOutputStream());
            objectInputStream = new ObjectInputStream(socket.getInputStream());
            aNetData.setRequest(SEARCH_PHRASE);
            aNetData.setDataObject(dataObject);
            objectOutputStream.writeObject(aNetData);
            aNetData = (NetData)objectInputStream.readObject();
            socket.close();
            objectOutputStream.close();
            objectInputStream.close();
        }
        catch(IOException ioException)
        {
            ioException.printStackTrace();
            return null;
        }
        catch(ClassNotFoundException classNotFoundException)
        {
            classNotFoundException.printStackTrace();
            return null;
        }
        finally
        {
            closeSocket();
        }
        return aNetData.getDataObject();
    }

    /**
     * Package-private setter for the static provider; the new value is what every later
     * getProvider call returns.
     */
    void setProvider(String aProvider)
    {
        provider = aProvider;
    }

    /**
     * Reads the provider and port page parameters. A missing or non-numeric port makes
     * Integer.parseInt throw NumberFormatException, which propagates out of init.
     */
    protected void setUrlParam()
    {
        provider = getParameter("provider");
        port = Integer.parseInt(getParameter("port"));
    }

    /**
     * Builds the help URL from the folder of the document base: a base of a/b/page.html gives
     * folder a/b and opens a/b/CyleNiaHelp.html in the target window named _new. If the base has
     * no '/', lastIndexOf returns -1 and substring throws outside the try.
     */
    public void showHelp()
    {
        String documentBase = getDocumentBase().toString();
        String documentFolder = documentBase.substring(0, documentBase.lastIndexOf("/"));
        try
        {
            getAppletContext().showDocument(new URL(documentFolder + "/CyleNiaHelp.html"), "_new");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            (new WarningMessage(new Frame(), true, "CyleNia server is not running contact the webmaster site")).show();
        }
    }

    /**
     * Uses the same folder computation as showHelp and opens CyleNiaHelp.html in the _blank
     * target. Any failure, such as a malformed URL, prints the trace and shows a warning dialog.
     */
    public void showHomePage()
    {
        String documentBase = getDocumentBase().toString();
        String documentFolder = documentBase.substring(0, documentBase.lastIndexOf("/"));
        try
        {
            getAppletContext().showDocument(new URL(documentFolder + "/CyleNiaHelp.html"), "_blank");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            (new WarningMessage(new Frame(), true, "CyleNia server is not running contact the webmaster site")).show();
        }
    }

    /**
     * Asks the applet context to show the given URL in its default window. A malformed string
     * raises MalformedURLException, which is caught, printed and reported in a warning dialog.
     */
    public void showHomePage(String urlString)
    {
        try
        {
            getAppletContext().showDocument(new URL(urlString));
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            (new WarningMessage(new Frame(), true, "CyleNia server is not running contact the webmaster site")).show();
        }
    }

    /**
     * Sends BUG_REPORT and, on success, returns the server's DataObject in place of the argument.
     * On either failure it prints the trace, shows a warning dialog and returns the caller's own
     * object with ErrorData holding the exception text.
     */
    public DataObject submitBugReport(DataObject dataObject)
    {
        aNetData = new NetData();
        try
        {
            socket = new Socket(getCodeBase().getHost(), port);
            objectOutputStream = new ObjectOutputStream(socket.getOutputStream());
            objectInputStream = new ObjectInputStream(socket.getInputStream());
            aNetData.setRequest(BUG_REPORT);
            aNetData.setDataObject(dataObject);
            objectOutputStream.writeObject(aNetData);
            aNetData = (NetData)objectInputStream.readObject();
            socket.close();
            objectOutputStream.close();
            objectInputStream.close();
            // Assigned only after the read and the closes succeed, so a failure part-way leaves
            // dataObject as the caller's argument, which the catch blocks then mark.
            dataObject = aNetData.getDataObject();
        }
        catch(IOException e)
        {
            e.printStackTrace();
            (new WarningMessage(new Frame(), true, "CyleNia server is not running contact the webmaster site")).show();
            dataObject.setErrorData(new ErrorData(e.toString()));
        }
        catch(ClassNotFoundException e)
        {
            e.printStackTrace();
            (new WarningMessage(new Frame(), true, "CyleNia server is not running contact the webmaster site")).show();
            dataObject.setErrorData(new ErrorData(e.toString()));
        }
        finally
        {
            closeSocket();
        }
        return dataObject;
    }

    /**
     * Same flow as submitBugReport, with request code SUBMIT_COMMENT: the reply's DataObject on
     * success, or the marked argument plus a dialog on failure.
     */
    public DataObject submitComment(DataObject dataObject)
    {
        aNetData = new NetData();
        try
        {
            socket = new Socket(getCodeBase().getHost(), port);
            objectOutputStream = new ObjectOutputStream(socket.getOutputStream());
            objectInputStream = new ObjectInputStream(socket.getInputStream());
            aNetData.setRequest(SUBMIT_COMMENT);
            aNetData.setDataObject(dataObject);
            objectOutputStream.writeObject(aNetData);
            aNetData = (NetData)objectInputStream.readObject();
            socket.close();
            objectOutputStream.close();
            objectInputStream.close();
            dataObject = aNetData.getDataObject();
        }
        catch(IOException e)
        {
            e.printStackTrace();
            (new WarningMessage(new Frame(), true, "CyleNia server is not running contact the webmaster site")).show();
            dataObject.setErrorData(new ErrorData(e.toString()));
        }
        catch(ClassNotFoundException e)
        {
            e.printStackTrace();
            (new WarningMessage(new Frame(), true, "CyleNia server is not running contact the webmaster site")).show();
            dataObject.setErrorData(new ErrorData(e.toString()));
        }
        finally
        {
            closeSocket();
        }
        return dataObject;
    }

    /**
     * Same flow as submitBugReport, with request code SUBMIT_NEW_PREFERENCES.
     */
    public DataObject submitNewPreferences(DataObject dataObject)
    {
        aNetData = new NetData();
        try
        {
            socket = new Socket(getCodeBase().getHost(), port);
            objectOutputStream = new ObjectOutputStream(socket.getOutputStream());
            objectInputStream = new ObjectInputStream(socket.getInputStream());
            aNetData.setRequest(SUBMIT_NEW_PREFERENCES);
            aNetData.setDataObject(dataObject);
            objectOutputStream.writeObject(aNetData);
            aNetData = (NetData)objectInputStream.readObject();
            socket.close();
            objectOutputStream.close();
            objectInputStream.close();
            dataObject = aNetData.getDataObject();
        }
        catch(IOException e)
        {
            e.printStackTrace();
            (new WarningMessage(new Frame(), true, "CyleNia server is not running contact the webmaster site")).show();
            dataObject.setErrorData(new ErrorData(e.toString()));
        }
        catch(ClassNotFoundException e)
        {
            e.printStackTrace();
            (new WarningMessage(new Frame(), true, "CyleNia server is not running contact the webmaster site")).show();
            dataObject.setErrorData(new ErrorData(e.toString()));
        }
        finally
        {
            closeSocket();
        }
        return dataObject;
    }

    /**
     * Same flow as submitBugReport, with request code SUBMIT_NEW_USER.
     */
    public DataObject submitNewUser(DataObject dataObject)
    {
        aNetData = new NetData();
        try
        {
            socket = new Socket(getCodeBase().getHost(), port);
            objectOutputStream = new ObjectOutputStream(socket.getOutputStream());
            objectInputStream = new ObjectInputStream(socket.getInputStream());
            aNetData.setRequest(SUBMIT_NEW_USER);
            aNetData.setDataObject(dataObject);
            objectOutputStream.writeObject(aNetData);
            aNetData = (NetData)objectInputStream.readObject();
            socket.close();
            objectOutputStream.close();
            objectInputStream.close();
            dataObject = aNetData.getDataObject();
        }
        catch(IOException e)
        {
            e.printStackTrace();
            (new WarningMessage(new Frame(), true, "CyleNia server is not running contact the webmaster site")).show();
            dataObject.setErrorData(new ErrorData(e.toString()));
        }
        catch(ClassNotFoundException e)
        {
            e.printStackTrace();
            (new WarningMessage(new Frame(), true, "CyleNia server is not running contact the webmaster site")).show();
            dataObject.setErrorData(new ErrorData(e.toString()));
        }
        finally
        {
            closeSocket();
        }
        return dataObject;
    }

    /**
     * Same flow as submitBugReport, with request code SUBMIT_NOTICE.
     */
    public DataObject submitNotice(DataObject dataObject)
    {
        aNetData = new NetData();
        try
        {
            socket = new Socket(getCodeBase().getHost(), port);
            objectOutputStream = new ObjectOutputStream(socket.getOutputStream());
            objectInputStream = new ObjectInputStream(socket.getInputStream());
            aNetData.setRequest(SUBMIT_NOTICE);
            aNetData.setDataObject(dataObject);
            objectOutputStream.writeObject(aNetData);
            aNetData = (NetData)objectInputStream.readObject();
            socket.close();
            objectOutputStream.close();
            objectInputStream.close();
            dataObject = aNetData.getDataObject();
        }
        catch(IOException e)
        {
            e.printStackTrace();
            (new WarningMessage(new Frame(), true, "CyleNia server is not running contact the webmaster site")).show();
            dataObject.setErrorData(new ErrorData(e.toString()));
        }
        catch(ClassNotFoundException e)
        {
            e.printStackTrace();
            (new WarningMessage(new Frame(), true, "CyleNia server is not running contact the webmaster site")).show();
            dataObject.setErrorData(new ErrorData(e.toString()));
        }
        finally
        {
            closeSocket();
        }
        return dataObject;
    }

    /**
     * Every request method reassigns these connection fields, so they refer only to the latest
     * exchange.
     */
    protected Socket socket;
    protected ObjectOutputStream objectOutputStream;
    protected ObjectInputStream objectInputStream;
    /**
     * Server port taken from the port page parameter; the host always comes from the code base.
     */
    int port;
    /**
     * Holds the outgoing request until the read, then the server's reply.
     */
    protected NetData aNetData;
    /**
     * Static, so one manager reference is shared by all instances; run sets it and destroy clears
     * it.
     */
    static CyleNiaManager aCyleNiaManager = null;
    /**
     * Static provider string: first set from the page parameter, then overwritten by
     * checkValidation with the document-base URL.
     */
    protected static String provider;
    /**
     * Request codes written into NetData. The server must map these same integers to the same
     * operations, so existing values cannot be renumbered without changing the server too.
     */
    private final int USER_CHECK = 0;
    private final int DOWN_LOAD_NOTICES = 1;
    private final int DOWN_LOAD_WITH_ID = 2;
    private final int DOWN_LOAD_COMMENTS = 3;
    private final int SUBMIT_NOTICE = 4;
    private final int SUBMIT_COMMENT = 5;
    private final int EMAIL_PASS_WORD = 6;
    private final int SUBMIT_NEW_USER = 7;
    private final int SUBMIT_NEW_PREFERENCES = 8;
    private final int BUG_REPORT = 9;
    private final int SEARCH_PHRASE = 10;

}

/*
 * Serves one request per accepted socket: it reads a single object and, if it is a NetData, passes
 * it through a new Protocols and writes the reply before closing the connection. I/O and class
 * errors are logged, and the socket is closed in every case.
 */
package cylenia.server;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.Socket;

import cylenia.NetData;

/**
 * Extends Thread
 */
public class SocketThread extends Thread {
  private Socket socket = null;
  

  CyleNiaMain aCyleNiaMain = null;

  Protocols aProtocols = null;
  NetData netData = null;
 

  /**
    Constructor for SocketThread.java
     @param  socket
   */
  public SocketThread( Socket socket ) {
    this.socket = socket;
  }

  public SocketThread( Socket socket, CyleNiaMain aCyleNiaMain ) {
    super();
    this.aCyleNiaMain = aCyleNiaMain;
    this.socket = socket;
  }

  /**
     Run method
   */
  public void run() {
    ObjectOutputStream out = null;

    ObjectInputStream in = null;

    netData = null;

    try {

      // The output stream is built first because an ObjectInputStream constructor blocks until it
      // reads the peer's stream header; if both sides opened input first, each would wait for the
      // other.
      out = new ObjectOutputStream( socket.getOutputStream() );
      in = new ObjectInputStream( socket.getInputStream() );
      // only the classes of a request are read
      in.setObjectInputFilter( ObjectInputFilter.Config.createFilter( "cylenia.*;java.util.Vector;java.lang.String;java.lang.Object;!*" ) );
      // The filter set just above accepts classes directly in package cylenia plus Vector, String
      // and Object and rejects every other class, so readObject then throws InvalidClassException,
      // which the IOException handler logs.
      Object anObject = in.readObject();

      // Any other object gets no reply; the streams are simply closed.
      if ( anObject instanceof NetData ) {
        netData = ( NetData ) anObject;

        aProtocols = new Protocols( aCyleNiaMain );
        netData = aProtocols.processInput( netData );

        out.writeObject( netData );
      }

      out.close();
      in.close();
      socket.close();

    } catch ( IOException | ClassNotFoundException e1 ) {
      StringWriter aSW = new StringWriter();
      e1.printStackTrace( new PrintWriter( aSW ) );
      CyleNiaServerIndUtil.writeLogFile( aSW.toString() );
    } finally {
      try {
        // Runs even after the closes above; closing an already closed socket has no effect.
        socket.close();
      } catch ( IOException e2 ) {
      }
    }
  }
}

/*
 * Opens a server socket on the port read from CyleNiaServerIndUtil and, inside the constructor,
 * accepts clients in a loop, starting one SocketThread per connection. The constructor does not
 * return while accepting; an IOException, including failure to bind the port, prints a message and
 * exits with status -1.
 */
package cylenia.server;

import java.io.IOException;
import java.net.ServerSocket;

/** This class is the the socket listener. Socket connection 
  * is closed only when ServerSocket.close() is called.
  */
public class Listener
{
	/** Socket port Number 
	*/	
	protected int portNum=8080;
	
   	/**
   	* Constructor
   	*/
   	public Listener()
   	{
      	ServerSocket serverSocket = null;
      	boolean listening = true;
     	try {
       	 	serverSocket =
                  new ServerSocket(Integer.parseInt(CyleNiaServerIndUtil.getPortNum()));
        	while (listening)
        	{
        		// accept blocks until a client connects; each socket goes to its own thread so the
        		// loop can accept the next client.
        		new SocketThread(serverSocket.accept()).start();
        	}
        	serverSocket.close();
        	serverSocket = null;
      	} catch (IOException e) {
      	    System.err.println("Could not listen on port: " +
      			Integer.parseInt(CyleNiaServerIndUtil.getPortNum()));
           	System.exit(-1);
     	}
	}
	
	/**
   	* Constructor
   	*/
   	public Listener(CyleNiaMain cyleNiaMain)
   	{
      	ServerSocket serverSocket = null;
      	boolean listening = true;
     	try {
       	 	serverSocket =
                  new ServerSocket(Integer.parseInt(CyleNiaServerIndUtil.getPortNum()));
        	while (listening)
        	{
        		// Same loop as above, but each thread also receives the cyleNiaMain passed in.
        		new SocketThread(serverSocket.accept(),cyleNiaMain).start();
        	}
        	serverSocket.close();
        	serverSocket = null;
      	} catch (IOException e) {
      	    System.err.println("Could not listen on port: " +
      			Integer.parseInt(CyleNiaServerIndUtil.getPortNum()));
           	System.exit(-1);
     	}
	}
	
	public static void main(String[] args) throws IOException 
	{
		new Listener();
	}

} //class Listener

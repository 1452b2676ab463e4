/*
 * A thread whose run builds a Listener around the CyleNiaMain handed in; main only constructs one,
 * which prints a message, and never starts it.
 */
package cylenia.server;

public class Application extends Thread {
	protected ServerData serverData;

	CyleNiaMain aCyleNiaMain = null;

	Listener aListener = null;

	public Application() {

		System.out.println("Server is running");

	}

	protected void finalize() throws Throwable {
		super.finalize();

	}

	/**
	 * @param args
	 *            java.lang.String[]
	 */

	public static void main(String[] args) {

		new Application();
	}

	public void run() {
		aListener = new Listener(aCyleNiaMain);
	}

	public void setServerData(ServerData serverData) {
		this.serverData = serverData;

	}

	/**
	 * Both fields are set before start so run sees them; a second call would start the same thread
	 * again and throw.
	 */
	public void setServerData(ServerData serverData,
			CyleNiaMain aCyleNiaMain) {
		this.aCyleNiaMain = aCyleNiaMain;

		this.serverData = serverData;
		this.start();

	}

}

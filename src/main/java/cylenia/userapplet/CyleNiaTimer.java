/*
 * Runs a background thread that calls the connector's showTime again and again, waiting millSecond
 * between calls (one second unless the constructor sets it), until endIt stops it.
 */
package cylenia.userapplet;

public final class CyleNiaTimer extends Thread {
	
	
	// one hour = 3600000 milliseconds
	final private long ONE_HOUR = 3600000;

	// one second = 1000 milliseconds
	final private long ONE_SEC  = 1000;
	
	private WaitFrame aWaitFrame = null;
	
	NoticeFrame aNoticeFrame = null;
	Connector aConnector = null;

	boolean finish = false;
	long millSecond = ONE_SEC;

	public CyleNiaTimer() {
	}

	public CyleNiaTimer(long millSeconds){
		millSecond = millSeconds;
	}
	public CyleNiaTimer(Connector aConnector){
		this.aConnector = aConnector;
	}
	public void endIt(){
		finish = true;
		this.interrupt();
	}
	/**
	 * wait releases this monitor, and the interrupt from endIt wakes it early so the loop checks
	 * finish again.
	 */
	public synchronized void flick(){
		while (!finish) {
			try {
				aConnector.showTime();
				this.wait(millSecond);
			} catch (InterruptedException e) {
				
			}
			
		}
	}
	
	public void run(){
		flick();
	}

}

/*
 * Background thread that starts an AdminWarning and then beeps every millSecond milliseconds, 100
 * by default, until endIt is called.
 */
package cylenia.server;

import java.awt.Toolkit;

final public class CyleNiaTimer extends Thread {

	private final long ONE_HOUR = 60 * 60 * 1000L;

	private final long ONE_SEC = 1000L;

	boolean finish = false;

	long millSecond = 100L;

	public CyleNiaTimer() {
	}

	public CyleNiaTimer(long time) {
		millSecond = time;
	}

	public void beep() {
		Toolkit.getDefaultToolkit().beep();
	}

	public void endIt() {
		finish = true;
		// The interrupt wakes a pending wait in flick at once, so the loop rechecks finish.
		this.interrupt();
	}

	public synchronized void flick() {

		// beep repeatedly until endIt() is called
		while (!finish) {
			try {
				beep();
				this.wait(millSecond);
			} catch (InterruptedException ex) {
			}
		}
	}

	public void run() {

		new AdminWarning().start();
		flick();
	}
}

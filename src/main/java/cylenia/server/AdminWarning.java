package cylenia.server;

import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * A thread whose run shows a warning that the mail server is not running and then ends the
 * process. Separately, flick beeps until endIt is called.
 */
public final class AdminWarning extends Thread {

	private final long ONE_HOUR = 60 * 60 * 1000;

	private final long ONE_SEC = 1 * 1000;

	boolean finish = false;

	long millSecond = 100;

	/**
	 * Constructor for the beeper at the default interval.
	 */
	public AdminWarning() {

	}

	/**
	 * Constructor for the beeper at a specified interval in milliseconds.
	 */
	public AdminWarning(long millSecond) {
		this.millSecond = millSecond;
	}

	/**
	 * Sounds a beep.
	 */
	public void beep() {
		Toolkit.getDefaultToolkit().beep();
	}

	public void endIt() {
		finish = true;
		this.interrupt();
	}

	/** Beeps repeatedly until endIt is called */
	public synchronized void flick() {
		while (!finish)
			try {
				beep();
				// wait releases this monitor. The interrupt from endIt ends the wait early, so the
				// loop re-reads finish and stops.
				wait(millSecond);
			} catch (InterruptedException e) {
		}
	}

	public void run() {
		JOptionPane.showMessageDialog(new JFrame(),
				"Mail server is not running  \nStart mail server and start agin ",
				"Warning", JOptionPane.INFORMATION_MESSAGE);

		System.exit(0);

	}
}

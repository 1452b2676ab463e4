/*
 * Swing control window for a server: it shows the saved connection settings, a log area and
 * Start/Exit buttons, and moves through three states. The constructor builds the widgets, then
 * configure() loads config.data and log.txt through CyleNiaServerIndUtil, whose static fields
 * setParam copies into labels. serverState goes from NOT_CONFIG to CONFIG once a configuration is
 * read, and to RUNNING when Start is pressed, after which the Configure menu refuses. Every exit
 * path asks for confirmation first, and other classes append log text through the static
 * setJTextArea.
 */
package cylenia.server;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class CyleNiaMain extends JFrame implements Runnable {

	private JMenuBar jMenuBar1;

	private JMenu jMenuFile;

	private JMenu jMenuConfig;

	private JMenu jMenuHelp;

	private JMenuItem jMenuItemSave;

	private JMenuItem jMenuItemExit;

	private JMenuItem jMenuItemConfigure;

	private JMenuItem jMenuItemAbout;

	private JPanel jFrameContentPane;

	private JPanel jPanelCenter;

	private JScrollPane jScrollPane1;

	/**
	 * Static so that the static setJTextArea, called from CyleNiaServerIndUtil.writeLogFile, can
	 * reach it; it holds the area of the most recently built frame and is null until one is built.
	 */
	private static JTextArea jTextArea1;

	private JLabel jLabel1;

	private JPanel jPanelSouth;

	private JLabel jLabelStatus;

	private JLabel jLabel3;

	private JLabel jLabelPanelButton;

	private JPanel jPanelButton;

	private JButton jButtonStart;

	private JButton jButtonExit;

	private JLabel jLabel4;

	private JLabel jLabel5;

	private JPanel jPanelNorth;

	private JLabel jLabel6;

	private JLabel jdbcURLLabel;

	private JLabel jLabel8;

	private JLabel driverNameLabel;

	private JLabel jLabel10;

	private JLabel portNumLabel;

	private JLabel jLabel12;

	private JLabel labelMailServerAddress;

	private JLabel jLabel2;

	private JLabel jLabel13;

	private JLabel jLabelUserName;

	/**
	 * Created at most once by showLastDialog; a non-null value marks that the final dialog has
	 * already been shown.
	 */
	private LastMessageJDialog aLastMessageJDialog;

	protected ServerData serverData = null;

	protected boolean sendConfirmEmail = false;

	protected final int NOT_CONFIG = 0;

	protected final int CONFIG = 1;

	protected final int RUNNING = 2;

	/**
	 * Starts at NOT_CONFIG (0); configure() raises it to CONFIG (1) when config.data is read, and
	 * jButtonStartMouseRelease sets RUNNING (2). run() and jMenuItemConfigureMouseReleased branch
	 * on it.
	 */
	protected int serverState = NOT_CONFIG;

	public CyleNiaMain() {

		// Widgets must exist before configure(), which appends to jTextArea1 and may log through
		// writeLogFile, which appends to the same area.
		initComponents();
		configure();

		// pack() sizes the frame first so setInPlace centres its real size rather than a zero
		// size.
		pack();
		setInPlace();

	}

	/**
	 * Reloads config.data and log.txt. On success the util's static fields are already filled, so
	 * setParam can copy them into the labels, and Start is enabled. With no readable config the
	 * status line asks for configuration and Start stays disabled. Called from the constructor and
	 * again after the Configure dialog.
	 */
	protected void configure() {
		//Configure if any
		serverData = CyleNiaServerIndUtil.readObject();

		jTextArea1.append(CyleNiaServerIndUtil.readLogFile());

		if (serverData != null) {
			setParam();
			jButtonStart.setEnabled(true);

			serverState = CONFIG;
		} else {
			jLabelStatus.setText("Please configure server");
			jButtonStart.setEnabled(false);
		}

	}

	/**
	 * Handler for the window close box. If the user declines, DO_NOTHING_ON_CLOSE is set before
	 * JFrame applies its default close action for this same event, so the window stays visible
	 * instead of being hidden.
	 */
	final void exitForm(WindowEvent event) {
		if (quitConfirmed(this)) {
			System.exit(0);
		}

		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	}

	private void initComponents() {

		setTitle("CyleNia Demo");
		addWindowListener(new WindowAdapter() {

			public void windowClosing(WindowEvent event) {
				exitForm(event);
			}
		});
		getContentPane().setLayout(new BorderLayout());
		jMenuBar1 = new JMenuBar();
		jMenuFile = new JMenu();
		jMenuFile.setText("File");
		jMenuItemSave = new JMenuItem();
		jMenuItemSave.setText("Save log file");
		jMenuItemSave.addMouseListener(new MouseAdapter() {

			public void mouseReleased(MouseEvent event) {
				jMenuItemSaveMouseReleased(event);
			}
		});
		jMenuFile.add(jMenuItemSave);
		jMenuItemExit = new JMenuItem();
		jMenuItemExit.setText("Exit...");
		jMenuItemExit.addMouseListener(new MouseAdapter() {

			public void mouseReleased(MouseEvent event) {
				jMenuItemExitMouseReleased(event);
			}
		});
		jMenuFile.add(jMenuItemExit);
		jMenuBar1.add(jMenuFile);
		jMenuConfig = new JMenu();
		jMenuConfig.setText("Configuration");
		jMenuItemConfigure = new JMenuItem();
		jMenuItemConfigure.setText("Configure...");
		jMenuItemConfigure.addMouseListener(new MouseAdapter() {

			public void mouseReleased(MouseEvent event) {
				jMenuItemConfigureMouseReleased(event);
			}
		});
		jMenuConfig.add(jMenuItemConfigure);
		jMenuBar1.add(jMenuConfig);
		jMenuHelp = new JMenu();
		jMenuHelp.setText("Help");
		jMenuItemAbout = new JMenuItem();
		jMenuItemAbout.setText("About...");

		jMenuItemAbout.addMouseListener(new MouseAdapter() {

			public void mouseReleased(MouseEvent event) {
				jMenuItemAboutMouseReleased(event);
			}
		});
		jMenuHelp.add(jMenuItemAbout);
		jMenuBar1.add(jMenuHelp);
		setJMenuBar(jMenuBar1);

		jFrameContentPane = new JPanel();
		jFrameContentPane.setLayout(new BorderLayout());

		jPanelCenter = new JPanel();
		jPanelCenter.setLayout(new BorderLayout());

		jScrollPane1 = new JScrollPane();
		jTextArea1 = new JTextArea();
		jTextArea1.setDoubleBuffered(true);
		jTextArea1.setColumns(60);
		jTextArea1.setRows(15);
		jScrollPane1.setViewportView(jTextArea1);
		jPanelCenter.add(jScrollPane1, BorderLayout.CENTER);

		jLabel1 = new JLabel();
		jLabel1.setText("Log file");
		jPanelCenter.add(jLabel1, BorderLayout.NORTH);

		jFrameContentPane.add(jPanelCenter, BorderLayout.CENTER);

		jPanelSouth = new JPanel();
		jPanelSouth.setLayout(new BorderLayout());

		jLabelStatus = new JLabel();
		jLabelStatus.setDoubleBuffered(true);
		jLabelStatus.setOpaque(true);
		jLabelStatus.setBackground(Color.black);
		jLabelStatus.setForeground(Color.red);
		jPanelSouth.add(jLabelStatus, BorderLayout.NORTH);

		jLabel3 = new JLabel();
		jLabel3.setText("   ");
		jPanelSouth.add(jLabel3, BorderLayout.SOUTH);

		jPanelButton = new JPanel();
		// Three stacked cells: a blank spacer label, then Start, then Exit.
		jPanelButton.setLayout(new GridLayout(3, 1));

		jLabelPanelButton = new JLabel();
		jLabelPanelButton.setText("  ");
		jPanelButton.add(jLabelPanelButton);

		jButtonStart = new JButton();
		jButtonStart.setText("Start");
		jButtonStart.addMouseListener(new MouseAdapter() {

			public void mouseReleased(MouseEvent event) {
				jButtonStartMouseRelease(event);
			}
		});
		jPanelButton.add(jButtonStart);

		jButtonExit = new JButton();
		jButtonExit.setText("Exit");
		jButtonExit.addMouseListener(new MouseAdapter() {

			public void mouseReleased(MouseEvent event) {
				jButtonExitMouseReleased(event);
			}
		});
		jPanelButton.add(jButtonExit);

		jPanelSouth.add(jPanelButton, BorderLayout.CENTER);

		jLabel4 = new JLabel();
		jLabel4.setText("     ");
		jPanelSouth.add(jLabel4, BorderLayout.EAST);

		jLabel5 = new JLabel();
		jLabel5.setText("    ");
		jPanelSouth.add(jLabel5, BorderLayout.WEST);

		jFrameContentPane.add(jPanelSouth, BorderLayout.SOUTH);

		setNorthPanel();

		getContentPane().add(jFrameContentPane, BorderLayout.CENTER);

	}

	final void jButtonExitMouseReleased(MouseEvent event) {
		if (quitConfirmed(this)) {
			System.exit(0);
		}
	}

	/**
	 * Starts the server once: after the button is disabled, later clicks stop at the guard above,
	 * and RUNNING blocks the Configure menu from then on.
	 */
	final void jButtonStartMouseRelease(MouseEvent event) {
		// a disabled button still reports the mouse
		if (!jButtonStart.isEnabled())
			return;
		jButtonStart.setEnabled(false);
		new Application().setServerData(serverData, this);
		jLabelStatus.setForeground(Color.green);
		jLabelStatus.setText("Server is running   ");
		serverState = RUNNING;
	}

	final void jMenuItemAboutMouseReleased(MouseEvent event) {

		JOptionPane
				.showMessageDialog(
						new java.awt.Frame(),
						"This is a demo for non commercial use only \n"
								+ "Copy right Sample Author Toronto, Canada, 2000 \n"
								+ "http://www.author.example "); //$NON-NLS-1$

	}

	private void jMenuItemCleanupMouseReleased(MouseEvent event) {
		new CleanUps().start();
	}

	/**
	 * Configuration is allowed in both NOT_CONFIG and CONFIG. After the dialog returns,
	 * configure() rereads config.data so the labels, the Start button and the state follow the
	 * file. In RUNNING only an error message is shown.
	 */
	final void jMenuItemConfigureMouseReleased(MouseEvent event) {
		switch (serverState) {

		case NOT_CONFIG:
			//Configure
			new ConfigGUIJDialog(new java.awt.Frame(), true).setVisible(true);
			configure();
			break;
		case CONFIG:
			//purely Configureation
			new ConfigGUIJDialog(new java.awt.Frame(), true).setVisible(true);
			configure();
			break;
		case RUNNING:
			//  Running mode
			JOptionPane
					.showMessageDialog(new java.awt.Frame(),
							"You can not configure while server running",
							"Inane error", JOptionPane.ERROR_MESSAGE);
			break;
		}

	}

	final void jMenuItemExitMouseReleased(MouseEvent event) {
		if (quitConfirmed(this)) {
			System.exit(0);
		}

	}

	private void jMenuItemRemoveNoticeMouseReleased(MouseEvent event) {

	}

	final void jMenuItemSaveMouseReleased(MouseEvent event) {

		// Overwrites log.txt with the whole text area, which already holds the file's earlier
		// contents loaded by configure() plus everything appended since.
		CyleNiaServerIndUtil.saveLogFile(jTextArea1.getText());
	}

	/**
	 * Sets the platform look and feel, keeping the current one if that fails, then shows the
	 * splash screen before building and showing the main frame.
	 */
	public static void main(String args[]) {

		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}

		catch (Exception ex) {
			ex.printStackTrace();
		}

		new Splash(new java.awt.Frame()).run();
		new CyleNiaMain().run();
	}

	/**
	 * Returns true only when the user picks the first option, Yes (index 0). No returns 1, and
	 * closing the dialog returns JOptionPane.CLOSED_OPTION (-1); both count as declining.
	 */
	private boolean quitConfirmed(JFrame frame) {
		String[] options = { "Yes", "No" };
		String s = "Yes";
		int index = JOptionPane.showOptionDialog(frame,
				"Do you really want to quit?", "Quit Confirmation",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null,
				options, s);

		if (index == 0) {
			return true;
		} else {
			return false;

		}
	}

	/**
	 * Shows the license window first only when no configuration was loaded, then displays this
	 * frame.
	 */
	public void run() {
		if (serverState == NOT_CONFIG) {
			//open lice. 
			new LicenseJFrame().run();
		}
		setVisible(true);
	}

	/**
	 * Centres the frame on the screen. For a 1920x1080 screen and an 800x600 frame the location is
	 * ((1920-800)/2, (1080-600)/2) = (560, 240). Integer division rounds odd differences down.
	 */
	public void setInPlace() {
		Dimension aDim = Toolkit.getDefaultToolkit().getScreenSize();
		setLocation((aDim.width - getSize().width) / 2,
				(aDim.height - getSize().height) / 2);
	}

	/**
	 * Synchronized on the class so that appends coming through here from several threads do not
	 * interleave. Callers must run after a CyleNiaMain has been constructed, because jTextArea1 is
	 * created in initComponents.
	 */
	public synchronized static void setJTextArea(String string) {
		jTextArea1.append(string);

	}

	private void setNorthPanel() {
		jPanelNorth = new JPanel();
		// GridLayout computes (11+6)/7 = 2 columns for the 11 labels, so the five caption/value
		// pairs fill rows one to five, caption left of value. The empty jLabel2 takes the first
		// cell of row six, and row seven stays blank.
		jPanelNorth.setLayout(new GridLayout(7, 2));

		jLabel6 = new JLabel();
		jLabel6.setText("Your jdbc url: ");
		jPanelNorth.add(jLabel6);

		jdbcURLLabel = new JLabel();
		jPanelNorth.add(jdbcURLLabel);

		jLabel8 = new JLabel();
		jLabel8.setText("Your driver name:");
		jPanelNorth.add(jLabel8);

		driverNameLabel = new JLabel();
		jPanelNorth.add(driverNameLabel);

		jLabel13 = new JLabel();
		jLabel13.setText("Your database user name:");
		jPanelNorth.add(jLabel13);

		jLabelUserName = new JLabel();
		jPanelNorth.add(jLabelUserName);

		jLabel10 = new JLabel();
		jLabel10.setText("Your port number:");
		jPanelNorth.add(jLabel10);

		portNumLabel = new JLabel();
		jPanelNorth.add(portNumLabel);

		jLabel12 = new JLabel();
		jLabel12.setText("Your mail server address:");
		jPanelNorth.add(jLabel12);

		labelMailServerAddress = new JLabel();
		jPanelNorth.add(labelMailServerAddress);

		jLabel2 = new JLabel();
		jPanelNorth.add(jLabel2);

		jFrameContentPane.add(jPanelNorth, BorderLayout.NORTH);
	}

	/**
	 * Copies the values that readObject stored in CyleNiaServerIndUtil's static fields, so it is
	 * meaningful only after a successful read. The password is loaded there but not displayed, and
	 * the status label is reset to blanks, replacing any earlier prompt.
	 */
	private void setParam() {

		jdbcURLLabel.setText(CyleNiaServerIndUtil.getUrl());
		driverNameLabel.setText(CyleNiaServerIndUtil.getDriverName());
		jLabelUserName.setText(CyleNiaServerIndUtil.getDataBaseUserName());
		portNumLabel.setText(CyleNiaServerIndUtil.getPortNum());
		labelMailServerAddress.setText(CyleNiaServerIndUtil
				.getMailServerAddress());

		jLabelStatus.setText("   ");

	}

	/**
	 * Hides the main window and opens LastMessageJDialog. The null check makes repeat calls do
	 * nothing once the dialog exists.
	 */
	public void showLastDialog() {

		if (aLastMessageJDialog == null) {
			setVisible(false);
			aLastMessageJDialog = new LastMessageJDialog(new Frame(), false);
			aLastMessageJDialog.show();
		}

	}

}

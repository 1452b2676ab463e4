/*
 * A modal dialog collects database and mail-server settings, checks the mail server, then stores
 * the settings. The constructor builds the fields with defaults, and configure then overwrites
 * them from any saved ServerData and sets the Done button's state. Key listeners on the URL,
 * driver, port and mail-server fields keep Done enabled only while all four are non-empty. Done
 * sends a test message through the mail server and exits the program if that fails. Otherwise it
 * writes the fields into the ServerData, saves it and copies the values into
 * CyleNiaServerIndUtil's settings.
 */
package cylenia.server;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.IOException;
import java.net.ProtocolException;
import java.net.UnknownHostException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class ConfigGUIJDialog extends javax.swing.JDialog {
	private JPanel ivjJFrameContentPane = null;

	private javax.swing.JLabel jLabel1;

	private javax.swing.JLabel jLabel3;

	private javax.swing.JPanel jPanel2;

	private javax.swing.JPanel jPanel1;

	private javax.swing.JLabel jLabel4;

	private javax.swing.JPanel jPanel3;

	private javax.swing.JLabel jLabel5;

	private javax.swing.JLabel jLabel6;

	private javax.swing.JLabel jLabel7;

	private javax.swing.JLabel jLabel8;

	private javax.swing.JButton jButtonDone;

	private javax.swing.JButton jButtonCancel;

	private javax.swing.JLabel jLabel9;

	private javax.swing.JTextField jTextFieldJdbcUrl;

	private javax.swing.JLabel jLabel10;

	private javax.swing.JTextField jTextFieldDriverName;

	private javax.swing.JLabel jLabel11;

	private javax.swing.JTextField jTextFieldPortNum;

	private javax.swing.JLabel jLabel12;

	private javax.swing.JTextField jTextFieldUserName;

	private javax.swing.JLabel jLabel13;

	private javax.swing.JPasswordField JPasswordFieldUserPassWord;

	private javax.swing.JLabel jLabel14;

	private javax.swing.JTextField jTextFieldMailServer;

	/**
	 * Loaded by configure, or created empty there; Done fills it from the fields and getServerData
	 * returns it.
	 */
	protected ServerData aServerData = null;

	/**
	 * Created only by the Done handler, before it calls checkMailServer, which hides this dialog
	 * on failure.
	 */
	ServerWarningJDialog aServerWarningJDialog = null;

	/**
	 * Constructs the modal configuration dialog.
	 */
	public ConfigGUIJDialog(java.awt.Frame parent, boolean modal) {

		// The modal argument is not used; the dialog is always modal.
		super(parent, true);
		// The fields must exist before configure writes into them, and pack must size the dialog
		// before setInPlace centers it.
		this.initComponents();
		configure();
		this.pack();
		setInPlace();

	}

	protected void checkDatabaseXXX(String jdbcUrl, String userName,
			String userPassWord, String driverName) {
		SQLRetrieves aSQLRetrieves = new SQLRetrieves();

		aSQLRetrieves.checkDatabase(jdbcUrl, userName, userPassWord, driverName);

	}

	private void checkMailServer() {

		try {

			new PObject(jTextFieldMailServer.getText()).run("CyleNia@"
					+ getDomainName(jTextFieldMailServer.getText()),
					"install.check@mail.example", "New Installation ",
					" New Installation ");

		}

		catch (UnknownHostException uhe) {

			aServerWarningJDialog.setVisible(false);
			JOptionPane
					.showMessageDialog(
							new JFrame(),
							"Mail server is not running\nCyleNia was not able to configure\nStart mail server then run CyleNia   .",
							"Inane error", JOptionPane.ERROR_MESSAGE);

			System.exit(0);

		} catch (ProtocolException pe) {

			aServerWarningJDialog.setVisible(false);
			JOptionPane
					.showMessageDialog(
							new JFrame(),
							"Mail server is not running\nCyleNia was not able to configure\nStart mail server then run CyleNia   .",
							"Inane error", JOptionPane.ERROR_MESSAGE);
			System.exit(0);

		} catch (IOException ioe) {

			aServerWarningJDialog.setVisible(false);
			JOptionPane
					.showMessageDialog(
							new JFrame(),
							"Mail server is not running\nCyleNia was not able to configure\nStart mail server then run CyleNia   .",
							"Inane error", JOptionPane.ERROR_MESSAGE);

			System.exit(0);

		}

	}

	/**
	 * A null from readObject means no saved settings, so a new ServerData is used and the fields
	 * keep the defaults from initComponents.
	 */
	protected void configure() {
		aServerData = CyleNiaServerIndUtil.readObject();

		if (aServerData != null) {

			jTextFieldJdbcUrl.setText(aServerData.getUrl());
			jTextFieldDriverName.setText(aServerData.getDriverName());
			jTextFieldUserName.setText(aServerData.getDataBaseUserName());
			JPasswordFieldUserPassWord.setText(aServerData.getDataBasePassWord());
			jTextFieldPortNum.setText(aServerData.getPortNum());
			jTextFieldMailServer.setText(aServerData.getMailServerAddress());
		}

		else {
			aServerData = new ServerData();

		}
		// Computes the initial Done state; the handler ignores its event, so null is passed. With
		// the default blank mail-server field, Done starts disabled.
		jTextFieldMailServerKeyReleased(null);
	}

	/*
	 * @param mailAddress our mail server address
	 *  
	 */

	public String getDomainName(String mailAddress) {
		// everything after the first '.'
		return mailAddress.substring(
				mailAddress.indexOf('.') + 1, mailAddress
						.length());

	}

	public ServerData getServerData() {
		return aServerData;
	}

	/**
	 * Builds a border layout with blank labels as margins, the buttons at the bottom and a grid of
	 * label-field pairs in the center. Only the URL, driver, port and mail-server fields get key
	 * listeners, since the user name and password do not affect Done.
	 */
	private void initComponents() {

		setTitle("Configuration Window");
		getContentPane().setLayout(new java.awt.BorderLayout());

		jLabel1 = new javax.swing.JLabel();
		jLabel1.setText("     ");
		getContentPane().add(jLabel1, "North");

		jLabel3 = new javax.swing.JLabel();
		jLabel3.setText("     ");
		getContentPane().add(jLabel3, "West");

		jPanel2 = new javax.swing.JPanel();
		jPanel2.setLayout(new java.awt.BorderLayout());

		jPanel3 = new javax.swing.JPanel();
		jPanel3.setLayout(new java.awt.GridLayout(1, 2));

		jButtonDone = new javax.swing.JButton();
		jButtonDone.setText("Done");
		jButtonDone.addMouseListener(new ConfigGUIJDialogDoneListener(this));

		jPanel3.add(jButtonDone);

		jButtonCancel = new javax.swing.JButton();
		jButtonCancel.setText("Cancel");
		jButtonCancel.addMouseListener(new ConfigGUIJDialogCancelListener(this));

		jPanel3.add(jButtonCancel);

		jPanel2.add(jPanel3, "Center");

		jLabel5 = new javax.swing.JLabel();
		jLabel5.setText("     ");
		jPanel2.add(jLabel5, "North");

		jLabel6 = new javax.swing.JLabel();
		jLabel6.setText("     ");
		jPanel2.add(jLabel6, "East");

		jLabel7 = new javax.swing.JLabel();
		jLabel7.setText("     ");
		jPanel2.add(jLabel7, "West");

		jLabel8 = new javax.swing.JLabel();
		jLabel8.setText("");
		jPanel2.add(jLabel8, "South");

		getContentPane().add(jPanel2, "South");

		jPanel1 = new javax.swing.JPanel();
		// Six rows of two cells, filled row by row with each prompt followed by its field.
		jPanel1.setLayout(new java.awt.GridLayout(6, 2));

		jLabel9 = new javax.swing.JLabel();
		jLabel9.setText("Please provide complete jdbc url");
		jPanel1.add(jLabel9);

		jTextFieldJdbcUrl = new javax.swing.JTextField();
		// The default is an embedded H2 database whose INIT runs the schema script from the
		// classpath on connect.
		jTextFieldJdbcUrl.setText("jdbc:h2:./CyleNia;INIT=RUNSCRIPT FROM 'classpath:/cylenia/server/schema.sql'");
		jTextFieldJdbcUrl.addKeyListener(new ConfigGUIJDialogJdbcUrlKeyListener(this));

		jPanel1.add(jTextFieldJdbcUrl);

		jLabel10 = new javax.swing.JLabel();
		jLabel10.setText("Please provide complete driver name  ");
		jPanel1.add(jLabel10);

		jTextFieldDriverName = new javax.swing.JTextField();
		jTextFieldDriverName
				.setText("org.h2.Driver");
		jTextFieldDriverName.addKeyListener(new ConfigGUIJDialogDriverNameKeyListener(this));

		jPanel1.add(jTextFieldDriverName);

		jLabel13 = new javax.swing.JLabel();
		jLabel13.setText("Please provide database user name  ");
		jPanel1.add(jLabel13);

		jTextFieldUserName = new javax.swing.JTextField();
		jTextFieldUserName.setText("");
		jPanel1.add(jTextFieldUserName);

		jLabel14 = new javax.swing.JLabel();
		jLabel14.setText("Please provide database password  ");
		jPanel1.add(jLabel14);

		JPasswordFieldUserPassWord = new javax.swing.JPasswordField();
		JPasswordFieldUserPassWord.setEchoChar('*');
		jPanel1.add(JPasswordFieldUserPassWord);

		jLabel11 = new javax.swing.JLabel();
		jLabel11.setText("Please provide port number");
		jPanel1.add(jLabel11);

		jTextFieldPortNum = new javax.swing.JTextField();
		jTextFieldPortNum.setText("8080");
		jTextFieldPortNum.addKeyListener(new ConfigGUIJDialogPortNumKeyListener(this));

		jPanel1.add(jTextFieldPortNum);

		jLabel12 = new javax.swing.JLabel();
		jLabel12.setText("Please provide mail server address");
		jPanel1.add(jLabel12);

		jTextFieldMailServer = new javax.swing.JTextField();
		jTextFieldMailServer.addKeyListener(new ConfigGUIJDialogMailServerKeyListener(this));

		jPanel1.add(jTextFieldMailServer);

		getContentPane().add(jPanel1, "Center");

		jLabel4 = new javax.swing.JLabel();
		jLabel4.setText("");
		getContentPane().add(jLabel4, "East");

	}

	/**
	 * Closes without saving; aServerData and the CyleNiaServerIndUtil settings stay as they were.
	 */
	final void jButtonCancelMouseReleased(java.awt.event.MouseEvent e) {
		this.setVisible(false);
		this.dispose();

	}

	final void jButtonDoneMouseReleased(java.awt.event.MouseEvent e) {

		// a disabled button still reports the mouse
		if (!jButtonDone.isEnabled())
			return;
		// The wait dialog is non-modal, so setVisible returns and the check runs while the dialog
		// is shown.
		this.setVisible(false);
		aServerWarningJDialog = new ServerWarningJDialog(new JFrame(), false,
				"Please wait configuring           ");

		aServerWarningJDialog.setVisible(true);

		// Ends the program on failure, so the saving below runs only after the test message was
		// sent.
		checkMailServer();

		aServerData.setUrl(jTextFieldJdbcUrl.getText());
		aServerData.setDriverName(jTextFieldDriverName.getText());
		aServerData.setDataBaseUserName(jTextFieldUserName.getText());
		aServerData.setDataBasePassWord(new String(JPasswordFieldUserPassWord
				.getPassword()));
		aServerData.setPortNum(jTextFieldPortNum.getText());
		aServerData.setMailServerAddress(jTextFieldMailServer.getText());

		// The saved object keeps the settings for a later configure. The static setters make them
		// current for code such as CleanUps, which reads its connection values from
		// CyleNiaServerIndUtil.
		CyleNiaServerIndUtil.saveObject(aServerData);

		CyleNiaServerIndUtil.setUrl(jTextFieldJdbcUrl.getText());
		CyleNiaServerIndUtil.setDriverName(jTextFieldDriverName.getText());
		CyleNiaServerIndUtil.setDataBaseUserName(jTextFieldUserName.getText());
		CyleNiaServerIndUtil.setDataBasePassWord(new String(JPasswordFieldUserPassWord
				.getPassword()));
		CyleNiaServerIndUtil.setPortNum(jTextFieldPortNum.getText());
		CyleNiaServerIndUtil.setMailServerAddress(jTextFieldMailServer
				.getText());

		aServerWarningJDialog.setVisible(false);
		// Also disposes the JFrame made as the wait dialog's owner.
		aServerWarningJDialog.getOwner().dispose();
		this.dispose();

	}

	/**
	 * All four key handlers apply the same rule, so the result does not depend on which field was
	 * typed in; the user name and password may stay empty.
	 */
	final void jTextFieldDriverNameKeyReleased(java.awt.event.KeyEvent e) {

		jButtonDone.setEnabled((jTextFieldJdbcUrl.getText().length() != 0)
				&& (jTextFieldPortNum.getText().length() != 0)
				&& (jTextFieldMailServer.getText().length() != 0)
				&& (jTextFieldDriverName.getText().length() != 0)

		);

	}

	final void jTextFieldJdbcUrlKeyReleased(java.awt.event.KeyEvent e) {

		jButtonDone.setEnabled((jTextFieldJdbcUrl.getText().length() != 0)
				&& (jTextFieldPortNum.getText().length() != 0)
				&& (jTextFieldMailServer.getText().length() != 0)
				&& (jTextFieldDriverName.getText().length() != 0)

		);

	}

	final void jTextFieldMailServerKeyReleased(java.awt.event.KeyEvent e) {

		jButtonDone.setEnabled((jTextFieldJdbcUrl.getText().length() != 0)
				&& (jTextFieldPortNum.getText().length() != 0)
				&& (jTextFieldMailServer.getText().length() != 0)
				&& (jTextFieldDriverName.getText().length() != 0)

		);

	}

	final void jTextFieldPortNumKeyReleased(java.awt.event.KeyEvent e) {

		jButtonDone.setEnabled((jTextFieldJdbcUrl.getText().length() != 0)
				&& (jTextFieldPortNum.getText().length() != 0)
				&& (jTextFieldMailServer.getText().length() != 0)
				&& (jTextFieldDriverName.getText().length() != 0)

		);

	}

	/**
	 * Creates a new ConfigGUIJDialog and shows it.
	 */
	public static void main(String args[]) {
		// The false argument has no effect, since the constructor always makes the dialog modal.
		new ConfigGUIJDialog(new java.awt.Frame(), false).show();
	}

	/**
	 * Centers with integer division: a 1920 by 1080 screen and a 400 by 300 dialog give the
	 * location 760, 390.
	 */
	public void setInPlace() {
		// Get the screen size object.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

		// Place dialog in center.
		this.setLocation((screenSize.width - this.getSize().width) / 2,
				(screenSize.height - this.getSize().height) / 2);

	}

}

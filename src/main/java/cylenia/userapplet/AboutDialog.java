/*
 * A fixed-size modal About box with two buttons whose positions are set by hand. The link button
 * asks the shared CyleNiaManager to open the home page, then closes the dialog. The OK button and
 * the window's close box only dispose of it. The constructor leaves the dialog hidden, so the
 * caller must show it.
 */
package cylenia.userapplet;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class AboutDialog extends Dialog
{
    /**
     * Supplied by the constructor; the link button's handler calls showHomePage on it.
     */
    CyleNiaManager aCyleNiaManager = null;

    Label label3;
    Button okButton;
    Button goButton;
    Label label2;
    Label label4;

    public AboutDialog (Frame frame, boolean modal, CyleNiaManager aCyleNiaManager) {
	super(frame, true);
        this.aCyleNiaManager = aCyleNiaManager;
	setLocation(350, 250);
	// With a null layout, each component's setBounds values fix its position and size, and nothing
	// moves when the dialog is resized.
	setLayout(null);
	setVisible(false);
	setSize(327, 150);

	goButton = new Button();
	goButton.setLabel("http://www.homepage.example/vcmaker");
	goButton.setBounds(67, 72, 192, 27);
	// Actions run on mouse release. No ActionListener is registered on either button.
	goButton.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent event) {
                goButtonMouseReleased(event);
            }
        });
	add(goButton);

	okButton = new Button();
	okButton.setLabel("OK");
	okButton.setBounds(130, 108, 66, 27);
	okButton.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent event) {
                okButtonMouseReleased(event);
            }
        });
	add(okButton);

	label3 = new Label("This trial version is for non commercial use only");
	label3.setBackground(Color.lightGray);
	label3.setBounds(31, 25, 264, 24);

	label2 = new Label("Copy right Jane Doe Sampletown, 2000 ");
	label2.setBackground(Color.lightGray);
	label2.setBounds(13, 45, 300, 28);
	add(label2);

	setTitle("About");
	addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent event) {
                AboutDialog_WindowClosing(event);
            }
        });
    }

    void AboutDialog_WindowClosing(WindowEvent event) {
	dispose();
    }

    final void goButtonMouseReleased(MouseEvent event) {
        // The home page request is made before dispose, while the manager reference is still in
        // use by this dialog.
        aCyleNiaManager.showHomePage("http://www.homepage.example/vcmaker");
        dispose();
    }

    final void okButtonMouseReleased(MouseEvent event) {
	dispose();
    }

}

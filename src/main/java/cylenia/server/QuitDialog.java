/*
 * Asks for confirmation before the server process ends: Yes prints a message and ends the JVM with
 * status 0, while No or closing the window only disposes the dialog. Components are placed by
 * absolute bounds on a fixed 337 by 135 window, and both buttons share one SymAction listener that
 * tells them apart by event source.
 */
package cylenia.server;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Asks whether the server should be shut down.
 */

public final class QuitDialog extends Dialog {

  boolean fComponentsAdjusted = false;

  Button yesButton;

  Button noButton;

  Label label1;

  /**
   * Static, so it holds the dialog reference itself and ignores closing events from any other
   * window.
   */
  static class SymWindow extends WindowAdapter {

    private final QuitDialog dialog;

    SymWindow( QuitDialog dialog ) {
      this.dialog = dialog;
    }

    public void windowClosing( WindowEvent event ) {
      Object object = event.getSource();
      if ( object == dialog )
        dialog.QuitDialog_WindowClosing( event );
    }
  }

  class SymAction implements ActionListener {

    public void actionPerformed( ActionEvent event ) {
      Object object = event.getSource();
      if ( object == noButton )
        noButton_Clicked( event );

      else if ( object == yesButton )
        yesButton_Clicked( event );
    }
  }

  /**
   *  QuitDialog Constructor
   */
  public QuitDialog( Frame parent, boolean modal ) {
    super( parent, modal );

    // With no layout manager the setBounds values below are the final positions, so moving or
    // resizing a component means changing these numbers.
    setLayout( null );
    setSize( 337, 135 );
    setLocation( 300, 250 );
    yesButton = new Button( " Yes " );
    yesButton.setBounds( 72, 80, 79, 22 );
    yesButton.setFont( new Font( "Dialog", Font.BOLD, 12 ) );
    add( yesButton );

    noButton = new Button( "  No  " );
    noButton.setBounds( 185, 80, 79, 22 );
    noButton.setFont( new Font( "Dialog", Font.BOLD, 12 ) );
    add( noButton );
    label1 = new Label( "Do you really want to quit ?", Label.CENTER );
    label1.setBackground( Color.lightGray );
    label1.setBounds( 78, 33, 180, 23 );
    add( label1 );

    setTitle( "Quit Application  ?" );
    setResizable( false );

    addWindowListener( new SymWindow( this ) );

    SymAction lSymAction = new SymAction();
    noButton.addActionListener( lSymAction );
    yesButton.addActionListener( lSymAction );
  }

  /**
   * The flag makes the size reset run only on the first addNotify, after the native peer exists;
   * later calls keep whatever size the dialog has.
   */
  public void addNotify() {
    getSize();
    super.addNotify();
    if ( fComponentsAdjusted )
      return;

    setSize( 337, 135 );
    getComponents();
    fComponentsAdjusted = true;
  }

  void noButton_Clicked( ActionEvent event ) {
    dispose();
  }

  void QuitDialog_WindowClosing( WindowEvent event ) {
    dispose();
  }

  void yesButton_Clicked( ActionEvent event ) {
    System.out.println( "Server is killed   " );
    // Ends the whole process, not just the dialog, so every running thread, including socket
    // threads serving requests, stops too.
    System.exit( 0 );
  }
}

/*
 * Plain Swing button that the factory supplies for ending the session.
 */
package it.torbedex.player.gui;

import javax.swing.JButton;

public class EndSessionButton extends JButton {
    
}

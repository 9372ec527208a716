/*
 * Plain Swing button that the factory supplies for opening help.
 */
package it.torbedex.player.gui;

import javax.swing.JButton;

public class HelpButton extends JButton {
    
}

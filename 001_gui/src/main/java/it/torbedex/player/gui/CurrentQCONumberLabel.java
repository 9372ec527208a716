/*
 * Plain label that LeftPanel exposes for showing the current QCO number.
 */
package it.torbedex.player.gui;

import javax.swing.JLabel;

public class CurrentQCONumberLabel extends JLabel {
    
}

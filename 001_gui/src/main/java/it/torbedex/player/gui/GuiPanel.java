/*
 * Plain panel type the factory returns as the outer GUI panel.
 */
package it.torbedex.player.gui;

import javax.swing.JPanel;

public class GuiPanel extends JPanel {
    
}

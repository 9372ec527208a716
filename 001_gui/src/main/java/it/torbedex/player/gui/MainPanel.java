/*
 * Abstract panel type the factory returns as the main panel.
 */
package it.torbedex.player.gui;

import javax.swing.JPanel;

public abstract class MainPanel extends JPanel {
    
}

/*
 * Panel contract exposing its confirm and next buttons.
 */
package it.torbedex.player.gui;

import javax.swing.JPanel;

public abstract class RightPanel extends JPanel {
    
    public abstract ConfirmButton getConfirmButton();
    public abstract NextButton getNextButton();
    
}

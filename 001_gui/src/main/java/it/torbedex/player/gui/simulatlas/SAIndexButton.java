/*
 * Strips the inherited index button of its border and filled background, so only its content is
 * drawn.
 */
package it.torbedex.player.gui.simulatlas;

import it.torbedex.player.gui.IndexButton;

import javax.swing.border.EmptyBorder;

/**
 * represent the button showing the index dialog
 * 
 *  
 */
public class SAIndexButton extends IndexButton {
    
    public SAIndexButton() {
        
        setBorder(new EmptyBorder(0, 0, 0, 0));
        setContentAreaFilled(false);
        setBorderPainted(false);
    }
    
}

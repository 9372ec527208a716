/*
 * Base help dialog; the owner frame and modality go straight to JDialog.
 */
package it.torbedex.player.gui;

import java.awt.Frame;

import javax.swing.JDialog;

public abstract class HelpDialog extends JDialog {
    
    public HelpDialog(Frame f, boolean modal) {
        super(f, modal);
    }
}

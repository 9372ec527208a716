/*
 * Base dialog warning about focus being lost. Subclasses show a countdown and the chances used out
 * of a total.
 */
package it.torbedex.player.gui;

import java.awt.Frame;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

public abstract class FocusWarningDialog extends JDialog {

	public FocusWarningDialog(Frame f, boolean modal) {
        super(f, modal);
    }
    
	/**
	 * Lets callers react to the dialog's actions; subclasses decide which controls fire them.
	 */
	public abstract void addActionListener (ActionListener listener);
    
	public abstract void removeActionListener (ActionListener listener);
    
	public abstract void setCountdownNumber (int countdownNumber);
    
	public abstract void setChanceNumber (int chanceNumber);
    
	public abstract void setTotalChanceNumber (int totalChanceNumber);
}

/*
 * Focus warning dialog that only passes the parent frame and modality to FocusWarningDialog. Its
 * listener, countdown and chance setters keep nothing and have no visible effect.
 */
package it.torbedex.player.gui.simulatlas;

import it.torbedex.player.gui.FocusWarningDialog;

import java.awt.Frame;
import java.awt.event.ActionListener;

public class SAFocusWarningDialog extends FocusWarningDialog {
	
	public SAFocusWarningDialog(final Frame parent, final boolean modal)  {
		
		super(parent, modal);
	}
	
	public void addActionListener(ActionListener a) {
		
	}
	
	public void removeActionListener(ActionListener a) {
		
	}
	
	public void setCountdownNumber(int number) {
		
	}
	
	public void setChanceNumber(int number) {
		
	}
	
	public void setTotalChanceNumber(int tot) {
		
	}
}

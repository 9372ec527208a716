/*
 * Progress bar contract: the total comes from setQCOCount, and the confirmed count sets the shown
 * fraction.
 */
package it.torbedex.player.gui;

import javax.swing.JPanel;

public abstract class ConfirmedQCOProgressBar extends JPanel{

	public abstract void setQCOCount (int qcoCount);

	//update confirmed progress bar percentage
	public abstract void setConfirmedQCOCount (int confirmedCount);
}

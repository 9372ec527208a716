/*
 * Progress bar contract showing the remaining time against the full session duration.
 */
package it.torbedex.player.gui;

import javax.swing.JPanel;

public abstract class RemainingTimeProgressBar extends JPanel {

	public abstract void setSessionDuration (int sessionDuration);

	public abstract void setRemainingTime (int remainingTime);
}

/*
 * Panel contract that shows a time string given already formatted.
 */
package it.torbedex.player.gui;

import javax.swing.JPanel;

public abstract class DigitalClock extends JPanel {
	public DigitalClock() {
	}

	public abstract void setTime(String time);
}

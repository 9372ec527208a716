/*
 * Sets up the root panel with a BorderLayout, a gray line border, double buffering and a 1024 by
 * 768 preferred and maximum size.
 */
package it.torbedex.player.gui.simulatlas;

import it.torbedex.player.gui.MainPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;

public class SAMainPanel extends MainPanel {
		
	/**
	 * Constructor
	 */
	public SAMainPanel() {
		super();

		this.setLayout(new BorderLayout());
		this.setBorder(BorderFactory.createLineBorder(Color.GRAY));
		this.setPreferredSize(new Dimension(1024, 768));
		this.setMaximumSize(new Dimension(1024,768));
		
		this.setDoubleBuffered(true);
	}

	
}

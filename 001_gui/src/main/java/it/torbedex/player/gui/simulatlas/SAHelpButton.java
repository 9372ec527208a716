/*
 * Builds the help button's look on top of HelpButton: five state icons, no painted border or
 * background, a hand cursor, fixed 110 by 90 bounds and a bold 18-point bundled font. Painting
 * turns on smoothing hints before the inherited drawing, and enabling or disabling also swaps the
 * cursor.
 */
package it.torbedex.player.gui.simulatlas;

import it.torbedex.player.gui.HelpButton;
import it.torbedex.player.gui.Util;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * reppresent the help button
 * 
 *  
 */
public class SAHelpButton extends HelpButton {
	
	public SAHelpButton(){
		
		setIcon(Util.loadIcon(SAImages.BUTTON_HELP_IMAGE_URL));

        // set pressed icon
        setPressedIcon(Util.loadIcon(SAImages.BUTTON_HELP_PRESSED_IMAGE_URL));

        // set selected icon
        setSelectedIcon(Util.loadIcon(SAImages.BUTTON_HELP_SELECTED_IMAGE_URL));

        // set rollover icon
        setRolloverIcon(Util.loadIcon(SAImages.BUTTON_HELP_ROLLOVER_IMAGE_URL));

        // set disabled icon
        setDisabledIcon(Util.loadIcon(SAImages.BUTTON_HELP_DISABLIED_IMAGE_URL));

        // With the fill and border turned off, only the state icons are drawn.
        setContentAreaFilled(false);
        setBorder(new EmptyBorder(0, 0, 0, 0));
        setBorderPainted(false);
        setCursor(new Cursor(Cursor.HAND_CURSOR));

		setVerticalTextPosition(SwingConstants.TOP);
		setHorizontalTextPosition(SwingConstants.CENTER);
		
		setBounds(0,0, 110, 90);
		setOpaque(false);
		 
		try {
			// If the font fails to load, the error is only printed, so the button keeps its
			// default font and construction still completes.
			setFont(SAFont.createFont("/it/torbedex/player/gui/simulatlas/fonts/BabelSans.ttf", Font.BOLD, 18));
		} catch (Exception e) {
			e.printStackTrace();
		}
		 
	}
	
	public void paint(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		 
		// add antialiasing
		g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		super.paint(g2d);
		
	}
	
	public void setEnabled(boolean status) {
		super.setEnabled(status);
		
		// The cursor is a hand only while the button is clickable and returns to the default once
		// it is disabled.
		if (status) {
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		} else {
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}
	
	
}

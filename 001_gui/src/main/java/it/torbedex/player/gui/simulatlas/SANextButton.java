/*
 * Styles the next-question button as an image-only control with a localized caption above the
 * icon, smoothed painting, and a cursor that follows the enabled state.
 */
package it.torbedex.player.gui.simulatlas;

import it.torbedex.player.gui.GuiResources;
import it.torbedex.player.gui.NextButton;
import it.torbedex.player.gui.Util;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class SANextButton extends NextButton {
	private GuiResources res;
	public SANextButton(){
		super();
		this.res = GuiResources.getInstance("it.torbedex.player.gui.simulatlas.simulatlas_messages");
				
		// Pressed and selected share one image; the disabled image shows after setEnabled(false).
		this.setIcon(Util.loadIcon("/it/torbedex/player/gui/simulatlas/img/successiva.png"));
		this.setPressedIcon(Util.loadIcon("/it/torbedex/player/gui/simulatlas/img/successiva_pressed.png"));
		this.setSelectedIcon(Util.loadIcon("/it/torbedex/player/gui/simulatlas/img/successiva_pressed.png"));
		this.setRolloverIcon(Util.loadIcon("/it/torbedex/player/gui/simulatlas/img/successiva_over.png"));
		this.setDisabledIcon(Util.loadIcon("/it/torbedex/player/gui/simulatlas/img/successiva_disabled.png"));
		
		
		// No content fill, border or border painting, so only the icon images and caption are
		// drawn; non-opaque keeps the parent's background visible.
		this.setContentAreaFilled(false);
		this.setBorder(new EmptyBorder(0, 0, 0, 0));
		this.setBorderPainted(false);
		this.setCursor(new Cursor(Cursor.HAND_CURSOR));
				
		this.setVerticalTextPosition(SwingConstants.TOP);
		this.setHorizontalTextPosition(SwingConstants.CENTER);
		// Absolute bounds, which take effect only in a parent without a layout manager.
		this.setBounds(0,449,110,120);
		this.setOpaque(false);
		
		try {
			this.setFont(SAFont.createFont("/it/torbedex/player/gui/simulatlas/fonts/BabelSans.ttf", Font.BOLD,18));
		} catch (Exception e) {
			e.printStackTrace();
		}	
				
		this.setText(res.getResource("next_button"));
	}


	
	public void paint(Graphics graphics) {
		Graphics2D g = (Graphics2D)graphics;
		// Hints are set before super.paint so the caption and icon are drawn anti-aliased.
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		super.paint(g);

	}

	
	public void setEnabled(boolean status){
		super.setEnabled(status);
		// The hand cursor marks a clickable button; a disabled one shows the default arrow.
		if (status) this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		else this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		
	}
}

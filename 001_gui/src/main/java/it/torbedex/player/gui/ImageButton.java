/*
 * JButton that takes AWT Images instead of icons for its normal, pressed, selected and rollover
 * looks.
 */
package it.torbedex.player.gui;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class ImageButton extends JButton {
	public ImageButton() {
		super();
	}

	public void setImage(Image image) {
		// Each setter wraps the given Image in a new ImageIcon and replaces any earlier icon for
		// that button state.
		ImageIcon icon = new ImageIcon(image);
		this.setIcon(icon);
	}

	public void setPressedImage(Image pressed) {
		ImageIcon iconPressed= new ImageIcon(pressed);
		this.setPressedIcon(iconPressed);
	}

	public void setSelectedImage(Image selected) {
		ImageIcon iconSelected= new ImageIcon(selected);
		this.setSelectedIcon(iconSelected);
	}

	public void setRolloverImage(Image rollover) {
		ImageIcon iconRollover= new ImageIcon(rollover);
		this.setRolloverIcon(iconRollover);
	}
}

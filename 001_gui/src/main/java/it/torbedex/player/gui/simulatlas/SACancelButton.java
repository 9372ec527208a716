/*
 * A cancel button built on ConfirmButton with its own images for normal, pressed, selected,
 * rollover and disabled states, a fixed size and position, and a bundled bold font. Painting turns
 * on smoothing hints before delegating, and enabling or disabling switches between hand and
 * default cursor.
 */
package it.torbedex.player.gui.simulatlas;

import it.torbedex.player.gui.ConfirmButton;
import it.torbedex.player.gui.Util;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JFrame;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class SACancelButton	extends ConfirmButton 
{

	public SACancelButton()
	{
		super();
		        
		setIcon(Util.loadIcon("/it/torbedex/player/gui/simulatlas/img/annulla.png"));
		setPressedIcon(Util.loadIcon("/it/torbedex/player/gui/simulatlas/img/annulla_pressed.png"));
		setSelectedIcon(Util.loadIcon("/it/torbedex/player/gui/simulatlas/img/annulla_pressed.png"));
		setRolloverIcon(Util.loadIcon("/it/torbedex/player/gui/simulatlas/img/annulla_over.png"));
		setDisabledIcon(Util.loadIcon("/it/torbedex/player/gui/simulatlas/img/annulla_disabled.png"));
		
		setContentAreaFilled(false);
		setBorder(new EmptyBorder(0,0,0,0));
		setBorderPainted(false);
		setCursor(new Cursor(Cursor.HAND_CURSOR));
		
		setVerticalTextPosition(SwingConstants.TOP);
		setHorizontalTextPosition(SwingConstants.CENTER);

		// These bounds hold only while the parent has a null layout; a layout manager would
		// replace them.
		setBounds(0, 290,110,160);
		setOpaque(false);
				
	    // If the font fails to load, the error is printed and the button keeps its inherited font.
	    try{
			setFont(SAFont.createFont(	"/it/torbedex/player/gui/simulatlas/fonts/BabelSans.ttf",
										Font.BOLD,
										18));
		}catch(Exception error){
			error.printStackTrace();
		}
	}

	public void paint(Graphics graphics)
	{
	    
		Graphics2D g = (Graphics2D) graphics;		    
        // The hints go on the shared Graphics before super.paint, so icons and text both draw
        // smoothed.
        g.setRenderingHint(	RenderingHints.KEY_INTERPOLATION,RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.setRenderingHint(	RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON );
       super.paint(g);

	}
	public void setEnabled(boolean status){		    
		super.setEnabled(status);
			
		// The hand cursor shows only while the button is clickable.
		if (status){			  
		    setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		}
		else{	
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}
	public static void main(String[] args)
	{
		JFrame f = new JFrame();
	    f.getContentPane().add(new SACancelButton());
	    f.pack();
	    f.setVisible(true);
	}

}

/*
 * Shows option-pane dialogs over a background image. paintComponent draws the image, and
 * setMessage makes the first two child panels non-opaque so the image shows through. For a String
 * message, setMessage also puts a centred, anti-aliased, read-only text pane in the first panel;
 * other message types go to the standard JOptionPane handling.
 */
package it.torbedex.player.gui.simulatlas;

import it.torbedex.player.gui.Util;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * This class extends javax.swing.JOptionPane with a bg image painted using paintComponent()
 */
public class SAJOptionPane extends JOptionPane {
	
	/**
	 * Loaded per instance; paintComponent skips drawing while this is null.
	 */
	private Image bkgImage = Util.loadIcon("/it/torbedex/player/gui/simulatlas/img/sfondo.jpg").getImage();
	
	public SAJOptionPane() {
		
	}
	
	public SAJOptionPane(Object message, int messageType, int optionType,
			Icon icon, Object[] options, Object initialValue) {
		super(message, messageType, optionType, icon, options, initialValue);
	}

	public SAJOptionPane(Object message, int messageType, int optionType,
			Icon icon, Object[] options) {
		super(message, messageType, optionType, icon, options);
	}

	public SAJOptionPane(Object message, int messageType, int optionType,
			Icon icon) {
		super(message, messageType, optionType, icon);
	}

	public SAJOptionPane(Object message, int messageType, int optionType) {
		super(message, messageType, optionType);
	}

	public SAJOptionPane(Object message, int messageType) {
		super(message, messageType);
	}

	public SAJOptionPane(Object message) {
		super(message);
	}


	/**
	 * Precondition: the installed UI must already hold at least two children, both JPanels,
	 * because getComponent(0) and getComponent(1) are cast unchecked; otherwise an index or cast
	 * exception is thrown.
	 */
	public void setMessage(Object newMessage) { //override this method to show the text anti-aliased in the best smooth way
		
		final Container firstComponent = (Container)this.getComponent(0);
		final Container secondComponent = (Container)this.getComponent(1);
		
		//JPanels are not opaque to show the bg image
		((JPanel)firstComponent).setOpaque(false);
		((JPanel)secondComponent).setOpaque(false);
		
		//the first component holds the message, which is replaced below for text messages
		
		if((newMessage instanceof java.lang.String)) {					
			// For a String, super.setMessage is never called, so the pane's message property keeps
			// its old value and no rebuild of the message area replaces this text pane.
			JTextPane textArea = new JTextPane() {
				public void paint(Graphics graphics) {
					Graphics2D g = (Graphics2D)graphics;
					g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
					g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
					
					super.paint(g);
				}				
			};
			try {
				textArea.setFont(SAFont.createFont("/it/torbedex/player/gui/simulatlas/fonts/BabelSans.ttf", Font.BOLD,16));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Non-opaque, read-only and unfocusable, so it reads as a label over the background
			// and takes no caret or focus.
			textArea.setOpaque(false);
			textArea.setEditable(false);
			textArea.setFocusable(false);
			
			SimpleAttributeSet sas = new SimpleAttributeSet();
			StyleConstants.setAlignment(sas ,StyleConstants.ALIGN_CENTER);					
			// false merges the centre alignment into the existing paragraph attributes instead of
			// replacing them.
			textArea.setParagraphAttributes(sas, false);
			textArea.setText((String)newMessage);
			
			firstComponent.removeAll();
			firstComponent.setLayout(new BorderLayout());
			firstComponent.add(textArea, BorderLayout.CENTER);
		}else{
			super.setMessage(newMessage);
		}
	}
	
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		
		// Drawn after super.paintComponent so it covers the default background; child components
		// paint later and so appear on top of it.
		if (this.bkgImage != null) g.drawImage(this.bkgImage,0,0,null);
	}
}

/*
 * Builds the fixed 110 by 678 left sidebar. A null layout holds the previous button, the
 * current-number label and two localized captions over a painted background image. The getters
 * return the same button and label instances that were added here.
 */
package it.torbedex.player.gui.simulatlas;

import it.torbedex.player.gui.CurrentQCONumberLabel;
import it.torbedex.player.gui.GuiResources;
import it.torbedex.player.gui.LeftPanel;
import it.torbedex.player.gui.PrevButton;
import it.torbedex.player.gui.Util;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class SALeftPanel extends LeftPanel {
	private SAPrevButton _prevButton = new SAPrevButton();
	private Image _backgroudImage;
	private SACurrentQCONumberLabel _QCONLabel = new SACurrentQCONumberLabel();
	private JLabel questionLabel;
	private JLabel helpLabel;
	private GuiResources res;	
	
	public SALeftPanel(){
		// The question and help captions are read from this bundle by the keys used below.
		this.res = GuiResources.getInstance("it.torbedex.player.gui.simulatlas.simulatlas_messages");
		this.questionLabel = new SASmoothedJLabel();
		this.helpLabel = new SASmoothedJLabel();
		
		try {
			this.questionLabel.setFont(SAFont.createFont("/it/torbedex/player/gui/simulatlas/fonts/BabelSans.ttf", Font.BOLD,18));
			this.helpLabel.setFont(SAFont.createFont("/it/torbedex/player/gui/simulatlas/fonts/BabelSans.ttf", Font.BOLD,18));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		questionLabel.setHorizontalAlignment(SwingConstants.CENTER);
		// Absolute bounds, since the panel has a null layout; each caption spans the full
		// 110-pixel width, so centre alignment centres its text in the sidebar.
		questionLabel.setBounds(0,369,110,20);
		
		questionLabel.setText(res.getResource("question"));		

		helpLabel.setHorizontalAlignment(SwingConstants.CENTER);
		helpLabel.setBounds(0,643,110,28);
		helpLabel.setText(res.getResource("help_button"));

		ImageIcon ii = Util.loadIcon("/it/torbedex/player/gui/simulatlas/img/left_panel.png");
		_backgroudImage = ii.getImage();
		
		this.setLayout(null);
		this.setOpaque(false);
		// The preferred size serves a parent's layout manager, while setSize sizes the panel
		// directly when the parent has none.
		this.setPreferredSize(new Dimension(110, 678));
		this.setSize(110,678);
		this.add(_prevButton, null);
		this.add(_QCONLabel, null);
		this.add(this.questionLabel, null);
		this.add(this.helpLabel, null);
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
	 */
	public void paintComponent(Graphics g) {		
		super.paintComponent(g);
		// Non-opaque, so super paints no fill and only this image forms the background; passing
		// this as observer repaints once an image still loading completes.
		g.drawImage(_backgroudImage, 0, 0, this);
	}
	/* (non-Javadoc)
	 * @see it.torbedex.player.gui.LeftPanel#getPrevButton()
	 */
	public PrevButton getPrevButton() {
		return _prevButton;
	}
	/* (non-Javadoc)
	 * @see it.torbedex.player.gui.LeftPanel#getCurrentQCONumberLabel()
	 */
	public CurrentQCONumberLabel getCurrentQCONumberLabel() {
		return _QCONLabel;
	}
	
}

/*
 * Builds a fixed 110 by 678 panel with a null layout that draws a background image and holds the
 * confirm button, the next button and an end label. The end label uses its own smoothed label
 * class and a bundled font.
 */
package it.torbedex.player.gui.simulatlas;

import it.torbedex.player.gui.ConfirmButton;
import it.torbedex.player.gui.GuiResources;
import it.torbedex.player.gui.NextButton;
import it.torbedex.player.gui.RightPanel;
import it.torbedex.player.gui.Util;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class SARightPanel extends RightPanel {

    /**
     * Background image
     */
    private Image _backgroudImage;

    /**
     * Confirm button
     */
    private SAConfirmButton _confirmButton = new SAConfirmButton();

    /**
     * Next button
     */
    private SANextButton _nextButton = new SANextButton();

    private JLabel endLabel;

    /**
     * Resource manager
     */
    private GuiResources res = GuiResources
            .getInstance("it.torbedex.player.gui.simulatlas.simulatlas_messages");

    /**
     * Create the "SARightPanel" panel
     */
    public SARightPanel() {
        endLabel = new SASmoothedJLabel();
        
        // load background image
        ImageIcon icon = Util
                .loadIcon("/it/torbedex/player/gui/simulatlas/img/right_panel.png");
        _backgroudImage = icon.getImage();
        // If the font cannot be created, the stack trace is printed and the label keeps its
        // default font.
        Font font = null;
        try {
            font = SAFont.createFont(
                    "/it/torbedex/player/gui/simulatlas/fonts/BabelSans.ttf",
                    Font.BOLD,
                    18
                    );
            endLabel.setFont(font);
        } catch (Exception e) {
            e.printStackTrace();
        }
        endLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // Evaluates to x 0, y 623, 110 wide and 48 high, so the label ends at 671, inside the
        // bottom of the 678-high panel.
        endLabel.setBounds(110*0, 678-55*1, 110, 48);
        endLabel.setText(res.getResource("end_button"));
        // With no layout manager, each child appears only where its own bounds place it.
        setLayout(null);
        setOpaque(false);
        // Preferred and actual size are both set, so the panel has the same size whether or not
        // its parent uses a layout manager.
        setPreferredSize(new Dimension(110, 678));
        setSize(110, 678);
        add(_confirmButton, null);
        add(_nextButton, null);
        add(endLabel, null);

    }

    /**
     * Paint the background image
     * 
     * @param g
     *            The graphic
     * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
     */
    @Override
    public void paintComponent(Graphics g) {
        // The image is drawn after the default painting. Child components paint after
        // paintComponent returns, so the image stays beneath the buttons and label.
        super.paintComponent(g);
        // draw background
        g.drawImage(_backgroudImage, 0, 0, this);
    }

    /**
     * Get the confirm button
     * 
     * @return the confirm button
     */
    @Override
    public ConfirmButton getConfirmButton() {
        // Returns the same instance that the constructor added to the panel.
        return _confirmButton;
    }

    /**
     * Get the next button
     * 
     * @return the next button
     */
    @Override
    public NextButton getNextButton() {
        return _nextButton;
    }
}

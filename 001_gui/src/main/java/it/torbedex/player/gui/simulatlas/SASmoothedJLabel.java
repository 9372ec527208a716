/*
 * A label that turns on bicubic interpolation and antialiasing before painting, for smoother text
 * and images.
 */
package it.torbedex.player.gui.simulatlas;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;

public class SASmoothedJLabel extends JLabel {

    public SASmoothedJLabel() {
        super();
    }

    public SASmoothedJLabel(String string) {
        super(string);
    }

    public void paint(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(
                RenderingHints.KEY_INTERPOLATION,
                RenderingHints.VALUE_INTERPOLATION_BICUBIC
                );
        g2.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON
                );
        // The hints are set on the same Graphics passed on here, so all of the label's own
        // painting uses them.
        super.paint(g2);
    }
}

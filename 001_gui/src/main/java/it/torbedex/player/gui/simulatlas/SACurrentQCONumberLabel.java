/*
 * Label for the current question number, drawn in a large bold font and centered in a fixed 110 by
 * 58 area. paint enables smooth rendering, and setText strips the N and degree-sign prefix before
 * the text is displayed.
 */
package it.torbedex.player.gui.simulatlas;

import it.torbedex.player.gui.CurrentQCONumberLabel;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

/**
 * Classe utilizzata per l'implementazione grafica del componente
 * {@link it.torbedex.player.gui.simulatlas.SACurrentQCONumberLabel 
 * SACurrentQCONumberLabel}.
 * 
 * @see javax.swing.JLabel
 * @see it.torbedex.player.gui.CurrentQCONumberLabel
 */
public class SACurrentQCONumberLabel extends CurrentQCONumberLabel {

    private static Logger logger = Logger
            .getLogger(SACurrentQCONumberLabel.class);

    /**
     * Costruisce un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SACurrentQCONumberLabel 
     * SACurrentQCONumberLabel}.
     */
    public SACurrentQCONumberLabel() {

        super();

        // A font failure is only printed; the label then keeps its inherited font.
        try {
            this.setFont(SAFont.createFont(SAComponentFactory.FONT_BABEL_PATH,
                    Font.BOLD, 54));
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.setBounds(0, 311, 110, 58);
        this.setHorizontalAlignment(SwingConstants.CENTER);
    }

    public void paint(final Graphics graphics) {

        final Graphics2D g = (Graphics2D) graphics;
        // The hints are set before super.paint, so the 54-point digits are drawn antialiased.
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        super.paint(graphics);
    }

    /**
     * @see javax.swing.JLabel#setText(java.lang.String).
     */
    public void setText(String text) {
        // Removes every capital N and every degree sign wherever they occur. For example, N° 7
        // becomes " 7" and keeps the leading space. A null text throws NullPointerException.
        text = text.replaceAll("N", "");
        text = text.replaceAll("\u00b0", "");
        super.setText(text);
    }

}

/*
 * Image-only button that ends the session. The constructor loads the five state images, removes
 * fill and border, and fixes the button's position. paint turns on smooth rendering, and
 * setEnabled swaps the hand cursor for the default one when the button is disabled. No text is set
 * here, so the font matters only if text is set later.
 */
package it.torbedex.player.gui.simulatlas;

import it.torbedex.player.gui.EndSessionButton;
import it.torbedex.player.gui.Util;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JButton;
import javax.swing.border.EmptyBorder;

/**
 * Classe utilizzata per l'implementazione grafica del componente
 * {@link it.torbedex.player.gui.simulatlas.SAEndSessionButton 
 * SAEndSessionButton}.
 * 
 * @see javax.swing.JButton
 * @see javax.swing.ImageIcon
 * @see it.torbedex.player.gui.EndSessionButton
 */
public class SAEndSessionButton extends EndSessionButton {

    /**
     * Costruisce un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAEndSessionButton 
     * SAEndSessionButton}.
     */
    public SAEndSessionButton() {

        setIcon(Util.loadIcon("/it/torbedex/player/gui/simulatlas/"
                + "img/concludi.png"));
        setPressedIcon(Util.loadIcon("/it/torbedex/player/gui/"
                + "simulatlas/img/concludi_pressed.png"));
        // The selected state reuses the pressed image.
        setSelectedIcon(Util.loadIcon("/it/torbedex/player/gui/"
                + "simulatlas/img/concludi_pressed.png"));
        setRolloverIcon(Util.loadIcon("/it/torbedex/player/gui/"
                + "simulatlas/img/concludi_over.png"));
        setDisabledIcon(Util.loadIcon("/it/torbedex/player/gui/"
                + "simulatlas/img/concludi_disabled.png"));

        setContentAreaFilled(false);
        setBorder(new EmptyBorder(0, 0, 0, 0));
        setBorderPainted(false);
        setCursor(new Cursor(Cursor.HAND_CURSOR));
        setVerticalTextPosition(JButton.TOP);
        setHorizontalTextPosition(JButton.CENTER);
        // At x 914 and 110 pixels wide, the right edge falls at 1024, the width of SAGuiPanel. The
        // 90-pixel height matches that panel's height.
        setBounds(914, 0, 110, 90);
        setOpaque(false);

        // If the font fails, the stack trace is printed and construction goes on.
        try {
            setFont(SAFont.createFont(SAComponentFactory.FONT_BABEL_PATH,
                    Font.BOLD, 18));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void paint(final Graphics graphics) {

        final Graphics2D g = (Graphics2D) graphics;
        // The hints go on before super.paint draws the icon.
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        super.paint(g);
    }

    /**
     * The hand cursor appears only while the button is enabled.
     */
    public void setEnabled(final boolean status) {
        // The enabled state is set first, then the cursor: a hand when enabled, the default arrow
        // otherwise.
        super.setEnabled(status);
        if (status) {
            setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        } else {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }

    }

}

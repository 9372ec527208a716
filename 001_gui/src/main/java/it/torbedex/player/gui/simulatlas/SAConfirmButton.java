/*
 * Builds the image-based confirm button: the constructor picks one of two icon sets by a type
 * string, removes the standard button chrome, and sets a fixed position, a bold font and a
 * localized label. paint turns on smooth rendering before the normal drawing, and setEnabled keeps
 * the cursor in step with the enabled state. The no-argument constructor passes DOWN_SHADOW to the
 * typed one.
 */
package it.torbedex.player.gui.simulatlas;

import it.torbedex.player.gui.ConfirmButton;
import it.torbedex.player.gui.GuiResources;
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
 * {@link it.torbedex.player.gui.simulatlas.SAConfirmButton SAConfirmButton}.
 * 
 * @see javax.swing.JButton
 * @see javax.swing.ImageIcon
 * @see it.torbedex.player.gui.ConfirmButton
 */
public class SAConfirmButton extends ConfirmButton {

    /**
     * Stringa che identifica il tipo di pulsante.
     */
    public static final String DOWN_SHADOW = "DOWN_SHADOW";

    /**
     * Stringa che identifica il tipo di pulsante.
     */
    public static final String BACK_SHADOW = "BACK_SHADOW";

    /**
     * Message bundle looked up through SAComponentFactory.propertiesFile; it is read once, for the
     * default label text.
     */
    private GuiResources res;

    /**
     * Costruisce un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAConfirmButton SAConfirmButton}.
     */
    public SAConfirmButton(final String type) {
        super();
        res = GuiResources
                .getInstance(SAComponentFactory.propertiesFile);

        // Matching ignores case, so back_shadow also takes this branch. Any other string,
        // DOWN_SHADOW included, gets the down-shadow images, and a null type throws
        // NullPointerException here.
        if (type.equalsIgnoreCase(BACK_SHADOW)) {

            setIcon(Util.loadIcon("/it/torbedex/player/gui/simulatlas/"
                    + "img/conferma.png"));
            setPressedIcon(Util.loadIcon("/it/torbedex/player/gui/"
                    + "simulatlas/img/conferma_pressed.png"));
            // Selected and pressed states share one image, so a selected button looks held down.
            setSelectedIcon(Util.loadIcon("/it/torbedex/player/gui/"
                    + "simulatlas/img/conferma_pressed.png"));
            setRolloverIcon(Util.loadIcon("/it/torbedex/player/gui/"
                    + "simulatlas/img/conferma_over.png"));
            setDisabledIcon(Util.loadIcon("/it/torbedex/player/gui/"
                    + "simulatlas/img/conferma_disabled.png"));
        } else {
            setIcon(Util.loadIcon("/it/torbedex/player/gui/simulatlas/"
                    + "img/conferma_downshadow.png"));
            setPressedIcon(Util.loadIcon("/it/torbedex/player/gui/"
                    + "simulatlas/img/conferma_downshadow_pressed.png"));
            setSelectedIcon(Util.loadIcon("/it/torbedex/player/gui/"
                    + "simulatlas/img/conferma_downshadow_pressed.png"));
            setRolloverIcon(Util.loadIcon("/it/torbedex/player/gui/"
                    + "simulatlas/img/conferma_downshadow_over.png"));
            setDisabledIcon(Util.loadIcon("/it/torbedex/player/gui/"
                    + "simulatlas/img/conferma_downshadow_disabled.png"));
        }

        // These calls drop the filled background and the border, so only the icon images show.
        setContentAreaFilled(false);
        setBorder(new EmptyBorder(0, 0, 0, 0));
        setBorderPainted(false);
        setCursor(new Cursor(Cursor.HAND_CURSOR));
        setVerticalTextPosition(JButton.TOP);
        setHorizontalTextPosition(JButton.CENTER);
        // Fixed bounds need a parent with no layout manager: 110 by 140 pixels at x 0, y 290.
        setBounds(0, 290, 110, 140);
        setOpaque(false);

        // If the font cannot be built, the stack trace is printed and the button keeps its
        // inherited font; construction still finishes.
        try {
            setFont(SAFont.createFont(SAComponentFactory.FONT_BABEL_PATH,
                    Font.BOLD, 18));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Default label only; getOkDialog and getYesNoDialog replace it afterwards with setText.
        setText(res.getResource("confirm_button"));

    }

    /**
     * Costruisce un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAConfirmButton SAConfirmButton}.
     */
    public SAConfirmButton() {

        this(DOWN_SHADOW);
    }

    public void paint(final Graphics graphics) {

        final Graphics2D g = (Graphics2D) graphics;

        // The hints go on the Graphics before super.paint, so icons are scaled bicubically and
        // text is antialiased.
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
        super.setEnabled(status);
        if (status) {
            this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        } else {
            this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }

    }

}

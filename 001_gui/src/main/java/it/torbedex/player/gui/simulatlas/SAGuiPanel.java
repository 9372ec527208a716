package it.torbedex.player.gui.simulatlas;

import it.torbedex.player.gui.GuiPanel;
import it.torbedex.player.gui.Util;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * Classe utilizzata per l'implementazione grafica del componente
 * {@link it.torbedex.player.gui.simulatlas.SAGuiPanel 
 * SAGuiPanel}.
 * 
 * @see javax.swing.JPanel
 * @see it.torbedex.player.gui.GuiPanel
 */
public class SAGuiPanel extends GuiPanel {

    private Image _backgroudImage;

    /**
     * Costruisce un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAGuiPanel 
     * SAGuiPanel}.
     */
    public SAGuiPanel() {

        super();
        final ImageIcon imgcos = Util.loadIcon("/it/torbedex/player/gui/"
                + "simulatlas/img/sfondo_applet.png");

        _backgroudImage = imgcos.getImage();
        // The 1024x90 area matches SAEndSessionButton's bounds, which end at x 1024.
        this.setPreferredSize(new Dimension(1024, 90));
        this.setSize(1024, 90);
        // The null layout means children are placed only by their own setBounds.
        this.setLayout(null);
        this.setOpaque(true);
    }

    public void paintComponent(final Graphics g) {

        super.paintComponent(g);
        // The image is drawn unscaled at the origin, after super.paintComponent has filled the
        // opaque background.
        g.drawImage(_backgroudImage, 0, 0, this);
    }
    
}

package it.torbedex.player.gui.simulatlas;

import it.torbedex.player.gui.ConfirmedQCOProgressBar;

/**
 * Classe utilizzata per l'implementazione grafica del componente
 * {@link it.torbedex.player.gui.simulatlas.SAConfirmedQCOProgressBar 
 * SAConfirmedQCOProgressBar}.
 * 
 * @see javax.swing.JProgressBar
 * @see it.torbedex.player.gui.ConfirmedQCOProgressBar
 */
public class SAConfirmedQCOProgressBar extends ConfirmedQCOProgressBar {

    /**
     * Costruisce un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAConfirmedQCOProgressBar 
     * SAConfirmedQCOProgressBar}.
     */
    public SAConfirmedQCOProgressBar() {
        // Neither count setter stores or shows anything. In this package, SAConfirmedQCOPanel
        // displays the confirmed/total figures as text.
        super();
    }

    /**
     * @see it.torbedex.player.gui.ConfirmedQCOProgressBar#setQCOCount(int).
     */
    public void setQCOCount(final int count) {

    }

    /**
     * @see it.torbedex.player.gui.ConfirmedQCOProgressBar#setConfirmedQCOCount(int).
     */
    public void setConfirmedQCOCount(final int count) {

    }

}

package it.torbedex.player.gui.simulatlas;

import it.torbedex.player.gui.SessionBlockedDialog;

import java.awt.Frame;

/**
 * Adds no behaviour of its own; everything comes from SessionBlockedDialog.
 */
public class SASessionBlockedDialog extends SessionBlockedDialog {

    /**
     * Create the "SASessionBlockedDialog" dialog
     * 
     * @param parent
     *            The parent component
     * @param modal
     *            State of modal dialog
     */
    public SASessionBlockedDialog(Frame parent, boolean modal) {
        super(parent, modal);
    }

}

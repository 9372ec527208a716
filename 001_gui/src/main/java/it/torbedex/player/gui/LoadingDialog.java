/*
 * Base dialog shown while loading. Subclasses start and stop it and expose the LoadingAnimation
 * they show.
 */
package it.torbedex.player.gui;

import java.awt.Frame;

import javax.swing.JDialog;

public abstract class LoadingDialog extends JDialog {

    public LoadingDialog (Frame f, boolean modal) {
        super (f, modal);
    }

    public abstract void start ();
    
    public abstract void stop ();
    
    public abstract LoadingAnimation getLoadingAnimation ();
}

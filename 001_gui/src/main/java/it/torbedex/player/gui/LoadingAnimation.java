/*
 * Runnable panel contract for an animation run on its own thread, with explicit start and stop
 * calls.
 */
package it.torbedex.player.gui;

import javax.swing.JPanel;

public abstract class LoadingAnimation extends JPanel implements Runnable {
    
    public abstract void run();
    public abstract void stop();
    public abstract void startAnimation();
    public abstract void stopAnimation();
    
}

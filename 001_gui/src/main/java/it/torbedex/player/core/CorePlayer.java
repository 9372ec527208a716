package it.torbedex.player.core;

import it.torbedex.player.core.rt.RTAdapter;

import java.awt.Frame;

import org.apache.log4j.Logger;

/**
 * The test player: loads a session through its {@link RTAdapter}, shows it in a
 * {@link PlayerGUI} and tells the session's listeners when it ends.
 */
public class CorePlayer {

    private static Logger logger = Logger.getLogger(CorePlayer.class);

    /** The program's main window */
    private Frame owner;
    private Network network;
    private RTAdapter rta;
    private Session session;
    private PlayerGUI gui;

    /**
     * @param owner the program's main window
     */
    public CorePlayer(Frame owner) {
        this.owner = owner;
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    public void setRTAdapter(RTAdapter rta) {
        this.rta = rta;
    }

    /**
     * Loads the session through the runtime adapter and builds the GUI.
     * @throws IllegalStateException when the session cannot be loaded
     */
    public void init() {
        logger.debug("init");
        try {
            session = new Session(rta);
        }
        catch (Exception e) {
            logger.error("Unable to load the session", e);
            throw new IllegalStateException("Unable to load the session: " + e.getMessage());
        }
        gui = new PlayerGUI(owner, session, rta);
    }

    /**
     * Shows the player.
     */
    public void start() {
        logger.debug("start");
        gui.show();
    }

    /**
     * Closes the player.
     */
    public void dispose() {
        logger.debug("dispose");
        if (gui != null) {
            gui.dispose();
        }
    }

    public Session getSession() {
        return session;
    }

    public PlayerGUI getGUI() {
        return gui;
    }
}

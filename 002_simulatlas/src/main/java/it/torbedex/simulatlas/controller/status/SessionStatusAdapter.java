package it.torbedex.simulatlas.controller.status;

import it.torbedex.player.core.CorePlayer;
import it.torbedex.player.core.rt.RTStatusChangeListener;
import it.torbedex.simulatlas.model.status.PlayerModel;

import org.apache.log4j.Logger;

/**
 * Tells the model that the test is finished when the player's session ends.
 */
public class SessionStatusAdapter implements RTStatusChangeListener {

    private static Logger logger = Logger.getLogger(SessionStatusAdapter.class);

    private PlayerModel pm;

    private CorePlayer player;

    /**
     * @param pm the model
     * @param player the player whose session is listened to
     */
    public SessionStatusAdapter(PlayerModel pm, CorePlayer player) {
        this.pm = pm;
        this.player = player;
    }

    public void rtStatusChanged(String status) {
        logger.debug("rtStatusChanged: " + status);
        if ("finished".equals(status)) {
            pm.testFinished();
        }
    }
}

package it.torbedex.simulatlas.controller.status;

import it.torbedex.simulatlas.model.status.PlayerModel;

import java.io.IOException;

/**
 * The player's runtime in training mode: stores each answer like match mode, then shows at once
 * whether it is right.
 */
public class TraningModeRTAdapter extends MatchModeRTAdapter {

    private PlayerModel pm;

    /**
     * @param pm the model of the test being played
     */
    public TraningModeRTAdapter(PlayerModel pm) {
        this.pm = pm;
    }

    public void saveResult(String qcoId, String answer, int seconds) throws IOException {
        super.saveResult(qcoId, answer, seconds);
        new SingleAnsCorrectorController(pm).evaluate(qcoId);
    }
}

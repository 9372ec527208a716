package it.torbedex.player.core.rt;

/**
 * Receives the status changes of a player session, for example "finished".
 */
public interface RTStatusChangeListener {

    /**
     * @param status the new status of the session
     */
    void rtStatusChanged(String status);
}

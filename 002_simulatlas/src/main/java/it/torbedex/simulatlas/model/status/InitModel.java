package it.torbedex.simulatlas.model.status;

import it.torbedex.simulatlas.model.status.event.InitModelEvent;
import it.torbedex.simulatlas.model.status.event.PlayerModelEvent;
import it.torbedex.simulatlas.status.InitStatus;

import java.util.Observable;

import org.apache.log4j.Logger;

/**
 * Model class for the intialization status
 *
 */
public class InitModel extends Observable {
    private static Logger logger = Logger.getLogger(InitModel.class);
    private InitStatus is;
    /**
     * Set by UploadController so that the upload runs only once for this model.
     */
    private boolean uploadExecuted = false;

    /**
     * Constructor providing the status reference
     *
     * @param is The status reference
     */
    public InitModel(InitStatus is) {
        logger.debug("Creating InitModel");
        this.is = is;
    }

    /**
     * Sends the event related to the end of the initialization
     *
     */
    public void initalizingFinished() {
        logger.debug("initalizingFinished");
        // setChanged must precede each notifyObservers, otherwise Observable sends nothing.
        InitModelEvent ime = new InitModelEvent(0);
        setChanged();
        notifyObservers(ime);
    }

    public void setUploadExectued(boolean uploadExecuted) {
        this.uploadExecuted = uploadExecuted;
    }

    public boolean getUploadExectued() {
        return this.uploadExecuted;
    }

    /**
     * Sends the event related to the end of the Upload Prepare phase
     *
     */
    public void uploadPrepared() {
        logger.debug("uploadPrepared");
        // This sends a PlayerModelEvent, not an InitModelEvent, with the same type 5 that
        // PlayerModel uses.
        PlayerModelEvent ame = new PlayerModelEvent(5);
        setChanged();
        notifyObservers(ame);
    }

    /**
     * Sends the event related to the end of the upload phase
     */
    public void uploadFinished() {
        logger.debug("uploadFinished");
        InitModelEvent ime = new InitModelEvent(2);
        setChanged();
        notifyObservers(ime);
    }

    /**
     * Sends no event; it only logs.
     */
    public void uploadLater() {
        logger.debug("uploadlater");
    }
}

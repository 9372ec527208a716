package it.torbedex.simulatlas.model.status;

import it.torbedex.corrector.cm.CorrectorManagerResult;
import it.torbedex.player.core.CorePlayer;
import it.torbedex.simulatlas.controller.status.PackageStatusManager;
import it.torbedex.simulatlas.model.status.event.PlayerModelEvent;
import it.torbedex.simulatlas.status.PlayerStatus;

import java.util.Collection;
import java.util.Observable;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Model class for the playing status
 *
 */
public class PlayerModel extends Observable {
    /**
     * Event types sent: 0 test item set, 1 reload QCO, 2 test finished, 3 correction finished, 4
     * export finished, 5 upload prepared, 6 upload finished, 9 upload later.
     */
    private static Logger logger = Logger.getLogger(PlayerModel.class);
    /**
     * These flags are changed only through setTestItem. Their defaults (false, false, true) match
     * neither isMatchMode nor isTraningMode.
     */
    private boolean singleAnsValutation = false;
    private boolean timerEnabled = false;
    private boolean confirmEnabled = true;
    private static final String SM_FILE_NAME = "sessionManifest.xml";
    private static final String CM_FILE_NAME = "correctorManifest.xml";
    private TestItem testItem = null;
    private PlayerStatus ps;
    private CorePlayer player;
    private Collection results = new Vector();
    private String basePath, smPath, cmPath;

    /**
     * Constructor
     *
     * @param ps Status reference
     */
    public PlayerModel(PlayerStatus ps) {
        logger.debug("Creating AppletModel");
        this.ps = ps;
    }

    public boolean isMatchMode() {
        // This holds after setTestItem for any item whose info is not "training".
        return (!this.singleAnsValutation && this.timerEnabled && this.confirmEnabled);
    }

    public boolean isTraningMode() {
        // The exact opposite of match mode. It holds after setTestItem for an item whose info is
        // "training".
        return (this.singleAnsValutation && !this.timerEnabled && !this.confirmEnabled);
    }

    /**
     * Adds a result to the result vector
     *
     * @param cmr
     *            Result to be added
     */
    public void addResult(CorrectorManagerResult cmr) {
        results.add(cmr);
    }

    /**
     * Getter method for the results vector
     *
     * @return Collection of results
     */
    public Collection getResults() {
        // Returns the collection itself, not a copy, so changes made by callers show up here.
        return results;
    }

    /**
     * Setter method for the results vector
     *
     * @param results
     *            Vector of results to be set
     */
    public void setResults(Collection results) {
        // Replaces the collection, and later addResult calls add to the new one.
        this.results = results;
    }

    /**
     * Notifies the end of the current test
     *
     */
    public void testFinished() {
        logger.debug("testFinished");
        PlayerModelEvent ame = new PlayerModelEvent(2);
        setChanged();
        notifyObservers(ame);
    }

    /**
     * Notifies the status to go to the next status
     *
     */
    public void next() {
        // Uses the field set by setTestItem, so setTestItem must run first. The activation code is
        // removed before the status advances.
        PackageStatusManager.getInstance().getXmlManager()
            .removeActivationCode(this.testItem.getId(), this.testItem.getACode());
        this.ps.next();
    }

    /**
     * Setter method for the singleAnsValutation attribute
     *
     * @param singleAnsValutation
     *            Enables or disables singleAnsValutation
     */
    private void setSingleAnsValutation(boolean singleAnsValutation) {
        this.singleAnsValutation = singleAnsValutation;
    }

    /**
     * Getter method for the timer enabled
     *
     * @return true if timer is enabled
     */
    public boolean isTimerEnabled() {
        return timerEnabled;
    }

    /**
     * Setter method for the timerEnabled attribute
     *
     * @param timerEnabled
     *            Enables or disables the timer
     */
    private void setTimerEnabled(boolean timerEnabled) {
        this.timerEnabled = timerEnabled;
    }

    /**
     * Notify a qco reloading request
     *
     */
    public void reloadQco() {
        logger.debug("reloadQco");
        PlayerModelEvent ame = new PlayerModelEvent(1);
        setChanged();
        notifyObservers(ame);
    }

    /**
     * Sends the event related to the end of the test correction
     *
     */
    public void correctionFinished() {
        logger.debug("correctionFinished");
        logger.debug("Results: " + this.results.size());
        PlayerModelEvent ame = new PlayerModelEvent(3);
        setChanged();
        notifyObservers(ame);
    }

    /**
     * Sends the event related to the export finished
     *
     */
    public void exportFinished() {
        logger.debug("exportFinished");
        PlayerModelEvent ame = new PlayerModelEvent(4);
        setChanged();
        notifyObservers(ame);
    }

    /**
     * Sends the event related to the end of the upload phase
     *
     */
    public void uploadFinished() {
        logger.debug("uploadFinished");
        PlayerModelEvent ame = new PlayerModelEvent(6);
        setChanged();
        notifyObservers(ame);
    }

    /**
     * Sends the event related to the deferred upload action
     *
     */
    public void uploadLater() {
        logger.debug("uploadLater");
        PlayerModelEvent ame = new PlayerModelEvent(9);
        setChanged();
        notifyObservers(ame);
    }

    /**
     * Sends the event related to the end of the Upload Prepare phase
     *
     */
    public void uploadPrepared() {
        logger.debug("uploadPrepared");
        PlayerModelEvent ame = new PlayerModelEvent(5);
        setChanged();
        notifyObservers(ame);
    }

    /**
     * Getter method for the tests base path
     *
     * @return String representing the base path of test files
     */
    public String getBasePath() {
        return this.basePath;
    }

    /**
     * Getter method for the path of the correctorManifest.xml file
     *
     * @return String representing the full path of correctorManifest.xml
     */
    public String getCorrectorManifestPath() {
        return this.cmPath;
    }

    /**
     * Getter method for the path of the sessionManifest.xml file
     *
     * @return String representing the fullpath of sessionManifest.xml
     */
    public String getSessionManifestPath() {
        return this.smPath;
    }

    public TestItem getTestItem() {
        // Reads from the status object, not from the testItem field set by setTestItem.
        return this.ps.getTestItem();
    }

    /**
     * Getter for the confirm enabled
     *
     * @return true if the confirmation is enabled
     */
    public boolean isConfirmEnabled() {
        return confirmEnabled;
    }

    /**
     * Settr method for the confirmEnabled boolean
     *
     * @param confirmEnabled
     *            Sets the confirm enabled value
     */
    private void setConfirmEnabled(boolean confirmEnabled) {
        this.confirmEnabled = confirmEnabled;
    }

    /**
     * Getter method for the test player
     *
     * @return Test player
     */
    public CorePlayer getPlayer() {
        return player;
    }

    /**
     * Setter method for the player
     *
     * @param player
     *            Player to be set
     */
    public void setPlayer(CorePlayer player) {
        this.player = player;
    }

    /**
     * Setter method for testItem attribute, sets also paths and mode flags
     * based on test item data
     *
     * @param testItem
     *            Test item to be set
     */
    public void setTestItem(TestItem testItem) {
        this.testItem = testItem;

        basePath = testItem.getUnzippedTestRoot();
        // Paths are built by plain concatenation, so the root must end with a separator. For
        // example, "/tmp/t1/" gives "/tmp/t1/sessionManifest.xml".
        smPath = basePath + SM_FILE_NAME;
        cmPath = basePath + CM_FILE_NAME;
        logger.debug("Base path: " + basePath);
        logger.debug("Session manifest path: " + smPath);
        logger.debug("Corrector manifest path: " + cmPath);

        // An info value of "training" (case ignored) gives training mode. Any other value gives
        // match mode.
        if (testItem.getInfo().equalsIgnoreCase("training")) {
            setSingleAnsValutation(true);
        } else {
            setSingleAnsValutation(false);
        }
        if (testItem.getInfo().equalsIgnoreCase("training")) {
            setTimerEnabled(false);
        } else {
            setTimerEnabled(true);
        }
        if (testItem.getInfo().equalsIgnoreCase("training")) {
            setConfirmEnabled(false);
        } else {
            setConfirmEnabled(true);
        }
        // Event 0 is sent after the paths and flags are set, so observers read the new values.
        PlayerModelEvent ame = new PlayerModelEvent(0);
        setChanged();
        notifyObservers(ame);
    }
}

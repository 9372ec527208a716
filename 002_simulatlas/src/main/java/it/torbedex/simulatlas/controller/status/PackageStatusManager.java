package it.torbedex.simulatlas.controller.status;

import it.torbedex.simulatlas.model.status.TestItem;
import it.torbedex.simulatlas.status.InitStatus;
import it.torbedex.simulatlas.status.PlayerStatus;

import org.apache.log4j.Logger;

/**
 * Moves the program between its statuses: the init status (the main window) and the player
 * status of the test being taken. Made the first time it is asked for, it enters the init status.
 */
public class PackageStatusManager {

    private static Logger logger = Logger.getLogger(PackageStatusManager.class);

    private static PackageStatusManager instance;

    private XmlManager xmlManager = new XmlManager();

    /** The one init status of the run */
    private InitStatus initStatus;

    private PackageStatusManager() {
    }

    /**
     * @return the manager, in the init status the first time
     */
    public static PackageStatusManager getInstance() {
        boolean created = false;
        synchronized (PackageStatusManager.class) {
            if (instance == null) {
                instance = new PackageStatusManager();
                created = true;
            }
        }
        if (created) {
            instance.enterInitStatus();
        }
        return instance;
    }

    public XmlManager getXmlManager() {
        return xmlManager;
    }

    public InitStatus getInitStatus() {
        return initStatus;
    }

    /**
     * Enters the init status: shows the main window.
     */
    public void enterInitStatus() {
        logger.debug("enterInitStatus");
        if (initStatus == null) {
            initStatus = new InitStatus();
        }
        initStatus.enter();
    }

    /**
     * Enters the player status for an activated test.
     * @param item the test, with its activation code
     */
    public void enterPlayerStatus(TestItem item) {
        logger.debug("enterPlayerStatus " + item.getId());
        new PlayerStatus(item);
    }
}

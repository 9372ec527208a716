/*
 * Drives a CorePlayer's lifecycle from PlayerModel events. When the model reports a test item set
 * (type 0), a modal progress dialog is queued and a SwingWorker runs startPlayer, which sets JVM
 * system properties, builds the player with a network and a runtime adapter chosen by match mode,
 * registers a SessionStatusAdapter, then hides the dialog and the main view and starts the player.
 * On type 6 graduation printing may run first, and on both 6 and 9 stopPlayer disposes the player,
 * shows the main view again and calls next() on the model. The player is kept in a static field,
 * so getPlayer returns the latest started instance, or null after a stop.
 */
package it.torbedex.simulatlas.controller.status;

import it.torbedex.player.core.CorePlayer;
import it.torbedex.util.task.SwingWorker;
import it.torbedex.player.core.rt.RTAdapter;
import it.torbedex.simulatlas.controller.GraduationPrinter;
import it.torbedex.simulatlas.controller.NullNetwork;
import it.torbedex.simulatlas.gui.ComponentAbstractFactory;
import it.torbedex.simulatlas.gui.GUIResources;
import it.torbedex.simulatlas.gui.IndeterminatedProgressDialog;
import it.torbedex.simulatlas.gui.v1.V1IndeterminatedProgressDialog;
import it.torbedex.simulatlas.model.status.PlayerModel;
import it.torbedex.simulatlas.model.status.event.PlayerModelEvent;
import it.torbedex.simulatlas.properties.PropertyManager;
import it.torbedex.simulatlas.security.KeyRing;
import it.torbedex.simulatlas.util.factory.PropertiesBasedObjectFactoryException;
import it.torbedex.simulatlas.view.MainView;

import java.io.InputStream;
import java.util.Observable;
import java.util.Observer;
import java.util.Properties;

import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

/**
 * 
 * Player controller
 */
public class PlayerController implements Observer {

    /** Logger */
    private static Logger logger =
        Logger.getLogger(PlayerController.class);

    /** Properties file name */
    protected String propertiesFileName =
        "/playerlayout.properties";
    
    /** Properties */
    protected Properties properties;
    
    /** Key */
    public static final String PLAYER_LAYOUT = "player.layout";
    
    /**
     * Model
     */
    private PlayerModel pm;
    
    /**
     * Session adapter
     */
    private SessionStatusAdapter adapter;

    /**
     * The player
     */
    private static CorePlayer player;
     
    /** Progress dialog */
    private IndeterminatedProgressDialog pd;
    
    /**
     * Create the player controller
     * @param pm Model
     */
    public PlayerController(PlayerModel pm) {
        logger.debug("Creating object");
        
        // Set the model
        this.pm = pm;
        // Registering here is what routes the model's events into update, which starts and stops
        // the player.
        this.pm.addObserver(this);

        // If the configured factory fails, a V1 dialog is built with the same owner, modality and
        // title; in both cases the cancel button is hidden.
        try {
            pd = ComponentAbstractFactory.getInstance()
                .getComponentFactory().createIndeterminatedProgressDialog(
                        MainView.getInstance().getViewRef(), true,
                        GUIResources.getInstance().getResource("player"));
                pd.getCancelButton().setVisible(false);
        }
        catch (PropertiesBasedObjectFactoryException e1) {
            logger.error("Error creating progress dialog");
            pd = new V1IndeterminatedProgressDialog(
                    MainView.getInstance().getViewRef(), true,
                    GUIResources.getInstance().getResource("player"));
            pd.getCancelButton().setVisible(false);
        }

    }
    
    /**
     * Controlla se l'upload sul grafuation server è abilitato
     * @return true se l'upload è abilitato false altrimenti
     */
    private boolean isUploadEnabled() {

        logger.debug("isUploadEnabled");
        
        PropertyManager pm = PropertyManager.getManager(
                KeyRing.getInstance().getPackageManifestKey());
        String uploadEnabled =
            pm.getPropertyValue("/config/uploader-enabled");

        // The setting is compared case-insensitively, and every value except "true", including
        // "false", yields false.
        if (uploadEnabled.equalsIgnoreCase("true")) {
            return true;
        }
        else {
            if (uploadEnabled.equalsIgnoreCase("false")) {
                return false;
            }
            else {
                return false;
            }
        }
    }

    /**
     * Start the player
     */
    final void startPlayer() {
        logger.debug("startPlayer");
        
        // Set the home directory in the player
        logger.debug("Setting player's workpath: " + this.pm.getBasePath());
        // These are JVM-wide system properties, and all of them are set before the CorePlayer is
        // constructed.
        System.setProperty("player.workpath", this.pm.getBasePath());
        
        // Set the layout
        logger.debug("Setting player full screen and layout");
        System.setProperty("player.gui.fullscreen.enabled", "true");
        properties = new Properties();
        String playerLayout = "";
        try {
            // The file is read from the classpath root; if it is absent, getResource returns null
            // and openStream throws NullPointerException, which this catch handles like an I/O
            // error by using the "simulatlas" layout.
            InputStream is = getClass().getResource(
                    propertiesFileName).openStream();
            try {
                properties.load(is);
            }
            finally {
                // The finally block closes the stream even when load throws.
                is.close();
            }
            playerLayout = properties.getProperty(PLAYER_LAYOUT);
        }
        catch (Exception e) {
            playerLayout = "simulatlas";
            logger.error("Unable to read player layout option", e);
        }
        System.setProperty("player.gui.layout", playerLayout);
        
        // Set the timer enabled
        String timerEnabled = new String();
        // System properties hold strings, so the model's boolean is turned into "true" or "false".
        if (this.pm.isTimerEnabled()) {
            timerEnabled = "true";
        }
        else {
            timerEnabled = "false";
        }
        logger.debug("Setting player's time enabling: " + timerEnabled);
        System.setProperty("player.timer.enabled", timerEnabled);
        
        // Create the player
        logger.debug("Creating player");
        player = new CorePlayer(MainView.getInstance().getViewRef());
        logger.debug("Player created.");

        // Set the player's network
        logger.debug("Setting player's network");
        NullNetwork net = new NullNetwork();
        player.setNetwork(net);
        
        RTAdapter rta = null;
        
        // Set the player's runtime adapter
        logger.debug("Setting player's Runtime");
        // Match mode takes an adapter with no model reference, while training mode passes the
        // model to its adapter.
        if (this.pm.isMatchMode()) {
            rta = new MatchModeRTAdapter();
        }
        else {
            rta = new TraningModeRTAdapter(this.pm);
        }
        player.setRTAdapter(rta);
        
        // The model gets the player before init, so model observers that read the player, such as
        // GlobalCorrectorController reaching the player's frame, see this instance.
        pm.setPlayer(player);
        // Init the player
        player.init();
        
        // Create the session adapter
        logger.debug("Creating session adapter");
        adapter = new SessionStatusAdapter(this.pm, player);
        
        // Register the adapters
        logger.debug("Registering qco and session adapters to player");
        // The session listener is attached only after init, and its adapter holds both the model
        // and the player.
        player.getSession().addRTStatusChangeListener(adapter);

        // Runs on the worker thread: the dialog is hidden before the main view is hidden and
        // before the player starts.
        this.hideProgressDialog();

        // Hide the view
        MainView.getInstance().setVisible(false);

        // Start the player
        logger.debug("Starting player");
        // Starting the player is the last step, after the network, runtime adapter and session
        // listener are in place.
        player.start();
        logger.debug("Player started!");
    }

    /**
     * Show the progress dialog
     */
    private void showProgressDialog() {
        // pd is modal, so setVisible(true) blocks; it is queued on the event thread, ahead of the
        // hide the worker queues there, so update() goes on to start the worker.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                    pd.setVisible(true);
                
            }
        });
    }
    
    /**
     * Hide the progress dialog
     */
    private void hideProgressDialog() {
        // The dialog is only hidden, not disposed, so a later type 0 event can show the same
        // dialog again.
        pd.setVisible(false);
    }
    
    /**
     * Print the graduation through the graduation server
     */
    private void printGraduation() {
        
        // The server address comes from the package manifest; the model supplies the results and
        // the test item's code that are printed.
        PropertyManager pManager = PropertyManager.getManager(
                KeyRing.getInstance().getPackageManifestKey());
        String graduationServerAddress =
            pManager.getPropertyValue("/config/graduation-server-address");

        // Get the graduation printer
        GraduationPrinter gradPrinter = new GraduationPrinter(
                graduationServerAddress);

        // Print the graduation
        gradPrinter.print(pm.getResults(), pm.getTestItem().getACode());
    }
    
    /**
     * Stop the player
     */
    private void stopPlayer() {
        logger.debug("stopPlayer");
        
        // Dispose the player
        player.dispose();
        
        // Dispose the reference
        player = null;
        // A collection is requested only after the static reference is cleared, so the disposed
        // player is no longer reachable through getPlayer.
        System.gc();
        
        // Show main view
        MainView.getInstance().setVisible(true);
        // The model is advanced only after the main view is visible again.
        pm.next();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
     */
    public void update(Observable o, Object arg) {
        logger.debug("update");
        if (arg instanceof PlayerModelEvent) {
            
            PlayerModelEvent ame = (PlayerModelEvent) arg;
            
            // The numeric types match the logged names: 0 TEST_ITEM_SET, 6 UPLOAD_FINISHED, 9
            // UPLOAD_LATER; any other type is ignored.
            switch (ame.getType()) {
                case 0:
                    logger.debug("TEST_ITEM_SET");
                
                    SwingWorker worker = new SwingWorker() {
                        public Object construct() {
                            startPlayer();
                            return null;
                        }
                    };
                    // Because the show is queued with invokeLater, this call returns at once and
                    // the worker starts right away, even though the dialog is modal.
                    this.showProgressDialog();
                    worker.start();
                    break;
                case 6:
                    logger.debug("UPLOAD_FINISHED");
                    // upload enabled?
                    if (isUploadEnabled()) {
                        logger.debug("Upload enabled");
                        // Check that the test item has to be sent
                        if (this.pm.getTestItem().getUpload().equalsIgnoreCase(
                                "true")) {

                            logger.debug("Now you can print graduation");
                            // Print the graduation
                            printGraduation();
                        }
                    }

                    // Stop the player
                    stopPlayer();
                    break;
                case 9:
                    logger.debug("UPLOAD_LATER");
                
                    // Stop the player
                    stopPlayer();
                    break;
                default:
                    break;
            }
        }
    }
    
    /**
     * @return player
     */
    public static CorePlayer getPlayer() {

        // The field is static, so this is null before the first start and again after stopPlayer.
        return player;
    }
}

package it.torbedex.simulatlas.controller.status;

import it.torbedex.corrector.CorrectorManagerException;
import it.torbedex.corrector.cm.CorrectorManagerCMImpl;
import it.torbedex.simulatlas.gui.ComponentAbstractFactory;
import it.torbedex.simulatlas.gui.GUIResources;
import it.torbedex.simulatlas.gui.IndeterminatedProgressDialog;
import it.torbedex.simulatlas.gui.v1.V1IndeterminatedProgressDialog;
import it.torbedex.simulatlas.model.status.PlayerModel;
import it.torbedex.simulatlas.model.status.event.PlayerModelEvent;
import it.torbedex.simulatlas.properties.PropertyManager;
import it.torbedex.simulatlas.security.KeyRing;
import it.torbedex.simulatlas.util.factory.PropertiesBasedObjectFactoryException;
import it.torbedex.simulatlas.view.DialogFactory;
import it.torbedex.simulatlas.view.MainView;
import it.torbedex.simulatlas.view.status.GlobalResultView;
import it.torbedex.util.task.SwingWorker;

import java.util.Collection;
import java.util.Observable;
import java.util.Observer;

import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

/**
 * Controller della valutazione per l'item di fine area
 */
public class GlobalCorrectorController implements Observer {

    /** Logger */
    static Logger logger = Logger.getLogger(GlobalCorrectorController.class);

    /** Progress dialog used */
    private IndeterminatedProgressDialog progressDialog;
    
    /** Evaluation message */
    private static final String EVALUATION = 
        GUIResources.getInstance().getResource("evaluation");

    /** Correction manager */
    private CorrectorManagerCMImpl cm;

    /** Model */
    private PlayerModel mdl;

    /** View */
    private GlobalResultView view;
    
    /** Generic corrector error */
    static final String CORRECTOR_ERROR =
        GUIResources.getInstance().getResource("corrector_error");

    /**
     * Create el controlador de la correcci√≥n del test
     * @param mdl El modelo
     * @param view La vista
     */
    public GlobalCorrectorController(final PlayerModel mdl,
            final GlobalResultView view) {
        logger.debug("GlobalCorrectorController");

        // Model
        this.mdl = mdl;
        // The model drives this controller: update() builds the corrector on TEST_ITEM_SET and
        // runs the correction on TEST_FINISHED.
        this.mdl.addObserver(this);
        
        // View
        this.view = view;
        this.view.setController(this);
        
        // The dialog is modal, and its cancel button is hidden on both paths, so a running
        // evaluation cannot be cancelled from it.
        try {
            progressDialog = ComponentAbstractFactory.getInstance()
                .getComponentFactory().createIndeterminatedProgressDialog(
                        MainView.getInstance().getViewRef(), true,
                        EVALUATION);
                progressDialog.getCancelButton().setVisible(false);
        }
        catch (PropertiesBasedObjectFactoryException e1) {
            logger.error("Error creating progress dialog");
            // If the configured factory fails, the V1 dialog is used instead, so progressDialog is
            // still set.
            progressDialog = new V1IndeterminatedProgressDialog(
                    MainView.getInstance().getViewRef(), true, EVALUATION);
            progressDialog.getCancelButton().setVisible(false);
        }
    }

    /**
     * Create the correction manager
     */
    private void createCorrector() {
        logger.debug("Create corrector");

        // cm must exist before doCorrection runs, so TEST_ITEM_SET has to arrive before
        // TEST_FINISHED.
        cm = new CorrectorManagerCMImpl(
                mdl.getSessionManifestPath(),
                mdl.getCorrectorManifestPath(),
                mdl.getBasePath());

        // Set the keys
        cm.setQcoKey(KeyRing.getInstance().getQcoKey());
        cm.setRqcoKey(KeyRing.getInstance().getRqcoKey());
        cm.setSmKey(KeyRing.getInstance().getSessionManifestKey());
        cm.setCmKey(KeyRing.getInstance().getCorrectorManifestKey());
    }

    /**
     * Execute the correction
     */
    private void doCorrection() {
        logger.debug("evaluate");

        // Create the worker
        SwingWorker correctorWorker = new SwingWorker() {

            // This runs off the calling thread. On a CorrectorManagerException the dialog is
            // closed and the error is logged and shown, so the model results, the score view and
            // correctionFinished are all skipped.
            public Object construct() {
                try {
                    evaluate();
                }
                catch (CorrectorManagerException e) {
                    hideProgressBar();
                    logger.error(CORRECTOR_ERROR, e);
                    DialogFactory.showErrorDialog(
                            mdl.getPlayer().getGUI().getFrame(), CORRECTOR_ERROR);
                }
                return null;
            }
        };

        // Start
        showProgressBar();
        // The dialog is shown first so it is up while the worker runs; evaluate() closes it when
        // done.
        correctorWorker.start();        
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

        // Only "true", in any letter case, enables upload; "false" and any other value disable it.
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
     * Evaluation
     * @throws CorrectorManagerException
     */
    final void evaluate() throws CorrectorManagerException {
        
        // Order matters here. Results go into the model before the view shows them, the dialog
        // closes before the score message, and correctionFinished comes last. The score message
        // flag needs both the test item's upload value and the configuration to be "true".
        Collection results = null;

        /* Correction of the student's actions */
        results = cm.evaluate();
        
        // Set the results in the model
        mdl.setResults(results);
        
        // Show evaluation being finished
        hideProgressBar();
        
        // Show the score
        // Check that the upload is enabled
        view.showScoreMessage(
                mdl.getTestItem().getUpload().equalsIgnoreCase("true") && 
                this.isUploadEnabled());
        view.show(results);

        // Correction finished
        mdl.correctionFinished();
    }

    /**
     * Show the progress bar
     */
    private void showProgressBar() {
        logger.debug("hashWorker: showProgressBar");
        // The dialog is modal, so setVisible(true) blocks; it is queued on the event thread, ahead
        // of the worker's hide, so the caller can go on and start the worker.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                    progressDialog.setVisible(true);
                
            }
        });
    }
    
    /**
     * Hide the progressbar
     */
    private void hideProgressBar() {
        logger.debug("hashWorker: hideProgressBar");
        // dispose() closes the modal dialog, which also lets the blocked setVisible call return.
        progressDialog.dispose();
    }

    /* (non-Javadoc)
     * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
     */
    public void update(Observable o, Object arg) {
        logger.debug("update");
    
        if (arg instanceof PlayerModelEvent) {
            
            PlayerModelEvent ame = (PlayerModelEvent) arg;
            // Only TEST_ITEM_SET (0) and TEST_FINISHED (2) are handled; other event types and
            // non-PlayerModelEvent arguments are ignored.
            switch (ame.getType()) {
                case 0:
                    logger.debug("TEST_ITEM_SET");
                    createCorrector();
                    break;
                case 2:
                    logger.debug("TEST_FINISHED");
                    doCorrection();
                    break;
                default:
                    break;
            }
        }
    }
}

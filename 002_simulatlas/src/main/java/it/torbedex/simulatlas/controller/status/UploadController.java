/*
 * Drives the report upload step that follows initialization or a finished test export, acting as
 * an Observer of either an InitModel or a PlayerModel. A start event from the model makes update
 * build a progress dialog and call requestUpload. Its worker loads the saved reports into results,
 * then asks the model to announce that preparation ended. That announcement comes back through
 * update, which shows the UploadView when there is at least one report. The view then calls
 * executeUpload or cancelUpload, and each path ends by telling the model, through uploadFinished
 * or uploadLater, that the step is over.
 */
package it.torbedex.simulatlas.controller.status;

import it.torbedex.simulatlas.controller.GraduationPrinter;
import it.torbedex.simulatlas.gui.ComponentAbstractFactory;
import it.torbedex.simulatlas.gui.GUIResources;
import it.torbedex.simulatlas.gui.IndeterminatedProgressDialog;
import it.torbedex.simulatlas.gui.v1.V1IndeterminatedProgressDialog;
import it.torbedex.simulatlas.model.status.InitModel;
import it.torbedex.simulatlas.model.status.PlayerModel;
import it.torbedex.simulatlas.model.status.event.InitModelEvent;
import it.torbedex.simulatlas.model.status.event.PlayerModelEvent;
import it.torbedex.simulatlas.properties.PropertyManager;
import it.torbedex.simulatlas.report.Report;
import it.torbedex.simulatlas.report.ReportManager;
import it.torbedex.simulatlas.report.ReportManagerException;
import it.torbedex.simulatlas.security.KeyRing;
import it.torbedex.simulatlas.upload.UploadAdapter;
import it.torbedex.simulatlas.upload.UploadAdapterException;
import it.torbedex.simulatlas.upload.net.SoapUploadAdapterImpl;
import it.torbedex.simulatlas.uploadserver.bd.pojo.QcoResultData;
import it.torbedex.simulatlas.util.factory.PropertiesBasedObjectFactoryException;
import it.torbedex.simulatlas.view.DialogFactory;
import it.torbedex.simulatlas.view.MainView;
import it.torbedex.simulatlas.view.status.UploadView;
import it.torbedex.util.task.SwingWorker;

import java.awt.Frame;
import java.io.File;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

/**
 * Upload controleller class
 *
 */
public class UploadController implements Observer {
    /**
     * Built once in the constructor from the configured graduation server address; executeUpload
     * uses it to print a report only when the model is an InitModel.
     */
    GraduationPrinter gradPrinter = null;
    static Logger logger = Logger.getLogger(UploadController.class);
    private UploadView view;
    Observable model;
    /**
     * Reports loaded by the requestUpload worker; a load failure leaves an empty Vector rather
     * than null, and both update and executeUpload read it afterwards.
     */
    Vector results;
    UploadAdapter ua;
    /**
     * Created anew in each requestUpload call on the user's data folder; executeUpload uses the
     * same instance to record each report's upload status, so requestUpload must run before
     * executeUpload.
     */
    ReportManager rm;
    /**
     * Holds the last task built; requestUpload, executeUpload and cancelUpload each replace it
     * with their own.
     */
    private SwingWorker worker;
    /**
     * Owner frame of the progress dialog and view, set by update before initProgressDialog runs:
     * the main view frame for init events, the player frame for player events.
     */
    private Frame parent;
    /**
     * Created by initProgressDialog and reused by all three upload phases, which change its text
     * and show it; requestUpload, executeUpload and cancelUpload all assume it already exists.
     */
    private IndeterminatedProgressDialog progressDialog;
    /**
     * These dialog texts are looked up once when the class loads, so they keep the values
     * GUIResources gave at that moment.
     */
    private static final String PREPARING = GUIResources.getInstance()
        .getResource("upload_preparing"); //$NON-NLS-1$
    private static final String UPLOAD = GUIResources.getInstance()
        .getResource("upload_uploading"); //$NON-NLS-1$
    private static final String CANCELING = GUIResources.getInstance()
        .getResource("upload_canceling"); //$NON-NLS-1$
    final static String SUCCESS = GUIResources.getInstance()
            .getResource("upload_successful"); //$NON-NLS-1$

    /**
     * @param view
     * @param model
     */
    public UploadController(UploadView view, Observable model) {
        // Registering as observer here means every later notifyObservers call on the model,
        // including those this controller triggers itself, comes back through update.
        logger.debug("UploadController"); //$NON-NLS-1$
        this.model = model;
        this.model.addObserver(this);

        this.view = view;
        this.view.setController(this);
        // The property manager is selected by the package manifest key, and the address it returns
        // is passed unchanged to GraduationPrinter.
        PropertyManager pManager = PropertyManager.getManager(KeyRing
                .getInstance().getPackageManifestKey());
        String graduationServerAddress = pManager
                .getPropertyValue("/config/graduation-server-address");
        gradPrinter = new GraduationPrinter(graduationServerAddress);
    }

    /**
     * Initialize progress dialog
     *
     */
    private void initProgressDialog() {
        // Both the factory-made dialog and the fallback get the PREPARING text and a hidden cancel
        // button, so the user has no way to stop a phase from this dialog.
        try {
            this.progressDialog = ComponentAbstractFactory.getInstance()
                    .getComponentFactory().createIndeterminatedProgressDialog(
                            this.parent, true, PREPARING);
            this.progressDialog.getCancelButton().setVisible(false);
        } catch (PropertiesBasedObjectFactoryException e1) {
            logger.error("Error creating progress dialog");
            // If the configured component factory cannot be built, the version-1 dialog is created
            // directly so the flow still has a dialog to show and dispose.
            this.progressDialog = new V1IndeterminatedProgressDialog(
                    this.parent, true, PREPARING);
            this.progressDialog.getCancelButton().setVisible(false);

        }
    }

    /**
     * Request upload
     *
     */
    private void requestUpload() {
        logger.debug("requestUpload");

        // Reports are read from a folder under the user's home directory whose name comes from
        // GUIResources; for example, home /home/u and name data give /home/u/data/ with a trailing
        // separator.
        String path = System.getProperty("user.home") + File.separator //$NON-NLS-1$
                + GUIResources.getInstance().getResource("user_dir_name") //$NON-NLS-1$
                + File.separator;
        rm = new ReportManager(path);

        this.progressDialog.setText(PREPARING);
        worker = new SwingWorker() {

            /**
             * Construct method
             */
            public Object construct() {
                // On ReportManagerException an error is logged and there are no reports to offer.
                try {
                    results = rm.getReports();
                } catch (ReportManagerException e) {
                    results = new Vector();
                    logger.error("Cannot prepare reports"); //$NON-NLS-1$
                }
                return null;
            }

            /**
             * Finished method
             */
            public void finished() {
                // uploadPrepared makes the model notify update with the prepared event, and that
                // branch reads results, so construct has to fill results before finished runs.
                uploadPrepared();
                progressDialog.dispose();
            }
        };

        this.showProgressBar();
        worker.start();
    }

    /**
     * Executes actual upload
     */
    public void executeUpload() {
        logger.debug("executeUpload");
        // A new SOAP adapter is made for each upload run.
        this.ua = new SoapUploadAdapterImpl();
        this.progressDialog.setText(UPLOAD);
        worker = new SwingWorker() {

            /**
             * Constructor for the upload task
             */
            public Object construct() {
                Report r = null;
                try {
                    // Reports are sent in order and the loop stops at the first failure: reports
                    // before it are already marked sent, the failing one is held in r, and later
                    // ones keep their stored status.
                    for (int i = 0; i < results.size(); i++) {
                        r = (Report) results.get(i);
                        // The report's QCO results are copied through a Vector into a typed array
                        // because the adapter takes QcoResultData[]; an empty collection gives an
                        // empty array and still makes an upload call.
                        QcoResultData[] qcos = new QcoResultData[r.getQcoResults().size()];
                        Vector v = new Vector(r.getQcoResults());
                        for (int j = 0; j < v.size(); j++) {
                            qcos[j] = (QcoResultData) v.get(j);
                        }
                        ua.upload(new Integer(r.getId()), r.getDate(), r
                                .getUser(), r.getACode(), qcos);
                        // A graduation is printed only when the report's own upload status reads
                        // true, ignoring case, and the flow started from initialization; runs
                        // driven by a PlayerModel never print.
                        if ((r.getUploadStatus().equalsIgnoreCase("true")) && (model instanceof InitModel)) {
                            gradPrinter.print(r);
                        }
                        // The status is written only after the upload call returns, so a report
                        // whose upload throws is not marked sent.
                        rm.updateReportUploadStatus(r, "sent");
                    }
                    hideProgressBar();
                    showInfoDialog(SUCCESS);
                } catch (UploadAdapterException e) {
                    // Each known server message maps to its own GUIResources text. Unknown
                    // activation code, code-package mismatch, unknown package and unknown QCO also
                    // mark the failing report as error, while connection, parameter and generic
                    // upload errors leave its status unchanged. A message matching none of these
                    // shows no dialog.
                    hideProgressBar();
                    if (e.getMessage().equals(
                            "Activation code doesn't exists")) { //$NON-NLS-1$
                        rm.updateReportUploadStatus(r, "error");
                        showErrorDialog(GUIResources.getInstance().getResource(
                                "error_activation_code"));
                    } else if (e.getMessage().equals(
                            "Supplied code is not used with supplied package")) { //$NON-NLS-1$
                        rm.updateReportUploadStatus(r, "error");
                        showErrorDialog(GUIResources.getInstance().getResource(
                                "error_activation_code2package"));
                    } else if (e.getMessage().equals(
                            "Error in connection to server")) { //$NON-NLS-1$
                        showErrorDialog(GUIResources.getInstance().getResource(
                                "error_connecting"));
                    } else if (e.getMessage().equals(
                            "Package id doesn't exists")) { //$NON-NLS-1$
                        rm.updateReportUploadStatus(r, "error");
                        showErrorDialog(GUIResources.getInstance().getResource(
                                "error_package_id"));
                    } else if (e.getMessage().equals("Error in parameters")) { //$NON-NLS-1$
                        showErrorDialog(GUIResources.getInstance().getResource(
                                "error_parameters"));
                    } else if (e.getMessage().equals("Qco doesn't exists")) { //$NON-NLS-1$
                        rm.updateReportUploadStatus(r, "error");
                        showErrorDialog(GUIResources.getInstance().getResource(
                                "error_qco"));
                    } else if (e.getMessage().equals("Error in upload")) { //$NON-NLS-1$
                        showErrorDialog(GUIResources.getInstance().getResource(
                                "error_upload"));
                    }
                }
                // Reached after success and after a handled UploadAdapterException, so in both
                // cases the model hears that the upload step ended.
                uploadFinished();
                return null;
            }
        };
        // The upload view is closed before the progress dialog appears, so the two are never on
        // screen together from this call.
        this.view.dispose();
        this.showProgressBar();
        worker.start();
    }


    /**
     * Cancels the upload
     *
     */
    public void cancelUpload() {
        logger.debug("Cancel upload");
        // Cancelling uses a worker with an empty construct, so the dialog shows CANCELING only
        // until finished disposes it and hands control to uploadLater.
        this.progressDialog.setText(CANCELING);
        worker = new SwingWorker() {
            /**
             * Constructor for the upload canceling task
             */
            public Object construct() {
                return null;
            }
            /**
             * Finished method for the upload canceling task
             */
            public void finished() {
                progressDialog.dispose();
                uploadLater();
            }
        };
        this.view.dispose();
        this.showProgressBar();
        worker.start();
    }

    /**
     * Shows the progress bar
     */
    private void showProgressBar() {
        logger.debug("hashWorker: showProgressBar");
        // setVisible is queued on the event thread, ahead of the worker's dispose, so this call
        // returns at once and the caller can start the worker right after.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                UploadController.this.progressDialog.setVisible(true);
            }
        });
    }

    /**
     * Disposes of the progress bar
     */
    final void hideProgressBar() {
        logger.debug("hashWorker: hideProgressBar");
        // Disposes the dialog directly, unlike showProgressBar, which queues its work on the event
        // thread.
        this.progressDialog.dispose();
    }

    /**
     * Checks if upload is enabled or disabled
     *
     * @return true if upload is enabled
     */
    private boolean isUploadEnabled() {
        logger.debug("isUploadEnabled");
        PropertyManager pm = PropertyManager.getManager(KeyRing.getInstance().getPackageManifestKey());
        String uploadEnabled = pm.getPropertyValue("/config/uploader-enabled");
        // Only a value equal to true, ignoring case, enables upload; false and any other value
        // disable it.
        if (uploadEnabled.equalsIgnoreCase("true")) { //$NON-NLS-1$
            return true;
        } else if (uploadEnabled.equalsIgnoreCase("false")) { //$NON-NLS-1$
            return false;
        }
        return false;
    }

    /**
     * Controls if the test package is an upload-type package
     * @return
     */
    private boolean isUploadPackage() {
        // Casts the model to PlayerModel, so it belongs only to the event 4 path that
        // PlayerModel.exportFinished raises; the test item's upload flag must read true, ignoring
        // case.
        if (((PlayerModel)this.model).getTestItem().getUpload().equalsIgnoreCase("true")) { //$NON-NLS-1$
            return true;
        } else if (((PlayerModel)this.model).getTestItem().getUpload().equalsIgnoreCase("false")) { //$NON-NLS-1$
            return false;
        }
        return false;
    }

    /**
     * Manage event to be sent when prepare is finished
     *
     */
    final void uploadPrepared() {
        // Both model types answer with PlayerModelEvent 5, so the prepared callback is handled in
        // update's player-event branch for either model; any other model type only logs an error.
        if (model instanceof InitModel) {
            ((InitModel) model).uploadPrepared();
        } else if (model instanceof PlayerModel) {
            ((PlayerModel) model).uploadPrepared();
        } else {
            logger.error("Error in event type");
        }
    }

    /**
     * Manage event to be sent when upload is finished
     *
     */
    final void uploadFinished() {
        logger.debug("uploadFinished");
        // InitModel answers with InitModelEvent 2 and PlayerModel with PlayerModelEvent 6, so
        // observers other than this controller learn the step has ended.
        if (model instanceof InitModel) {
            ((InitModel) model).uploadFinished();
        } else if (model instanceof PlayerModel) {
            ((PlayerModel) model).uploadFinished();
        } else {
            logger.error("Error in event type");
        }
    }

    /**
     * Manage event to be sent in order to upload later
     *
     */
    public void uploadLater() {
        logger.debug("Upload later");
        // For an InitModel this only logs, while a PlayerModel raises PlayerModelEvent 9.
        if (model instanceof InitModel) {
            ((InitModel) model).uploadLater();
        } else if (model instanceof PlayerModel) {
            ((PlayerModel) model).uploadLater();
        } else {
            logger.error("Error in event type");
        }
    }

    /**
     * Shows an error dialog
     *
     * @param msg Error message
     */
    final void showErrorDialog(String msg) {
        try {
            // Error dialogs are owned by the main view frame even when parent is the player frame;
            // if the factory fails, DialogFactory shows the same message.
            ComponentAbstractFactory.getInstance().getComponentFactory()
                    .showErrorDialog(MainView.getInstance().getViewRef(), msg);
        } catch (PropertiesBasedObjectFactoryException e) {
            logger.error("Error creating dialog", e);
            DialogFactory.showErrorDialog(MainView.getInstance().getViewRef(),
                    msg);
        }
    }

    /**
     * Shows an info dialog
     *
     * @param msg Info message
     */
    final void showInfoDialog(String msg) {
        try {
            // The success message is shown in a warning-style dialog, with the same DialogFactory
            // fallback as showErrorDialog.
            ComponentAbstractFactory.getInstance().getComponentFactory()
                    .showWarningDialog(MainView.getInstance().getViewRef(), msg);
        } catch (PropertiesBasedObjectFactoryException e) {
            logger.error("Error creating dialog", e);
            DialogFactory.showWarningDialog(MainView.getInstance()
                    .getViewRef(), msg);
        }
    }

    /**
     * Observer update method
     *
     * @param o
     * @param arg
     */
    public void update(Observable o, Object arg) {
        logger.debug("update");
        // Type numbers match those raised by the models: InitModelEvent 0 from
        // initalizingFinished, PlayerModelEvent 4 from exportFinished and PlayerModelEvent 5 from
        // uploadPrepared.
        if (arg instanceof InitModelEvent) {
            InitModelEvent ime = (InitModelEvent) arg;
            switch (ime.getType()) {
            case 0:
                logger.debug("INITIALIZING_FINISHED");

                // The executed flag is set after either inner branch, so a second
                // INITIALIZING_FINISHED in the same model goes straight to uploadFinished, even
                // when the first found upload disabled.
                if (((InitModel) this.model).getUploadExectued() == false) {
                    if (isUploadEnabled()) {
                        this.parent = MainView.getInstance().getViewRef();
                        view.setParent(this.parent);
                        initProgressDialog();
                        requestUpload();
                    } else {
                        logger.debug("Upload isn't enabled");
                        uploadFinished();
                    }
                    ((InitModel) this.model).setUploadExectued(true);
                } else {
                    logger
                            .debug("Upload already executed in this session, nothing to do");
                    uploadFinished();
                }

                break;
            case 1:
                logger.debug("UPLOAD_PREPARED");
                if (this.results.size() > 0) {
                    view.show();
                } else {
                    uploadFinished();
                }
                break;
            default:
            }
        } else if (arg instanceof PlayerModelEvent) {
            PlayerModelEvent ame = (PlayerModelEvent) arg;
            switch (ame.getType()) {
            // Upload starts only when both the configuration flag and the test item's own upload
            // flag are true; otherwise the step ends at once through uploadFinished.
            case 4:
                logger.debug("EXPORT_FINISHED");
                if (isUploadEnabled()) {
                    if (isUploadPackage()) {
                        // On this path the progress dialog and the upload view are owned by the
                        // player's frame instead of the main view.
                        this.parent = PlayerController.getPlayer().getGUI()
                                .getFrame();
                        view.setParent(this.parent);
                        initProgressDialog();
                        requestUpload();
                    } else {
                        logger
                                .debug("This package isn't upload-type, nothing to do");
                        uploadFinished();
                    }
                } else {
                    logger.debug("Upload isn't enabled");
                    uploadFinished();
                }
                break;
            case 5:
                logger.debug("UPLOAD_PREPARED");
                // With no reports the view stays hidden and the upload is finished at once.
                if (this.results.size() > 0) {
                    view.show();
                } else {
                    uploadFinished();
                }
                break;
            default:
            }
        }
    }
}

/*
 * Drives one attempt at an activated test. The constructor wires a PlayerModel to the player,
 * global corrector and upload controllers, observes it, and then gives it the test item. The
 * model's event types select the work here: type 0 deletes the .rqco files in the model's base
 * path. Type 3 turns the model's corrector results into a Report, saves it under the user's home
 * folder and calls exportFinished. next hands control back to the init status.
 */
package it.torbedex.simulatlas.status;

import it.torbedex.corrector.cm.CorrectorManagerResult;
import it.torbedex.simulatlas.controller.status.GlobalCorrectorController;
import it.torbedex.simulatlas.controller.status.PackageStatusManager;
import it.torbedex.simulatlas.controller.status.PlayerController;
import it.torbedex.simulatlas.controller.status.UploadController;
import it.torbedex.simulatlas.gui.GUIResources;
import it.torbedex.simulatlas.model.status.PlayerModel;
import it.torbedex.simulatlas.model.status.TestItem;
import it.torbedex.simulatlas.model.status.event.PlayerModelEvent;
import it.torbedex.simulatlas.report.Report;
import it.torbedex.simulatlas.report.ReportManager;
import it.torbedex.simulatlas.report.ReportManagerException;
import it.torbedex.simulatlas.uploadserver.bd.pojo.QcoResultData;
import it.torbedex.simulatlas.view.status.GlobalResultView;
import it.torbedex.simulatlas.view.status.UploadView;

import java.io.File;
import java.util.Date;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * The player status: plays, corrects and exports one activated test.
 */
public class PlayerStatus implements Observer {

    private static Logger logger = Logger.getLogger(PlayerStatus.class);

    private TestItem item;

    private PlayerModel model;

    /**
     * Starts the test.
     * @param item the test, with its activation code
     */
    public PlayerStatus(TestItem item) {
        this.item = item;
        model = new PlayerModel(this);
        new PlayerController(model);
        new GlobalCorrectorController(model, new GlobalResultView());
        new UploadController(new UploadView(), model);
        // Observing starts before setTestItem, so any event that setTestItem fires already reaches
        // update.
        model.addObserver(this);
        model.setTestItem(item);
    }

    public TestItem getTestItem() {
        return item;
    }

    /**
     * Goes back to the init status.
     */
    public void next() {
        PackageStatusManager.getInstance().enterInitStatus();
    }

    /**
     * Removes the results of the previous attempt from the test's folder.
     */
    private void removeResults() {
        File[] files = new File(model.getBasePath()).listFiles();
        // listFiles gives null when the base path is not a readable folder, and the loop then does
        // nothing; only names ending in .rqco are deleted, and a failed delete is logged and
        // skipped.
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].getName().endsWith(".rqco") && !files[i].delete()) {
                logger.error("Unable to remove " + files[i]);
            }
        }
    }

    /**
     * Saves the report of the corrected test, then tells the model the export is finished.
     */
    private void export() {
        Report report = new Report();
        // The test id must be numeric, because a NumberFormatException here leaves export before
        // exportFinished is called.
        report.setId(Integer.parseInt(item.getId()));
        report.setDate(new Date());
        report.setUser(System.getProperty("user.name"));
        report.setACode(item.getACode());
        // The item's upload string becomes the upload status, so a report made with "true" is one
        // that ReportManager.getReports later returns for upload.
        report.setUploadStatus(item.getUpload());
        Vector qcos = new Vector();
        for (Iterator i = model.getResults().iterator(); i.hasNext();) {
            CorrectorManagerResult r = (CorrectorManagerResult) i.next();
            QcoResultData data = new QcoResultData();
            data.setId(r.getQcoId());
            data.setTime(r.getTime());
            // intValue is called on the value and max value objects, so neither may be null.
            data.setValue(r.getValue().intValue());
            data.setMaxValue(r.getMaxValue().intValue());
            qcos.add(data);
        }
        report.setQcoResults(qcos);
        // The folder is the user's home followed by the "user_dir_name" resource, ending with a
        // separator; saveReport creates it if it is missing.
        String path = System.getProperty("user.home") + File.separator
            + GUIResources.getInstance().getResource("user_dir_name") + File.separator;
        try {
            new ReportManager(path).saveReport(report);
        }
        catch (ReportManagerException e) {
            // A failed save is only logged, and the model is still told the export is finished.
            logger.error("Unable to save the report", e);
        }
        model.exportFinished();
    }

    /*
     * (non-Javadoc)
     * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
     */
    public void update(Observable o, Object arg) {
        if (arg instanceof PlayerModelEvent) {
            // Events of any other type, and arguments that are not PlayerModelEvent, are ignored.
            switch (((PlayerModelEvent) arg).getType()) {
                case 0:
                    removeResults();
                    break;
                case 3:
                    export();
                    break;
                default:
                    break;
            }
        }
    }
}

package it.torbedex.simulatlas.status;

import it.torbedex.simulatlas.activation.ActivationAdapterException;
import it.torbedex.simulatlas.activation.net.SoapActivationAdapterImpl;
import it.torbedex.simulatlas.controller.status.PackageStatusManager;
import it.torbedex.simulatlas.controller.status.UploadController;
import it.torbedex.simulatlas.model.status.InitModel;
import it.torbedex.simulatlas.model.status.TestItem;
import it.torbedex.simulatlas.security.KeyRing;
import it.torbedex.simulatlas.server.mdl.ActivationBundle;
import it.torbedex.simulatlas.view.DialogFactory;
import it.torbedex.simulatlas.view.MainView;
import it.torbedex.simulatlas.view.status.UploadView;

import org.apache.log4j.Logger;

/**
 * The init status: the main window with the package's tests, the upload of pending reports, and
 * the activation of the test the user starts.
 */
public class InitStatus {

    private static Logger logger = Logger.getLogger(InitStatus.class);

    private InitModel model;

    public InitStatus() {
        model = new InitModel(this);
        new UploadController(new UploadView(), model);
    }

    /**
     * Shows the main window with the package's tests and ends the initialization.
     */
    public void enter() {
        MainView mv = MainView.getInstance();
        mv.setTests(PackageStatusManager.getInstance().getXmlManager().getTestItems());
        mv.setVisible(true);
        model.initalizingFinished();
    }

    /**
     * Activates a test with a code and, when the server accepts it, starts the test.
     * @param item the test
     * @param code the activation code
     */
    public void startTest(TestItem item, String code) {
        logger.debug("startTest " + item.getId());
        try {
            ActivationBundle ab = new SoapActivationAdapterImpl()
                .getActivationBundle(item.getId(), code, "");
            KeyRing.getInstance().setToken(ab.getToken());
        }
        catch (ActivationAdapterException e) {
            logger.error("Activation refused", e);
            // an exception with a cause follows the adapter's own error dialog
            if (e.getCause() == null) {
                DialogFactory.showErrorDialog(MainView.getInstance().getViewRef(), e.getMessage());
            }
            return;
        }
        PackageStatusManager.getInstance().getXmlManager().setActivationCode(item.getId(), code);
        item.setACode(code);
        PackageStatusManager.getInstance().enterPlayerStatus(item);
    }
}

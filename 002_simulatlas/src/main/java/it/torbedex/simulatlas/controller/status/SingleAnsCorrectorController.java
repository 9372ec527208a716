package it.torbedex.simulatlas.controller.status;

import it.torbedex.corrector.CorrectorManagerException;
import it.torbedex.corrector.cm.CorrectorManagerCMImpl;
import it.torbedex.corrector.cm.CorrectorManagerResult;
import it.torbedex.simulatlas.model.status.PlayerModel;
import it.torbedex.simulatlas.security.KeyRing;
import it.torbedex.simulatlas.view.status.SingleResultView;

import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Corrects a single answer and shows whether it is right, over the player.
 */
public class SingleAnsCorrectorController {

    private static Logger logger = Logger.getLogger(SingleAnsCorrectorController.class);

    private PlayerModel pm;

    /**
     * @param pm the model of the test being played
     */
    public SingleAnsCorrectorController(PlayerModel pm) {
        this.pm = pm;
    }

    /**
     * Corrects the stored answer of a QCO and shows the outcome.
     * @param qcoId the QCO id
     */
    public void evaluate(String qcoId) {
        CorrectorManagerCMImpl cm = new CorrectorManagerCMImpl(pm.getSessionManifestPath(),
                pm.getCorrectorManifestPath(), pm.getBasePath());
        cm.setQcoKey(KeyRing.getInstance().getQcoKey());
        cm.setRqcoKey(KeyRing.getInstance().getRqcoKey());
        cm.setSmKey(KeyRing.getInstance().getSessionManifestKey());
        cm.setCmKey(KeyRing.getInstance().getCorrectorManifestKey());
        try {
            for (Iterator i = cm.evaluate().iterator(); i.hasNext();) {
                CorrectorManagerResult r = (CorrectorManagerResult) i.next();
                if (r.getQcoId().equals(qcoId)) {
                    new SingleResultView(pm.getPlayer().getGUI().getFrame()).show(
                            r.getValue().intValue() >= r.getMaxValue().intValue());
                }
            }
        }
        catch (CorrectorManagerException e) {
            logger.error(GlobalCorrectorController.CORRECTOR_ERROR, e);
        }
    }
}

package it.torbedex.player.core;

import it.torbedex.player.core.rt.RTAdapter;
import it.torbedex.player.core.rt.RTStatusChangeListener;
import it.torbedex.player.gui.IndexPanel;

import java.io.InputStream;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A player session: the QCOs of the session manifest, their states, the current one, and the
 * listeners told when the session ends.
 */
public class Session {

    /** Status sent to the listeners when the session ends */
    public static final String FINISHED = "finished";

    private static Logger logger = Logger.getLogger(Session.class);

    /** The QCOs, in session order */
    private Vector qcos = new Vector();
    /** The IndexPanel status of each QCO */
    private Vector states = new Vector();
    private int current = 0;
    /** Session length in seconds */
    private int duration;
    private boolean finished = false;
    private Vector listeners = new Vector();

    /**
     * Loads the session manifest and its QCOs through the adapter.
     * @param rta the runtime adapter
     * @throws Exception when the manifest or a QCO cannot be read
     */
    public Session(RTAdapter rta) throws Exception {
        InputStream is = rta.openSessionManifest();
        Element root;
        try {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is)
                .getDocumentElement();
        }
        finally {
            is.close();
        }
        String d = root.getAttribute("duration");
        duration = d.length() > 0 ? Integer.parseInt(d) : 0;
        NodeList list = root.getElementsByTagName("qco");
        for (int i = 0; i < list.getLength(); i++) {
            String file = ((Element) list.item(i)).getAttribute("file");
            InputStream qis = rta.openQco(file);
            try {
                qcos.add(new Qco(qis));
            }
            finally {
                qis.close();
            }
            states.add(IndexPanel.QCO_STATUS_NOT_ATTEMPTED);
        }
        logger.debug("Session loaded: " + qcos.size() + " QCOs, " + duration + " s");
    }

    public int getDuration() {
        return duration;
    }

    public int getQcoCount() {
        return qcos.size();
    }

    public Qco getQco(int index) {
        return (Qco) qcos.get(index);
    }

    public int getCurrentIndex() {
        return current;
    }

    public void setCurrentIndex(int index) {
        current = index;
    }

    public String getState(int index) {
        return (String) states.get(index);
    }

    public void setState(int index, String state) {
        states.set(index, state);
    }

    /**
     * @return how many QCOs are confirmed
     */
    public int getConfirmedCount() {
        int n = 0;
        for (int i = 0; i < states.size(); i++) {
            if (IndexPanel.QCO_STATUS_CONFIRMED.equals(states.get(i))) {
                n++;
            }
        }
        return n;
    }

    public boolean isFinished() {
        return finished;
    }

    public void addRTStatusChangeListener(RTStatusChangeListener l) {
        listeners.add(l);
    }

    public void removeRTStatusChangeListener(RTStatusChangeListener l) {
        listeners.remove(l);
    }

    /**
     * Ends the session once and tells the listeners "finished".
     */
    public void finish() {
        if (finished) {
            return;
        }
        finished = true;
        logger.debug("Session finished");
        Vector copy = new Vector(listeners);
        for (int i = 0; i < copy.size(); i++) {
            ((RTStatusChangeListener) copy.get(i)).rtStatusChanged(FINISHED);
        }
    }
}

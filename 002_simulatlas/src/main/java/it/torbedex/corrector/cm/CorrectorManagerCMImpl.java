package it.torbedex.corrector.cm;

import it.torbedex.corrector.CorrectorManagerException;
import it.torbedex.simulatlas.security.KeyRing;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Corrects a session against its corrector manifest: a QCO scores the manifest's value when the
 * answer in its <tt>.rqco</tt> file is the manifest's answer, else 0.
 */
public class CorrectorManagerCMImpl {

    private static Logger logger = Logger.getLogger(CorrectorManagerCMImpl.class);

    private String smPath;
    private String cmPath;
    private String basePath;
    private String qcoKey;
    private String rqcoKey;
    private String smKey;
    private String cmKey;

    /**
     * @param smPath path of the session manifest
     * @param cmPath path of the corrector manifest
     * @param basePath the test's folder, ending with a separator
     */
    public CorrectorManagerCMImpl(String smPath, String cmPath, String basePath) {
        this.smPath = smPath;
        this.cmPath = cmPath;
        this.basePath = basePath;
    }

    public void setQcoKey(String qcoKey) {
        this.qcoKey = qcoKey;
    }

    public void setRqcoKey(String rqcoKey) {
        this.rqcoKey = rqcoKey;
    }

    public void setSmKey(String smKey) {
        this.smKey = smKey;
    }

    public void setCmKey(String cmKey) {
        this.cmKey = cmKey;
    }

    /**
     * Reads an encrypted XML file.
     * @return its root element
     */
    private static Element read(String path, String key) throws Exception {
        InputStream is = KeyRing.getInstance().decrypt(new FileInputStream(path), key);
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is)
                .getDocumentElement();
        }
        finally {
            is.close();
        }
    }

    /**
     * @return one {@link CorrectorManagerResult} per QCO, in session order
     * @throws CorrectorManagerException when a manifest or a QCO cannot be read or decrypted
     */
    public Collection evaluate() throws CorrectorManagerException {
        Map answers = new HashMap();
        Map values = new HashMap();
        Element root;
        try {
            NodeList cm = read(cmPath, cmKey).getElementsByTagName("qco");
            for (int i = 0; i < cm.getLength(); i++) {
                Element e = (Element) cm.item(i);
                answers.put(e.getAttribute("id"), e.getAttribute("answer"));
                values.put(e.getAttribute("id"), new Integer(e.getAttribute("value")));
            }
            root = read(smPath, smKey);
        }
        catch (Exception e) {
            throw new CorrectorManagerException("Unable to read the manifests", e);
        }
        Vector results = new Vector();
        NodeList qcos = root.getElementsByTagName("qco");
        for (int i = 0; i < qcos.getLength(); i++) {
            String file = ((Element) qcos.item(i)).getAttribute("file");
            String id;
            try {
                id = read(basePath + file, qcoKey).getAttribute("id");
            }
            catch (Exception e) {
                throw new CorrectorManagerException("Unable to read QCO " + file, e);
            }
            Integer max = (Integer) values.get(id);
            int maxValue = max == null ? 0 : max.intValue();
            int value = 0;
            int time = 0;
            File rqco = new File(basePath + id + ".rqco");
            if (rqco.exists()) {
                try {
                    Element r = read(rqco.getPath(), rqcoKey);
                    time = Integer.parseInt(r.getAttribute("time"));
                    if (r.getAttribute("answer").equals(answers.get(id))) {
                        value = maxValue;
                    }
                }
                catch (Exception e) {
                    logger.error("Unreadable result " + rqco + ", counted as wrong", e);
                }
            }
            results.add(new CorrectorManagerResult(i + 1, id, time, value, maxValue));
        }
        return results;
    }
}

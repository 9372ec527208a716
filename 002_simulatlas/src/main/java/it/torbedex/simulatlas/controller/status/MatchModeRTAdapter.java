/*
 * Gives the player its test from the folder in workpath and stores its answers there. The session
 * manifest and each QCO are decrypted with their own KeyRing keys as they are opened. Each saved
 * answer becomes a one-element XML document, written through a stream encrypted with the rqco key,
 * which CorrectorManagerCMImpl later reads back by QCO id.
 */
package it.torbedex.simulatlas.controller.status;

import it.torbedex.player.core.rt.RTAdapter;
import it.torbedex.simulatlas.security.KeyRing;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The player's runtime in match mode: reads the test in the folder that <tt>player.workpath</tt>
 * names and stores each confirmed answer there as an encrypted <tt>&lt;qco id&gt;.rqco</tt>.
 */
public class MatchModeRTAdapter implements RTAdapter {

    private static Logger logger = Logger.getLogger(MatchModeRTAdapter.class);

    /** The test's folder, ending with a separator */
    protected String workpath = System.getProperty("player.workpath");

    public InputStream openSessionManifest() throws IOException {
        return KeyRing.getInstance().decrypt(
                new FileInputStream(workpath + "sessionManifest.xml"),
                KeyRing.getInstance().getSessionManifestKey());
    }

    public InputStream openQco(String file) throws IOException {
        return KeyRing.getInstance().decrypt(new FileInputStream(workpath + file),
                KeyRing.getInstance().getQcoKey());
    }

    public void saveResult(String qcoId, String answer, int seconds) throws IOException {
        logger.debug("saveResult " + qcoId + ": " + answer + ", " + seconds + " s");
        // Opening the FileOutputStream empties any earlier file for this QCO, so a later answer to
        // the same QCO replaces the earlier one.
        OutputStream os = KeyRing.getInstance().encrypt(
                new FileOutputStream(workpath + qcoId + ".rqco"),
                KeyRing.getInstance().getRqcoKey());
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .newDocument();
            // The corrector parses time as an integer and compares answer with the corrector
            // manifest's answer for this id.
            Element rqco = doc.createElement("rqco");
            rqco.setAttribute("id", qcoId);
            rqco.setAttribute("answer", answer);
            rqco.setAttribute("time", String.valueOf(seconds));
            doc.appendChild(rqco);
            TransformerFactory.newInstance().newTransformer()
                .transform(new DOMSource(doc), new StreamResult(os));
        }
        catch (Exception e) {
            // Parser and transformer failures come out as an IOException, the only checked
            // exception the method declares.
            throw new IOException("Unable to write the result of " + qcoId, e);
        }
        finally {
            // Closing in finally ends the encrypted stream even when writing fails. The file then
            // still exists, and the corrector logs it and scores it 0 if it cannot read it.
            os.close();
        }
    }
}

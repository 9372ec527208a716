package it.torbedex.simulatlas.controller.status;

import it.torbedex.simulatlas.model.status.TestItem;

import java.io.File;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the tests of <tt>package.xml</tt> in the package folder and stores their activation
 * codes in it.
 */
public class XmlManager {

    private static Logger logger = Logger.getLogger(XmlManager.class);

    /**
     * @return package.xml in the package folder
     */
    private File file() {
        return new File(System.getProperty("user.dir"), "package.xml");
    }

    private Document read() throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file());
    }

    /**
     * @return the package's tests, a Vector of {@link TestItem}; empty when it cannot be read
     */
    public Vector getTestItems() {
        Vector items = new Vector();
        try {
            NodeList tests = read().getElementsByTagName("test");
            for (int i = 0; i < tests.getLength(); i++) {
                Element t = (Element) tests.item(i);
                items.add(new TestItem(t.getAttribute("id"), t.getAttribute("name"),
                        t.getAttribute("info"), t.getAttribute("upload"),
                        t.getAttribute("root"), t.getAttribute("acode")));
            }
        }
        catch (Exception e) {
            logger.error("Unable to read " + file(), e);
        }
        return items;
    }

    /**
     * Stores the activation code of a test.
     */
    public void setActivationCode(String id, String code) {
        update(id, null, code);
    }

    /**
     * Removes the activation code of a test, when it is the given one.
     */
    public void removeActivationCode(String id, String code) {
        update(id, code, "");
    }

    /**
     * Sets the acode of test id to newCode, when expected is null or is its current code.
     */
    private void update(String id, String expected, String newCode) {
        try {
            Document doc = read();
            NodeList tests = doc.getElementsByTagName("test");
            for (int i = 0; i < tests.getLength(); i++) {
                Element t = (Element) tests.item(i);
                if (t.getAttribute("id").equals(id)
                        && (expected == null || expected.equals(t.getAttribute("acode")))) {
                    t.setAttribute("acode", newCode);
                }
            }
            TransformerFactory.newInstance().newTransformer()
                .transform(new DOMSource(doc), new StreamResult(file()));
        }
        catch (Exception e) {
            logger.error("Unable to update " + file(), e);
        }
    }
}

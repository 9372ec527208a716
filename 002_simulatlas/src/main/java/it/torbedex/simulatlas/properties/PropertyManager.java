package it.torbedex.simulatlas.properties;

import it.torbedex.simulatlas.security.KeyRing;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;

/**
 * Reads the settings of the package manifest, <tt>packageManifest.xml</tt> in the package folder
 * (the working directory), decrypting it with the given key.
 */
public class PropertyManager {

    /** Name of the package manifest */
    public static final String MANIFEST = "packageManifest.xml";

    private static Logger logger = Logger.getLogger(PropertyManager.class);

    /** The manifest, null when it could not be read */
    private Document document;

    private PropertyManager(String key) {
        File file = new File(System.getProperty("user.dir"), MANIFEST);
        try {
            InputStream is = KeyRing.getInstance().decrypt(new FileInputStream(file), key);
            try {
                document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
            }
            finally {
                is.close();
            }
        }
        catch (Exception e) {
            logger.error("Unable to read the package manifest " + file, e);
        }
    }

    /**
     * @param key the package manifest key
     * @return a manager over the package manifest as it is now
     */
    public static PropertyManager getManager(String key) {
        return new PropertyManager(key);
    }

    /**
     * @param xpath the setting, for example <tt>/config/uploader-enabled</tt>
     * @return its text, empty when the setting or the manifest is missing
     */
    public String getPropertyValue(String xpath) {
        if (document == null) {
            return "";
        }
        try {
            return XPathFactory.newInstance().newXPath().evaluate(xpath, document).trim();
        }
        catch (Exception e) {
            logger.error("Unable to read " + xpath, e);
            return "";
        }
    }
}

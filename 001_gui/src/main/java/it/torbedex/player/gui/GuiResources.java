package it.torbedex.player.gui;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

/**
 * This class represents the gui resources object.  This class keeps a single
 * instance that references the resource bundle containing the resources
 * needed by the GUI interface. 
 */
public class GuiResources {
    private static Logger logger = Logger.getLogger(GuiResources.class);
    private static GuiResources objRef;
    private ResourceBundle resources;
    /**
     * Static and shared: the name of the bundle last loaded, used to decide on reload.
     */
    private static String bundle;
    
    /**
     * Constructs a GuiResources object loading the given bundle
     */
    private GuiResources(String bundle) {
        // Set even when loading fails, so a later call with the same name does not retry.
        GuiResources.bundle = bundle;
        try {
            this.resources= ResourceBundle.getBundle(bundle);
            logger.debug("GUIResources initalized");
        } catch(MissingResourceException mre) {
            logger.error("Unable to load resource file", mre);
        }
    }

    /**
     * Retrieves an instance of this class
     * @param bundle the name of the bundle to be loaded 
     * @return the instance of GuiResources
     */
    public static GuiResources getInstance(String bundle) {
        // A different bundle name replaces the single instance. Holders of the old instance keep
        // the old bundle.
        if(objRef == null || !bundle.equals(GuiResources.bundle)) {
            objRef= new GuiResources(bundle);
        }
        
        return objRef;
    }
    
    /**
     * Retrieves a resources represented by given key
     * @param key the resource id
     * @return a <code>String</code> that represent the resource
     */
    public String getResource(String key) {
        // A missing bundle, a missing key or any lookup error gives an empty string and a warning,
        // never an exception.
        try {
            if(resources!=null) return resources.getString(key);
            else {
                logger.warn("Unable to retrieve requested property '" + key + "' in " + bundle);
                return new String();
            }
        } catch(Exception ex) {
            logger.warn("Unable to retrieve requested property '" + key + "' in " + bundle);
            return new String();
        }
    }

}

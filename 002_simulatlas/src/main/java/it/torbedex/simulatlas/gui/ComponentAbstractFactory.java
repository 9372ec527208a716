package it.torbedex.simulatlas.gui;

import it.torbedex.simulatlas.util.factory.PropertiesBasedObjectFactoryException;

import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Makes the {@link ComponentFactory} whose class the properties resource names under
 * {@link #FACTORY_KEY}.
 */
public class ComponentAbstractFactory {

    /** Key of the factory's class name */
    public static final String FACTORY_KEY = "component.factory";

    private static Logger logger = Logger.getLogger(ComponentAbstractFactory.class);

    private static ComponentAbstractFactory instance;

    /** Properties file name */
    protected String propertiesFileName = "/componentfactory.properties";

    /** The factory, once made */
    protected ComponentFactory factory;

    public static synchronized ComponentAbstractFactory getInstance() {
        if (instance == null) {
            instance = new ComponentAbstractFactory();
        }
        return instance;
    }

    /**
     * @return the configured component factory
     * @throws PropertiesBasedObjectFactoryException when the resource cannot be read or the class
     *             cannot be made
     */
    public synchronized ComponentFactory getComponentFactory()
        throws PropertiesBasedObjectFactoryException {
        if (factory == null) {
            try {
                Properties properties = new Properties();
                InputStream is = getClass().getResource(propertiesFileName).openStream();
                try {
                    properties.load(is);
                }
                finally {
                    is.close();
                }
                factory = (ComponentFactory) Class.forName(
                        properties.getProperty(FACTORY_KEY)).newInstance();
            }
            catch (Exception e) {
                logger.error("Unable to create the component factory", e);
                throw new PropertiesBasedObjectFactoryException(
                        "Unable to create the component factory", e);
            }
        }
        return factory;
    }
}

package it.torbedex.simulatlas.util.factory;

/**
 * Thrown when an object named by a properties resource cannot be made.
 */
public class PropertiesBasedObjectFactoryException extends Exception {

    public PropertiesBasedObjectFactoryException(String message, Throwable cause) {
        super(message, cause);
    }
}

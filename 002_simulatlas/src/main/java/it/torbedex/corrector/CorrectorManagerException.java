package it.torbedex.corrector;

/**
 * Thrown when a test cannot be corrected.
 */
public class CorrectorManagerException extends Exception {

    public CorrectorManagerException(String message, Throwable cause) {
        super(message, cause);
    }
}

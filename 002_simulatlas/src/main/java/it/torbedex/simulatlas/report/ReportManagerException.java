package it.torbedex.simulatlas.report;

/**
 * Thrown when reports cannot be read or written.
 */
public class ReportManagerException extends Exception {

    public ReportManagerException(String message, Throwable cause) {
        super(message, cause);
    }
}

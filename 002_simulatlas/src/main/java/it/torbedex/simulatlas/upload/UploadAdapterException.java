package it.torbedex.simulatlas.upload;

/**
 * Thrown when a report cannot be uploaded; the message says why.
 */
public class UploadAdapterException extends Exception {

    public UploadAdapterException(String message) {
        super(message);
    }
}

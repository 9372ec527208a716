package it.torbedex.simulatlas.activation;

/**
 * Thrown when a test cannot be activated.
 */
public class ActivationAdapterException extends Exception {

    public ActivationAdapterException(String message) {
        super(message);
    }

    public ActivationAdapterException(Throwable cause) {
        super(cause);
    }
}

/*
 * Stand-in for the BrowserLauncher library (stubs/browserlauncher).
 */
package edu.stanford.ejalbert.exception;

/**
 * Thrown when a browser cannot be launched.
 */
public class UnsupportedOperatingSystemException extends Exception {

    public UnsupportedOperatingSystemException(String message) {
        super(message);
    }
}

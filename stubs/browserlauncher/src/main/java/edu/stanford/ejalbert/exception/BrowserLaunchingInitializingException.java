/*
 * Stand-in for the BrowserLauncher library (stubs/browserlauncher).
 */
package edu.stanford.ejalbert.exception;

/**
 * Thrown when a browser cannot be launched.
 */
public class BrowserLaunchingInitializingException extends Exception {

    public BrowserLaunchingInitializingException(String message) {
        super(message);
    }
}

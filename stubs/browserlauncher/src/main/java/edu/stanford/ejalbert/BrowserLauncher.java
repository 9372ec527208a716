/*
 * Stand-in for the BrowserLauncher library (stubs/browserlauncher): only the members the program
 * calls. It opens a URL with the command that the BROWSER environment variable names, else
 * xdg-open.
 */
package edu.stanford.ejalbert;

import edu.stanford.ejalbert.exception.BrowserLaunchingInitializingException;
import edu.stanford.ejalbert.exception.UnsupportedOperatingSystemException;

import java.io.IOException;

/**
 * Opens URLs in the system's browser.
 */
public class BrowserLauncher {

    /** The browser command */
    private String command;

    /**
     * @param logger not used
     * @throws BrowserLaunchingInitializingException never, here
     * @throws UnsupportedOperatingSystemException never, here
     */
    public BrowserLauncher(Object logger)
        throws BrowserLaunchingInitializingException, UnsupportedOperatingSystemException {
        command = System.getenv("BROWSER");
        if (command == null || command.length() == 0) {
            command = "xdg-open";
        }
    }

    /**
     * Runs the browser command with the URL as its argument.
     * @param url the URL to open
     * @throws IOException when the command cannot be run
     */
    public void openURLinBrowser(String url) throws IOException {
        new ProcessBuilder(new String[] {command, url}).inheritIO().start();
    }
}

/*
 * Stand-in for the BrowserLauncher library (stubs/browserlauncher): only the members the program
 * calls.
 */
package edu.stanford.ejalbert;

/**
 * Opens one URL with a {@link BrowserLauncher}, on the thread that runs it.
 */
public class BrowserLauncherRunner implements Runnable {

    private BrowserLauncher launcher;
    private String url;

    /**
     * @param launcher the launcher
     * @param url the URL to open
     * @param errorHandler not used: a failure is printed
     */
    public BrowserLauncherRunner(BrowserLauncher launcher, String url, Object errorHandler) {
        this.launcher = launcher;
        this.url = url;
    }

    public void run() {
        try {
            launcher.openURLinBrowser(url);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}

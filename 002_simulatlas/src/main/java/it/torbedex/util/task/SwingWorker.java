package it.torbedex.util.task;

import javax.swing.SwingUtilities;

/**
 * Runs {@link #construct()} on a thread of its own, then {@link #finished()} on the event
 * dispatch thread.
 */
public abstract class SwingWorker {

    /** What construct() returned */
    private Object value;

    /** The worker thread */
    private Thread thread;

    /**
     * The work, done off the event dispatch thread.
     * @return the result, given back by {@link #get()}
     */
    public abstract Object construct();

    /**
     * Called on the event dispatch thread once construct() has returned. Does nothing by default.
     */
    public void finished() {
    }

    /**
     * Waits for the worker to end.
     * @return what construct() returned, null if interrupted
     */
    public Object get() {
        try {
            thread.join();
        }
        catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        return value;
    }

    /**
     * Starts the worker thread.
     */
    public void start() {
        thread = new Thread(new Runnable() {
            public void run() {
                try {
                    value = construct();
                }
                finally {
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            finished();
                        }
                    });
                }
            }
        });
        thread.start();
    }
}

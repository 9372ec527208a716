package it.torbedex.simulatlas.gui;

import java.awt.EventQueue;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;

import org.apache.log4j.Logger;

/**
 * A dialog that shows a text while a task of unknown length runs. The controllers show it from a
 * thread of their own and hide it from their workers: both are done on the event dispatch thread
 * in the order of the calls, so showing a modal one does not block the caller and a hide always
 * follows the show that came before it.
 */
public abstract class IndeterminatedProgressDialog extends JDialog {

    private static Logger logger = Logger.getLogger(IndeterminatedProgressDialog.class);

    public IndeterminatedProgressDialog(Frame parent, boolean modal) {
        super(parent, modal);
    }

    public abstract JButton getCancelButton();

    public abstract void setText(String text);

    /**
     * Runs an action on the event dispatch thread: at once there, else queued, waiting for it
     * when asked to.
     */
    private static void onEventThread(Runnable action, boolean wait) {
        if (EventQueue.isDispatchThread()) {
            action.run();
        }
        else if (!wait) {
            EventQueue.invokeLater(action);
        }
        else {
            try {
                EventQueue.invokeAndWait(action);
            }
            catch (Exception e) {
                logger.error("Unable to change the progress dialog", e);
            }
        }
    }

    public void setVisible(final boolean visible) {
        onEventThread(new Runnable() {
            public void run() {
                IndeterminatedProgressDialog.super.setVisible(visible);
            }
        }, !visible);
    }

    public void dispose() {
        onEventThread(new Runnable() {
            public void run() {
                IndeterminatedProgressDialog.super.dispose();
            }
        }, true);
    }
}

/*
 * Error dialog whose constructor takes the first child of an error-type JOptionPane as its content
 * and places itself at 100, 100. Its setters for buttons, files and messages accept their
 * arguments and change nothing.
 */
package it.torbedex.player.gui.simulatlas;

import it.torbedex.player.gui.ErrorDialog;

import java.awt.Frame;
import java.io.File;

import javax.swing.JOptionPane;

public class SAErrorDialog extends ErrorDialog {

    public SAErrorDialog(Frame parent, boolean modal) {
        super(parent, modal);
        JOptionPane op = new JOptionPane();

        op.setMessageType(JOptionPane.ERROR_MESSAGE);
        // Adding the child to this content pane removes it from the option pane, because an AWT
        // component can have only one parent.
        getContentPane().add(op.getComponent(0));

        this.setLocation(100, 100);
    }

    public void setSaveLogButtonEnabled(boolean enabled) {

    }

    public void setDetailsButtonEnabled(boolean enabled) {

    }

    public void setSelectedFile(final File file) {

    }

    public void setCurrentDirectory(final File file) {

    }

    public void setSourceFile(final File file) {

    }

    public void setMessage(final String msg, final Exception e) {

    }

    public void setMessage(final String msg) {

    }

}

/*
 * Static helpers that show a modal JOptionPane message, titled from GUIResources with
 * "error_title" or "warning_title". Each call blocks until the user closes the dialog.
 */
package it.torbedex.simulatlas.view;

import it.torbedex.simulatlas.gui.GUIResources;

import java.awt.Frame;

import javax.swing.JOptionPane;

/**
 * Plain Swing message dialogs, for when the configured component factory cannot be made.
 */
public class DialogFactory {

    /**
     * Private, so the class is used only through its static methods.
     */
    private DialogFactory() {
    }

    public static void showErrorDialog(Frame parent, String message) {
        JOptionPane.showMessageDialog(parent, message,
                GUIResources.getInstance().getResource("error_title"),
                JOptionPane.ERROR_MESSAGE);
    }

    public static void showWarningDialog(Frame parent, String message) {
        JOptionPane.showMessageDialog(parent, message,
                GUIResources.getInstance().getResource("warning_title"),
                JOptionPane.WARNING_MESSAGE);
    }
}

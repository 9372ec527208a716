package it.torbedex.simulatlas.gui;

import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;

/**
 * A dialog that shows a text while a task of unknown length runs.
 */
public abstract class IndeterminatedProgressDialog extends JDialog {

    public IndeterminatedProgressDialog(Frame parent, boolean modal) {
        super(parent, modal);
    }

    public abstract JButton getCancelButton();

    public abstract void setText(String text);
}

/*
 * Builds a fixed-size dialog with a text label above an indeterminate bar, above a cancel button.
 * The text can be replaced later through setText. The window's close button does nothing, and no
 * listener is attached to the cancel button here, so callers fetch it through getCancelButton and
 * wire it themselves.
 */
package it.torbedex.simulatlas.gui.v1;

import it.torbedex.simulatlas.gui.GUIResources;
import it.torbedex.simulatlas.gui.IndeterminatedProgressDialog;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.WindowConstants;

/**
 * Plain Swing progress dialog: a text, an indeterminate bar and a cancel button.
 */
public class V1IndeterminatedProgressDialog extends IndeterminatedProgressDialog {

    private JLabel label = new JLabel();

    /**
     * The button's label is the "cancel" resource, read once when the dialog is built.
     */
    private JButton cancelButton = new JButton(
            GUIResources.getInstance().getResource("cancel"));

    /**
     * @param parent owner frame
     * @param modal whether the dialog is modal
     * @param text the text shown
     */
    public V1IndeterminatedProgressDialog(Frame parent, boolean modal, String text) {
        super(parent, modal);
        // Clicking the window's close button leaves the dialog open.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        JProgressBar bar = new JProgressBar();
        bar.setIndeterminate(true);
        JPanel panel = new JPanel(new BorderLayout(0, 10));
        panel.setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));
        panel.add(label, BorderLayout.NORTH);
        panel.add(bar, BorderLayout.CENTER);
        panel.add(cancelButton, BorderLayout.SOUTH);
        getContentPane().add(panel);
        // setText runs after the label is in the panel; it only changes the label's text.
        setText(text);
        // The size is fixed rather than packed, so a long text may not fit; centring comes after
        // sizing so that it uses this size.
        setSize(320, 130);
        setLocationRelativeTo(parent);
    }

    public JButton getCancelButton() {
        return cancelButton;
    }

    public void setText(String text) {
        label.setText(text);
    }
}

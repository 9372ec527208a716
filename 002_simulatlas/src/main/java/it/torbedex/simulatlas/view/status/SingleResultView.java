package it.torbedex.simulatlas.view.status;

import it.torbedex.simulatlas.gui.GUIResources;
import it.torbedex.simulatlas.view.GenericView;

import java.awt.Frame;

import javax.swing.JOptionPane;

/**
 * Shows, over the player, whether a single answer is right or wrong. Modal.
 */
public class SingleResultView extends GenericView {

    private Frame parent;

    /**
     * @param parent the player's window
     */
    public SingleResultView(Frame parent) {
        this.parent = parent;
    }

    /**
     * Shows the outcome and waits for the user to close it.
     * @param right whether the answer is right
     */
    public void show(boolean right) {
        String message = GUIResources.getInstance().getResource(
                right ? "single_right" : "single_wrong");
        JOptionPane pane = new JOptionPane(message, right
                ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.ERROR_MESSAGE);
        visualComponent = pane.createDialog(parent,
                GUIResources.getInstance().getResource("valutation"));
        show();
        dispose();
    }
}

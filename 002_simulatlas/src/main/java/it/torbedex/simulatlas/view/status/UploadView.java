/*
 * Builds a non-modal dialog that asks whether to upload the pending reports now or later, and
 * hands the choice to an UploadController. setParent and setController must be called before show.
 * The buttons call executeUpload or cancelUpload, and the window's close box is disabled, so a
 * button is the only way to answer.
 */
package it.torbedex.simulatlas.view.status;

import it.torbedex.player.gui.GuiResources;
import it.torbedex.simulatlas.controller.status.UploadController;
import it.torbedex.simulatlas.gui.GUIResources;
import it.torbedex.simulatlas.view.GenericView;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * Offers the pending reports for upload: "upload now" or "later". Not modal.
 */
public class UploadView extends GenericView {

    /**
     * Must be set before either button is pressed, because both listeners call it.
     */
    private UploadController controller;

    private Frame parent;

    public void setController(UploadController controller) {
        this.controller = controller;
    }

    public void setParent(Frame parent) {
        this.parent = parent;
    }

    /**
     * Builds and shows the dialog; returns at once.
     */
    public void show() {
        GuiResources res = GUIResources.getInstance();
        // The false makes the dialog non-modal, so show returns at once instead of waiting for an
        // answer.
        final JDialog dialog = new JDialog(parent, res.getResource("upload_title"), false);
        // Ignoring the close box forces the user to answer with one of the two buttons.
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        JButton now = new JButton(res.getResource("upload_now"));
        now.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                controller.executeUpload();
            }
        });
        JButton later = new JButton(res.getResource("upload_later"));
        later.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                controller.cancelUpload();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout());
        buttons.add(now);
        buttons.add(later);
        JPanel panel = new JPanel(new BorderLayout(0, 15));
        panel.setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));
        panel.add(new JLabel(res.getResource("upload_question")), BorderLayout.CENTER);
        panel.add(buttons, BorderLayout.SOUTH);
        dialog.getContentPane().add(panel);
        // Sizes the dialog to its contents before it is centred on the parent.
        dialog.pack();
        dialog.setLocationRelativeTo(parent);
        // Stored in the inherited field, so GenericView's show and dispose act on this dialog.
        visualComponent = dialog;
        // This show overrides GenericView's, so calling show() here would recurse; super.show
        // makes the dialog visible.
        super.show();
    }
}

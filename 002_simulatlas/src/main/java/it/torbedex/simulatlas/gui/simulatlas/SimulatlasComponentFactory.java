/*
 * Supplies the program's Swing pieces in one look. Images come from the v1 image folder on the
 * classpath. Scroll bars, confirm buttons and smoothed labels come from the player's SA classes,
 * while the progress dialog, border panel and result cells use the v1 classes. Tables get a
 * first-column renderer whose font is read from GUIResources. Error and warning dialogs differ
 * only in their title resource, and both go through showOkDialog.
 */
package it.torbedex.simulatlas.gui.simulatlas;

import it.torbedex.player.gui.simulatlas.SAConfirmButton;
import it.torbedex.player.gui.simulatlas.SAFont;
import it.torbedex.player.gui.simulatlas.SAScrollBarUI;
import it.torbedex.player.gui.simulatlas.SASmoothedJLabel;
import it.torbedex.simulatlas.gui.AlignableTableCellRenderer;
import it.torbedex.simulatlas.gui.BorderPanel;
import it.torbedex.simulatlas.gui.ComponentFactory;
import it.torbedex.simulatlas.gui.GUIResources;
import it.torbedex.simulatlas.gui.IndeterminatedProgressDialog;
import it.torbedex.simulatlas.gui.v1.V1BorderPanel;
import it.torbedex.simulatlas.gui.v1.V1IndeterminatedProgressDialog;
import it.torbedex.simulatlas.gui.v1.V1ResultTableCellRenderer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.plaf.basic.BasicScrollBarUI;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * The program's components in the "simulatlas" look: the player's SA parts where they fit, the
 * v1 parts otherwise.
 */
public class SimulatlasComponentFactory implements ComponentFactory {

    /** Folder of the v1 images */
    private static final String V1_IMAGES = "/it/torbedex/simulatlas/gui/v1/images/";

    /**
     * The path starts with a slash, so Class.getResource resolves it from the classpath root
     * rather than from this class's package.
     */
    private static Image loadImage(String name) {
        return new ImageIcon(SimulatlasComponentFactory.class.getResource(V1_IMAGES + name))
            .getImage();
    }

    public IndeterminatedProgressDialog createIndeterminatedProgressDialog(Frame parent,
            boolean modal, String text) {
        return new V1IndeterminatedProgressDialog(parent, modal, text);
    }

    public Image createGlobalResultViewBkgImage() {
        return loadImage("v1GlobalResultDialog.jpg");
    }

    public Image createCorrectAnswerImage() {
        return loadImage("v1CorrectAnswer.png");
    }

    public Image createWrongAnswerImage() {
        return loadImage("v1WrongAnswer.png");
    }

    public BasicScrollBarUI createScrollbarUI() {
        return new SAScrollBarUI();
    }

    public JButton createConfirmButton(String type) {
        return new SAConfirmButton(type);
    }

    public JTable createTable(TableModel model) {
        JTable table = new JTable(model);
        AlignableTableCellRenderer renderer = new AlignableTableCellRenderer();
        // The font name, style and size are three GUIResources strings that createFont parses, so
        // style and size must hold integers.
        renderer.setFont(createFont(GUIResources.getInstance().getResource("table.font"),
                GUIResources.getInstance().getResource("table.style"),
                GUIResources.getInstance().getResource("table.size")));
        // Only column 0 gets this renderer and the other columns keep the JTable defaults; the
        // model must have at least one column, or getColumn(0) throws.
        table.getColumnModel().getColumn(0).setCellRenderer(renderer);
        // Reads the colour through getTableBkgColor, so that method is the one place that sets the
        // table background.
        table.setBackground(getTableBkgColor());
        table.setShowGrid(false);
        return table;
    }

    public BorderPanel createBorderPanel() {
        return new V1BorderPanel();
    }

    public JLabel createSmoothedJLabel() {
        return new SASmoothedJLabel();
    }

    public JLabel createSmoothedJLabel(String text) {
        return new SASmoothedJLabel(text);
    }

    public JTextArea createSmoothedJTextArea() {
        return new JTextArea() {
            // Turns on antialiasing before super.paint so that everything this call draws is
            // smoothed; the cast needs the Graphics to be a Graphics2D.
            public void paint(Graphics g) {
                ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paint(g);
            }
        };
    }

    public Color getTableBkgColor() {
        // A new Color (RGB 232, 236, 244) is made on every call, and createTable uses the same
        // value.
        return new Color(232, 236, 244);
    }

    public TableCellRenderer getResultTableCellRenderer() {
        return new V1ResultTableCellRenderer();
    }

    public Font createFont(String font, String style, String size) {
        // Integer.parseInt throws NumberFormatException for a null or non-numeric style or size,
        // for example "12px".
        return SAFont.createFont(font, Integer.parseInt(style), Integer.parseInt(size));
    }

    public void showErrorDialog(Frame parent, String message) {
        // The title comes from the "error_title" resource, and the message is shown as given.
        showOkDialog(parent, GUIResources.getInstance().getResource("error_title"), message);
    }

    public void showWarningDialog(Frame parent, String message) {
        showOkDialog(parent, GUIResources.getInstance().getResource("warning_title"), message);
    }

    /**
     * Shows the player's SA OK dialog with a title and a message, and waits for it to close.
     */
    private void showOkDialog(Frame parent, String title, String message) {
        // The dialog's content pane must hold a JOptionPane as its first component, because the
        // message is set on it by casting.
        JDialog dialog = it.torbedex.player.gui.ComponentFactory.getFactory("simulatlas")
            .getOkDialog(parent);
        ((JOptionPane) dialog.getContentPane().getComponent(0)).setMessage(message);
        dialog.setTitle(title);
        // pack runs after the message is set, so the dialog is sized to the new text.
        dialog.pack();
        // Centring comes after pack because setLocationRelativeTo uses the dialog's final size.
        dialog.setLocationRelativeTo(parent);
        dialog.setVisible(true);
        dialog.dispose();
    }
}

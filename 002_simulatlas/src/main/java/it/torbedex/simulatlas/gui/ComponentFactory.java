package it.torbedex.simulatlas.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.plaf.basic.BasicScrollBarUI;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * The program's graphic components and dialogs in one look; {@link ComponentAbstractFactory}
 * makes the configured one.
 */
public interface ComponentFactory {

    IndeterminatedProgressDialog createIndeterminatedProgressDialog(Frame parent,
            boolean modal, String text);

    Image createGlobalResultViewBkgImage();

    Image createCorrectAnswerImage();

    Image createWrongAnswerImage();

    BasicScrollBarUI createScrollbarUI();

    /**
     * @param type the shadow type, for example "BACK_SHADOW"
     */
    JButton createConfirmButton(String type);

    /**
     * @return a table whose column 0 has an {@link AlignableTableCellRenderer}
     */
    JTable createTable(TableModel model);

    BorderPanel createBorderPanel();

    JLabel createSmoothedJLabel();

    JLabel createSmoothedJLabel(String text);

    JTextArea createSmoothedJTextArea();

    Color getTableBkgColor();

    TableCellRenderer getResultTableCellRenderer();

    /**
     * @param font the font resource path
     * @param style the style number, as in {@link Font}
     * @param size the size
     */
    Font createFont(String font, String style, String size);

    void showErrorDialog(Frame parent, String message);

    void showWarningDialog(Frame parent, String message);
}

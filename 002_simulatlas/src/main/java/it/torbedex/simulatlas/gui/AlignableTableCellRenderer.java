package it.torbedex.simulatlas.gui;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * A table cell renderer whose horizontal alignment can be set.
 */
public class AlignableTableCellRenderer extends DefaultTableCellRenderer {

    /**
     * @param alignment a SwingConstants alignment, for example SwingConstants.LEFT
     */
    public void setAlignment(int alignment) {
        setHorizontalAlignment(alignment);
    }
}

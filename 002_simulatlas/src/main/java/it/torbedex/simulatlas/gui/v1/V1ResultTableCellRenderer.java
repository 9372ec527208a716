/*
 * Renders result cells centred, showing an Icon value as an image without text and any other value
 * as text without an icon.
 */
package it.torbedex.simulatlas.gui.v1;

import javax.swing.Icon;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws a result cell: its icon, centred, with no text.
 */
public class V1ResultTableCellRenderer extends DefaultTableCellRenderer {

    public V1ResultTableCellRenderer() {
        setHorizontalAlignment(SwingConstants.CENTER);
    }

    protected void setValue(Object value) {
        if (value instanceof Icon) {
            setIcon((Icon) value);
            setText("");
        }
        else {
            // The renderer is reused for every cell, so the icon of a previous cell must be
            // cleared here.
            setIcon(null);
            super.setValue(value);
        }
    }
}

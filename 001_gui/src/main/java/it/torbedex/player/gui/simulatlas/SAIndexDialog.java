/*
 * Fills the IndexDialog contract with no behaviour of its own: the constructor passes null to the
 * parent, and item, status, selection and action calls do nothing. The selected index always reads
 * 0, and isChanged always returns false.
 */
package it.torbedex.player.gui.simulatlas;

import it.torbedex.player.gui.IndexDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * represent the index dialog
 * 
 *  
 */
public class SAIndexDialog extends IndexDialog implements ActionListener {
    
    public SAIndexDialog() {
        super(null);
    }
    
    public void setSelectedItemIndex(int index) {
    }

    public int getSelectedItemIndex() {
        return 0;
    }

    public void setItemStatus(int number, String status) {
    }

    public void addItem(int number, String text, String status) {
    }

    public boolean isChanged() {
        return false;
    }

    public void actionPerformed(ActionEvent e) {
    }

}

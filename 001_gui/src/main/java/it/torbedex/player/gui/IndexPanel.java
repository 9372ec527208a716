package it.torbedex.player.gui;

import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * Panel listing QCOs by zero-based index, each with a title and a status string. Its index button
 * notifies the registered action listeners.
 */
public abstract class IndexPanel extends JPanel {
    
    /**
     * Status values are plain strings. Nothing here checks that callers pass one of these
     * constants; acceptance is left to subclasses. The values match IndexDialog's constants
     * exactly.
     */
    public static final String QCO_STATUS_NOT_ATTEMPTED = "not attempted";
	public static final String QCO_STATUS_ATTEMPTED = "attempted";
	public static final String QCO_STATUS_COMPLETED = "completed";
    public static final String QCO_STATUS_CONFIRMED = "confirmed";
	public static final String QCO_STATUS_FAILED = "failed";
	public static final String QCO_STATUS_BROWSED = "browsed";
	public static final String QCO_STATUS_SKIPPED = "skipped";

    
    /**
     * Sets the current view on the QCO identified by the specified <code>QCO_index</code>.
     * @param qco_index The index of the current QCO, where the first is identified by index 0.
     */
    public abstract void setSelectedItemIndex (int qco_index);
    
    /**
     * @return the selected item index
     */
    public abstract int getSelectedItemIndex ();
    
    /**
     * Sets the current <code>QCO_status</code> of the QCO identified by the specified <code>QCO_index</code>.
     * @param qco_index The index of the current QCO, where the first is identified by index 0.
     * @param qco_status The String value, among the defined constants of this class, 
     * representing the specified status.
     */
    public abstract void setItemStatus (int qco_index, String qco_status);
    
    /**
     * Adds an item at the given index and with the specified name.
     * @param qco_index The index of the QCO, where the first is identified by index 0.
     * @param qco_title The title of the QCO
     * @param qco_status The status of the QCO
     */
    public abstract void addItem (int qco_index, String qco_title, String qco_status);
  
    /***
     * 
     * @return the index button of the panel
     */
    public abstract IndexButton getIndexButton();
    
    /**
     * Adds an action listener to the index panel, used to handle the events when the user
     * presses the index button
     * @param l the action listener
     */
    public abstract void addActionListener(ActionListener l);
    
    /**
     * Removes an action listener from the index panel
     * @param l the action listener
     */
    public abstract void removeActionListener(ActionListener l);

}

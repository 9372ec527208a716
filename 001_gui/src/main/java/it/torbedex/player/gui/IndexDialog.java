package it.torbedex.player.gui;

import java.awt.Frame;
import java.awt.HeadlessException;

import javax.swing.JDialog;

/**
 * Dialog form of the QCO index. It uses the same zero-based indices and status strings as
 * IndexPanel.
 */
public abstract class IndexDialog extends JDialog {
    
    /**
     * Same string values as IndexPanel's constants, so either set can be passed to either class.
     */
    public static final String QCO_STATUS_NOT_ATTEMPTED = "not attempted";
	public static final String QCO_STATUS_ATTEMPTED = "attempted";
	public static final String QCO_STATUS_COMPLETED = "completed";
    public static final String QCO_STATUS_CONFIRMED = "confirmed";
	public static final String QCO_STATUS_FAILED = "failed";
	public static final String QCO_STATUS_BROWSED = "browsed";
	public static final String QCO_STATUS_SKIPPED = "skipped";
    
    /**
     * JDialog throws HeadlessException when no display is available.
     */
    public IndexDialog(Frame f) throws HeadlessException {
        super(f);
    }
    
    /**
     * Sets the current view on the QCO identified by the specified <code>QCO_index</code>.
     * @param qco_index The index of the current QCO, where the first is identified by index 0.
     */
    public abstract void setSelectedItemIndex (int qco_index);
    
    public abstract int getSelectedItemIndex ();
    
    /**
     * Sets the current <code>QCO_status</code> of the QCO identified by the specified <code>QCO_index</code>.
     * @param qco_index The index of the current QCO, where the first is identified by index 0.
     * @param qco_status The String value, among the defined constants of this class, 
     * representing the specified status.
     * @see IndexPanel
     */
    public abstract void setItemStatus (int qco_index, java.lang.String qco_status);
    
    public abstract void addItem (int qco_index, java.lang.String qco_title, java.lang.String qco_status);
    
    public abstract boolean isChanged();
 
}

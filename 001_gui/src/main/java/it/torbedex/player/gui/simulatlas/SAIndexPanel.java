package it.torbedex.player.gui.simulatlas;

import it.torbedex.player.gui.IndexButton;
import it.torbedex.player.gui.IndexPanel;
import it.torbedex.player.gui.Util;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

/**
 * Strip of numbered radio buttons, one per item, placed left to right with absolute bounds.
 * Callers address items by a 1-based number, while m_vector and m_selectedQCONumber are 0-based.
 */
public class SAIndexPanel extends IndexPanel implements ActionListener {
	
	ButtonGroup buttonGroup = new ButtonGroup();

	//images with squares
	private ImageIcon m_notAttempted;
	private ImageIcon m_attempted;
	private ImageIcon m_browsed;
	private ImageIcon m_completed;
	private ImageIcon m_confirmed;
	private ImageIcon m_failed;
	
	private ImageIcon m_selectedNotAttempted;
	private ImageIcon m_selectedAttempted;
	private ImageIcon m_selectedBrowsed;
	private ImageIcon m_selectedCompleted;
	private ImageIcon m_selectedConfirmed;
	private ImageIcon m_selectedFailed;
	
	private ImageIcon m_rollOver;
	
	//the actual selected question note that 0 is the first
	private int m_selectedQCONumber = 0;
	
	//the spacing from question to question
	private int m_spacing = 170;
	
	//the vector of Item, storing the createdItems
	private Vector m_vector = new Vector();
	
	private SAIndexButton _indexButton = new SAIndexButton();
		 
	/**
	 * Constructor
	 */
	public SAIndexPanel() {
		// Negative y raises the strip 15 px above its parent's top edge. Buttons sit at y=23
		// inside it, so they show at y=8 in the parent.
		this.setBounds(227,-15,1000,55);
		
		try {
			// If layout setup fails, the stack trace is printed and construction continues, so
			// images are still loaded.
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}		
		
		//setup the images
		this.setupImages();
	}
	
	/**
	 * Add and item to the index panel
	 * @param number 
	 */
	public void addItem(int number, String text, String status){
		
		// Each button is 24 px wide, and the next x advances by 23 px. With spacing starting at
		// 170, items 1, 2 and 3 sit at x=170, 193 and 216, so neighbours overlap by one pixel.
		JRadioButton rb = new JRadioButton();
		JLabel qco = new SASmoothedJLabel(""+number); //basic style for this label
		
		try {
			qco.setFont(SAFont.createFont("/it/torbedex/player/gui/simulatlas/fonts/BabelSans.ttf", Font.BOLD,14));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Null layout keeps the number label at its fixed bounds over the button's square icon.
		rb.setLayout(null);
		
		qco.setHorizontalAlignment(SwingConstants.CENTER);
		qco.setBounds(4,0,24,24);
		qco.setForeground(Color.WHITE);
		rb.add(qco);
		
		rb.setOpaque(false);
		// The action command carries the item number, and listeners receive it unchanged.
		rb.setActionCommand(""+number);
		rb.addActionListener(this);
		rb.setToolTipText(""+number+" - "+text);
		rb.setBounds(m_spacing,23,24,38);
		rb.setCursor(new Cursor(Cursor.HAND_CURSOR));

		m_spacing = m_spacing + 23;
		
		buttonGroup.add(rb);
		m_vector.add(rb);
		this.add(rb, null);
		
		// This must follow m_vector.add, because the lookup uses number-1. Items therefore have to
		// be added in order 1, 2, 3…, otherwise the status lands on another button or the lookup
		// throws. An unknown status throws after the button has already been added.
		this.setItemStatus(number,status);
	}
	
	/**
	 * Select the item with the specified number
	 * @param number the item number, starting from 1
	 */
	public void setSelectedItemIndex(int number){		
		// number is 1-based. A value of 0, or one above the item count, makes Vector.get throw.
		JRadioButton rb = (JRadioButton)m_vector.get(number-1);
		m_selectedQCONumber = number-1;
		rb.setSelected(true);		
	}
	
	/**
	 * Set the status of the choosen item
	 * @param QCONumber - the item number, starting from 1
	 * @param status - the status to be shown:browsed, attempted, confirmed, completed, failed, not attempted, skipped
	 */
	public void setItemStatus(int QCONumber, String status){
		// Status strings are matched case-sensitively, and a null status throws
		// NullPointerException. "skipped" leaves whatever icons the button already has.
		JRadioButton rb = (JRadioButton)m_vector.get(QCONumber-1);
				
		if (status.equals("browsed")){
			rb.setIcon(m_browsed);			
			rb.setSelectedIcon(m_selectedBrowsed);
		}else if (status.equals("confirmed")){
			rb.setIcon(m_confirmed);			
			rb.setSelectedIcon(m_selectedConfirmed);
		}else if(status.equals("attempted")){
			rb.setIcon(m_attempted);
			rb.setSelectedIcon(m_selectedAttempted);
		}else if(status.equals("completed")){
			rb.setIcon(m_completed);
			rb.setSelectedIcon(m_selectedCompleted);
		}else if(status.equals("failed")){
			rb.setIcon(m_failed);
			rb.setSelectedIcon(m_selectedFailed);
			rb.setToolTipText("TODO - Failed");
		}else if(status.equals("not attempted")){
			rb.setIcon(m_notAttempted);
			rb.setSelectedIcon(m_selectedNotAttempted);
	    }else if(status.equals("skipped")) {
	    	// skipped items keep their current icons
	    }else {
			throw new IllegalArgumentException("Not known status");
		}
	}
	
	/**
	 * Setup the images for rollover mouse etc etc from file
	 *
	 */
	private void setupImages(){
		// Attempted, not attempted, browsed and completed share one image, and their selected
		// forms share another. Only failed and confirmed look different.
		m_attempted = Util.loadIcon("/it/torbedex/player/gui/simulatlas/img/quadratino_bianco.png");
		m_notAttempted = Util.loadIcon("/it/torbedex/player/gui/simulatlas/img/quadratino_bianco.png");
		m_browsed = Util.loadIcon("/it/torbedex/player/gui/simulatlas/img/quadratino_bianco.png");
		m_completed = Util.loadIcon("/it/torbedex/player/gui/simulatlas/img/quadratino_bianco.png");
		m_failed = Util.loadIcon("/it/torbedex/player/gui/simulatlas/img/quadratino_rosso.png");
		m_confirmed = Util.loadIcon("/it/torbedex/player/gui/simulatlas/img/quadratino_verde.png");
		
		m_selectedAttempted = Util.loadIcon("/it/torbedex/player/gui/simulatlas/img/quadratino_blu.png");
		m_selectedNotAttempted = Util.loadIcon("/it/torbedex/player/gui/simulatlas/img/quadratino_blu.png");
		m_selectedBrowsed = Util.loadIcon("/it/torbedex/player/gui/simulatlas/img/quadratino_blu.png");
		m_selectedCompleted = Util.loadIcon("/it/torbedex/player/gui/simulatlas/img/quadratino_blu.png");
		m_selectedFailed = Util.loadIcon("/it/torbedex/player/gui/simulatlas/img/quadratino_rosso.png");
		m_selectedConfirmed = Util.loadIcon("/it/torbedex/player/gui/simulatlas/img/quadratino_verde.png");				
	}
			
	/**
	 * ActionListener implementation
	 */
	public void actionPerformed(ActionEvent e) {
       
		// An enabled panel selects the clicked item, whose number is the action command, and
		// forwards the event; a disabled one reselects the stored index.
		if (isEnabled()){ //if and only if the panel is enabled i can set the new selected question number		
			//follows the update of this choosen qco
			this.setSelectedItemIndex(Integer.parseInt(e.getActionCommand()));
		
			//raise the event
			this.fireActionPerformed(e);
		}else{ //not so i must not store this new value
			this.setSelectedItemIndex(this.getSelectedItemIndex() + 1);
		}
	}
	
	/************************************/
	//BELOW THE CODE FOR ACTION LISTENER//
	/************************************/

	/**
	 * Adds a listener for actions that the user intiates.
	 */
	public void addActionListener( ActionListener l ) {
		// ActionListener.class is the key in listenerList, so add, remove and fire must all use
		// it.
		listenerList.add(ActionListener.class, l);	
	}

	/**
	 * Removes an ActionListener from this panel.
	 */
	public void removeActionListener( ActionListener l ) {
		listenerList.remove(ActionListener.class, l);
	}
	
	/**
	 * Get the selected question index
	 * @return selected question index
	 */
	public int getSelectedItemIndex(){
		return m_selectedQCONumber;
	}
	
	
	/**
	 * 
	 * Fire the action performed event
	 *
	 */
	private void fireActionPerformed(ActionEvent e){
		Object[] listeners = listenerList.getListenerList ();
		ActionEvent e2=null;
		// listenerList holds (class, listener) pairs, hence the step of 2 starting from the end.
		// Listeners added last are notified first.
		for (int i = listeners.length-2; i>=0; i-=2) {
		 if (listeners[i]==ActionListener.class){
		  // One event, with this panel as source, is built only when the first matching listener
		  // is found and is then shared by all listeners.
		  if (e2 == null) {
			String actionCommand = e.getActionCommand();      
			e2 = new ActionEvent(this,ActionEvent.ACTION_PERFORMED,actionCommand,e.getWhen(),e.getModifiers());
		  }
		((ActionListener)listeners[i+1]).actionPerformed(e2);
		 }
		}
	}
	
	
	/* (non-Javadoc)
	 * @see it.torbedex.player.gui.IndexPanel#getIndexButton()
	 */
	public IndexButton getIndexButton() {
		return _indexButton;
	}

	/**
	 * Null layout, so every child must be given explicit bounds.
	 */
	private void jbInit() throws Exception {
		this.setPreferredSize(new Dimension(600, 20));
		this.setLayout(null);
		this.setOpaque(false);
		this.add(_indexButton, null);
	}

}

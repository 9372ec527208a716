/*
 * Shows a fixed 300 by 120 loading dialog with a localized message above an animated progress
 * image, on a panel that paints a background image. The constructor builds the components, sizes
 * and places the window, then fills in the text; start and stop only toggle visibility. Close
 * requests from the window go to a method that does nothing, so the dialog is hidden only through
 * stop or setVisible.
 */
package it.torbedex.player.gui.simulatlas;

import it.torbedex.player.gui.GuiResources;
import it.torbedex.player.gui.LoadingAnimation;
import it.torbedex.player.gui.LoadingDialog;
import it.torbedex.player.gui.Util;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SALoadingDialog extends LoadingDialog
{   
    private JButton cancelJBtn;
    private JLabel text;
    private JLabel progressbar = new JLabel();
    
    private static final String INDET = "/it/torbedex/player/gui/simulatlas/img/caricamento.gif";
    private static final String BKG = "/it/torbedex/player/gui/simulatlas/img/sfondo.jpg";
    
    private GuiResources res;
    
    /**
     * Background image
     */
    Image bkgImage = Util.loadIcon(BKG).getImage();
    /**
     * Draws the background image at the origin; the constructor makes this panel non-opaque so the
     * default background fill is skipped.
     */
    private JPanel bkgPanel = new JPanel() {
    	public void paintComponent(Graphics g) {
    		super.paintComponent(g);
    		   		
    		if (bkgImage != null) g.drawImage(bkgImage,0,0,null);
    	}
    };

    /** Constructor */
    public SALoadingDialog(Frame parent, boolean modal) {
    	super(parent, modal);
    	this.res = GuiResources.getInstance("it.torbedex.player.gui.simulatlas.simulatlas_messages");
    	// text must exist before initComponents, which sets its font and adds it to the panel;
    	// swapping the order throws a NullPointerException.
    	this.text = new SASmoothedJLabel();
    	ImageIcon progressImg = Util.loadIcon(INDET);
    	this.progressbar.setIcon(progressImg);
    	   
        initComponents();
        this.setSize(300,120);
        // Together with the window listener, this keeps the title-bar close button from hiding the
        // dialog.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        this.bkgPanel.setOpaque(false);
        
        Dimension sc = Toolkit.getDefaultToolkit().getScreenSize();
        // Centred horizontally for the 300-pixel width and placed 185 pixels below the vertical
        // centre; on a 1024 by 768 screen the corner lands at 362, 569.
        this.setLocation(sc.width/2-150,sc.height/2+185);
        this.getContentPane().setLayout(new BorderLayout());
        this.getContentPane().add(bkgPanel, BorderLayout.CENTER);
        
        this.text.setText(res.getResource("loading"));
        
		this.setResizable(false); 
    }

    private void initComponents() {
    	       
        this.cancelJBtn = new JButton();
        
        // Rows: message at gridy 0, progress animation at 1, the hidden cancel button at 2; the
        // bottom insets of 10 space the first two.
        this.bkgPanel.setLayout(new GridBagLayout());

        this.addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });
               
        try {
			this.text.setFont(SAFont.createFont("/it/torbedex/player/gui/simulatlas/fonts/arial.ttf",Font.BOLD,16));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
			
		java.awt.GridBagConstraints gridBagConstraints;
        
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 10, 0);
        this.bkgPanel.add(this.text, gridBagConstraints);

        this.cancelJBtn.setText("Annulla");
        this.cancelJBtn.setVisible(false);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        this.bkgPanel.add(this.cancelJBtn, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 10, 0);
        this.bkgPanel.add(this.progressbar, gridBagConstraints);

        this.repaint();

    }

    /** Ignores close requests, so the user cannot close the dialog */
    final void closeDialog(java.awt.event.WindowEvent evt) {
    }
    
    /** Makes the dialog shown */
    public void start() {
    	// For a modal dialog this call blocks until the dialog is hidden, so stop has to be called
    	// from the event thread or another thread.
    	this.setVisible(true);
    }

    /** Makes the dialog hidden */
    public void stop() {
    	this.setVisible(false);
    }
    
	/* (non-Javadoc)
	 * @see it.torbedex.player.gui.LoadingDialog#getLoadingAnimation()
	 */
	public LoadingAnimation getLoadingAnimation() {
		return null;
	}
}

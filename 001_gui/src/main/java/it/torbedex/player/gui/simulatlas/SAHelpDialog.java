package it.torbedex.player.gui.simulatlas;

import it.torbedex.player.gui.GuiResources;
import it.torbedex.player.gui.HelpDialog;
import it.torbedex.player.gui.Util;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.plaf.basic.BasicScrollBarUI;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

/**
 * represent the help dialog for the simulatlas project
 * 
 *  
 */
public class SAHelpDialog extends HelpDialog {
    
    /** holds the background image for the help dialog panel */
    Image m_backgroudImage;
    
    /** holds the url to the path for the help index file */
    private static final String HELP_INDEX_PATH = "/it/torbedex/player/gui/simulatlas/res/help/index.html";
    
    /** normal close button */
    private JButton jButton1;

    /** editor pane showing the help pages */
    private JEditorPane jEditorPane1;

    /** panel containing the scroll pane */
    private JPanel jPanel2;

    /** panel with background image */
    private JPanel jPanel4;

    /** scrollPane to put the panet into */
    private JScrollPane jScrollPane1;
    
    /** ui of the vertical scroll bar */
    private BasicScrollBarUI scrollBarUI;
    
    /** resources manager*/
	private GuiResources res = GuiResources.getInstance("it.torbedex.player.gui.simulatlas.simulatlas_messages");

    /** Creates new form HelpDialog */
    public SAHelpDialog(Frame parent, boolean modal) {
        // initComponents runs first so the fields it creates exist before the page loads; setSize
        // then overrides the packed size with 804x600.
        super(parent, modal);
        initComponents();
        setSize(804, 600);
        setLocation(100, 100);

        // create image for background
        ImageIcon ii = Util.loadIcon(SAImages.HELP_PANEL_BACKGROUND);
        // Assigned only after initComponents has built the header panel, which reads this image
        // each time it paints.
        m_backgroudImage = ii.getImage();

        URL url = null;
        // load html text 
        try {

			// If the resource is absent, url is null and setPage throws into the catch below,
			// leaving the pane empty.
			url = getClass().getResource(HELP_INDEX_PATH);
            
            jEditorPane1.setContentType("text/html; charset=UTF-8");
            // The listener is attached before the first page loads, so links on the index page are
            // followed too.
            jEditorPane1.addHyperlinkListener(createHyperLinkListener());
            jEditorPane1.setPage(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * <b>createHyperLinkListener</b> hyperlink listener that follows the links inside the help pages,
     * including links targeting html frames
     * 
     * @return the listener for the help editor pane
     */
    public HyperlinkListener createHyperLinkListener() {
        
        // Only ACTIVATED events (clicks) are followed; entered and exited events are ignored.
        return new HyperlinkListener() {
            
            public void hyperlinkUpdate(HyperlinkEvent e) {
                
                if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {

                    // Frame-targeted links go to the HTMLDocument, so only the target frame
                    // reloads, not the whole pane.
                    if (e instanceof HTMLFrameHyperlinkEvent) {
                        
                        // propagate message to correct frame
                        ((HTMLDocument) jEditorPane1.getDocument())
                                .processHTMLFrameHyperlinkEvent((HTMLFrameHyperlinkEvent) e);
                        
                    } else { // get the page and paint
                        try {
                            // If a link fails to load, the error is printed and the current page
                            // stays shown.
                            jEditorPane1.setPage(e.getURL());
                        } catch (IOException ioe) {
                            ioe.printStackTrace();
                        }
                    }
                }
                
            }
        };
    }
    
    // <editor-fold defaultstate="collapsed" desc=" Generated Code <JavaCode>
    private void initComponents() // GEN-BEGIN:initComponents
    {
        
        jPanel2 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jEditorPane1 = new JEditorPane();
        jButton1 = new SAConfirmButton();
        jPanel4 = new JPanel() {
            
            // The superclass paints first and the image is then drawn on top, unscaled, at the
            // panel origin.
            public void paintComponent(Graphics g) {
                
                super.paintComponent(g);
                g.drawImage(m_backgroudImage, 0, 0, this);
                
            }
        };
        
        // The close box does nothing by itself; the window listener below calls closeDialog
        // instead.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle(res.getResource("help"));
        setName("HelpDialog"); // NOI18N
        setResizable(false);
        addWindowListener(new WindowAdapter() {
            
            public void windowClosing(WindowEvent evt) {
                
                closeDialog(evt);
            }
            
        });
        
        // The custom scroll bar UI is set on a new bar that replaces the pane's default vertical
        // bar.
        scrollBarUI = new SAScrollBarUI();
        JScrollBar scrollBar = new JScrollBar();
        scrollBar.setUI(scrollBarUI);
        jScrollPane1.setVerticalScrollBar(scrollBar);

        jPanel2.setLayout(new BorderLayout());
        jPanel2.setOpaque(false);
        jScrollPane1.setBorder(null);
        jEditorPane1.setBorder(null);
        jEditorPane1.setEditable(false);
        jScrollPane1.setViewportView(jEditorPane1);

        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        jPanel2.add(jButton1, BorderLayout.SOUTH);
        jButton1.setText(res.getResource("close"));
        jButton1.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent evt) {
                
                jButton1ActionPerformed(evt);
            }
            
        });
        
        getContentPane().add(jPanel2, BorderLayout.CENTER);
        // The header is 800 wide and 76 high by preference, four pixels narrower than the 804
        // dialog width.
        jPanel4.setPreferredSize(new Dimension(800, 76));
        getContentPane().add(jPanel4, BorderLayout.NORTH);
        pack();
    }
    
    private void jButton1ActionPerformed(ActionEvent evt) {
        dispose();
        
    }
    
    /** Closes the dialog */
    final void closeDialog(WindowEvent evt) {
        setVisible(false);
        dispose();
    }
    
    public static void main(String args[]) {
        // The owner is a new JFrame that is never shown; because the dialog is modal, show()
        // blocks until it closes.
        new SAHelpDialog(new JFrame(), true).show();
    }

}

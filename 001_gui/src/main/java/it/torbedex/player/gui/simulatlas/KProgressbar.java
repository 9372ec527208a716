package it.torbedex.player.gui.simulatlas;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

	/**
 * <p>Title: KProgressbar</p>
 * <p>Description: Progress bar graphic component</p>
 */
	public class KProgressbar	extends JPanel
	{
	    /** Width of progress bar graphic component. */
	    private int PROGRESSBAR_WIDTH;
	
	    /** Height of progress bar graphic component. */
	    private int PROGRESSBAR_HEIGHT;
	
	
		/** Width of micro position markers. */
		private int DX_SX_WIDTH;
	
		/** Width of micro middle transition marker. */
		private int TRANSITION_WIDTH;
	
		/** Static width center of micro transition marker. */
		private int TRANSITION_MIDDLE_POINT;
	    
	    /** Width of center micro position transaparent marker. */
	    private int CENTER_WIDTH;
		
		/** Right micro transition marker. */
		private final static String	DX_FULL = "/it/torbedex/player/gui/simulatlas/img/v1ProgressBar_RF.png";

		/** Contains relative void micro transition marker. */
		private final static String	DX_VOID ="/it/torbedex/player/gui/simulatlas/img/v1ProgressBar_RV.png";
	
		/** Left micro transition marker. */
		private final static String	SX_FULL = "/it/torbedex/player/gui/simulatlas/img/v1ProgressBar_LF.png";
	
		/** Contains relative void micro transition marker. */
		private final static String	SX_VOID ="/it/torbedex/player/gui/simulatlas/img/v1ProgressBar_LV.png";
	
		/** Static middle fill micro transition marker. */
		private final static String	CENTER_FULL = "/it/torbedex/player/gui/simulatlas/img/v1ProgressBar_CF.png";
	
		/** Contains relative void middle micro transition marker. */
		private final static String	CENTER_VOID = "/it/torbedex/player/gui/simulatlas/img/v1ProgressBar_CV.png";
	
		/** Left transition marker. */
		private final static String	SX_TRANSITION = "/it/torbedex/player/gui/simulatlas/img/v1ProgressBar_RT.png";
	
		/** Right transition marker. */
		private final static String	DX_TRANSITION = "/it/torbedex/player/gui/simulatlas/img/v1ProgressBar_RT.png";
	    
	    /** Total step cursor. */
	    private int total = 0;
	    
	    /** Current step cursor. */
	    private int confirmed = 0;
	    
	    private Image dxFull, dxVoid, sxFull, sxVoid;
	    
	    private BufferedImage centerFull, centerVoid;
	    
	    private Image sxTransition, dxTransition;
	    
	    /** Left position icon. */
	    private JLabel sx = new JLabel();
	
		/** Right position icon. */
		private JLabel dx = new JLabel();
	
	    /** Center0 component. */
	    private JLabel center1 = new JLabel();
		
		/** Center1 component. */
		private JLabel center2 = new JLabel();
	    
	    /** Center2 component. */
	    private JLabel center3 = new JLabel();
	
	    /** Center3 component. */
	    private JLabel center_internal = new JLabel();
	    
	    /** LEFT part of center4 component. */
	    private JLabel center_external_sx = new JLabel();
	    
	    /** RIGHT part of center4 component. */
	    private JLabel center_external_dx = new JLabel();
	    
	    private int direction = 1;
	    
	    /** left gradient margin */
	    private int begin;
	    
	    /** right gradient margin */
	    private int end;
	    
	    
	    /**
	     * Creates the progress bar and loads its images.
	     *
	     * @param width Progress bar width
	     */
	    public KProgressbar(int width) {
	        super();
	        // This width is the whole bar; setCurrent fits the two end caps and the centre pieces
	        // inside it.
	        PROGRESSBAR_WIDTH = width;
	        
	        //Recupero l'altezza della progress bar
	        Image tempImage;
	        tempImage = new ImageIcon(KProgressbar.class.getResource(SX_FULL)).getImage();
	        // ImageIcon waits until the image has loaded, so the size read here is already known.
	        // Every label is later sized to this height.
	        PROGRESSBAR_HEIGHT = tempImage.getHeight(null);
	        
	        //Recupero la larghezza delle transizioni laterali
	        tempImage = new ImageIcon(KProgressbar.class.getResource(SX_FULL)).getImage();
	        DX_SX_WIDTH = tempImage.getWidth(null);
	        
	        //Recupero la larghezza della transizione centrale
	        tempImage = new ImageIcon(KProgressbar.class.getResource(SX_TRANSITION)).getImage();
	        TRANSITION_WIDTH = tempImage.getWidth(null);
	        TRANSITION_MIDDLE_POINT = TRANSITION_WIDTH % 2;
	        
	        //Recupero la larghezza del tasto centrale
	        tempImage = new ImageIcon(KProgressbar.class.getResource(CENTER_FULL)).getImage();
	        CENTER_WIDTH = tempImage.getWidth(null);
	        
	        //Recupero i vari componenti
	        dxFull = new ImageIcon(KProgressbar.class.getResource(DX_FULL)).getImage();
	        dxVoid = new ImageIcon(KProgressbar.class.getResource(DX_VOID)).getImage();
	        sxFull = new ImageIcon(KProgressbar.class.getResource(SX_FULL)).getImage();
	        sxVoid = new ImageIcon(KProgressbar.class.getResource(SX_VOID)).getImage();
	
	        //Creo un image esteso per la CENTER_VOID
	        Image centerVoidImg = new ImageIcon(KProgressbar.class.getResource(CENTER_VOID)).getImage();
	        // Draws the centre image into an ABGR buffer, stretched to the bar height, so the
	        // alpha is kept. It is a BufferedImage because extendImage scales it with
	        // AffineTransformOp.
	        centerVoid = new BufferedImage(CENTER_WIDTH,PROGRESSBAR_HEIGHT,BufferedImage.TYPE_4BYTE_ABGR);
	        Graphics gCenterVoid = centerVoid.createGraphics();
	        gCenterVoid.drawImage(centerVoidImg, 0, 0, CENTER_WIDTH,PROGRESSBAR_HEIGHT,  null, null);
	        gCenterVoid.dispose();
	
	        //Creo un image esteso per la CENTER_FULL
	        Image centerFullImg = new ImageIcon(KProgressbar.class.getResource(CENTER_FULL)).getImage();
	        centerFull = new BufferedImage(CENTER_WIDTH,PROGRESSBAR_HEIGHT,BufferedImage.TYPE_4BYTE_ABGR);
	        Graphics gCenterFull = centerFull.createGraphics();
	        gCenterFull.drawImage(centerFullImg, 0, 0, CENTER_WIDTH,PROGRESSBAR_HEIGHT,  null, null);
	        gCenterFull.dispose();
	        
	        dxTransition = new ImageIcon(KProgressbar.class.getResource(DX_TRANSITION)).getImage();
	        
	        // With no layout manager, each child is placed only by the setBounds calls in
	        // setCurrent. Until setCurrent runs, the labels have zero size and nothing shows.
	        setLayout(null);
	        
	        // Labels and panel are not opaque, so the parent shows through the transparent parts
	        // of the PNGs.
	        sx.setOpaque(false);
	        dx.setOpaque(false);
	
	        center1.setOpaque(false);
	        center2.setOpaque(false);
	        center3.setOpaque(false);
	        center_internal.setOpaque(false);
	        center_external_dx.setOpaque(false);
	        center_external_sx.setOpaque(false);
	        
	        setOpaque(false);
	
	
	        //Aggiungo tutti i componenti al conteiner principale
	        add(sx);
	        add(dx);
	        
	        add(center1);
	        add(center2);
	        add(center3);
	        add(center_internal);
	        add(center_external_sx);
	        add(center_external_dx);        
	    }
	
	
	    /**
	     * @param toExtend Image to resize.
	     * @param imageWidth Image width.
	     * @param imageHeight Image height.
	     * @param extendedWidth Resize width dimension.
	     * @param extendedHeight Resize height dimension.
	     * @return Resized image.
	     */
	    private BufferedImage extendImage(BufferedImage toExtend, int imageWidth, int imageHeight, int extendedWidth, int extendedHeight){
	    	
	    	BufferedImage toDisplay = toExtend;
	    	
	    	// Scales only when the target is at least as large in both directions; otherwise the
	    	// input comes back unchanged.
	    	if (imageWidth <= extendedWidth && imageHeight <= extendedHeight) {
	        	
	        	AffineTransform resizeDefinition =AffineTransform.getScaleInstance((double) extendedWidth/imageWidth,(double) extendedHeight/imageHeight);
	        	
	        	AffineTransformOp resizer = new AffineTransformOp(resizeDefinition, AffineTransformOp.TYPE_BILINEAR);
	    		
	    		// A null destination makes the op create a new image, so the shared centerFull and
	    		// centerVoid stay unchanged.
	    		toDisplay = resizer.filter(toExtend, null);
	    	}
	        
	        return toDisplay;
	    }
	
	
	    /**
	     * @param total KProgressbar total grade.
	     */
	    public void setTotal(int total){
	        // Nothing is redrawn here; the new total is used on the next setCurrent call.
	        this.total=total;
	    }
	    
	    
	    /**
	     * @param confirmed KProgressbar current grade.
	     */
	    public void setCurrent(int confirmed){
	        
	        // assumo total>confirmed
	        this.confirmed=confirmed;
	        
	        // The branch order decides the cases. confirmed <= 0 is always empty and confirmed >=
	        // total is always full. With total 2, confirmed 1 takes the "== 1" branch and not the
	        // "total-1" one. The proportional branch runs only when 1 < confirmed < total-1, so
	        // total must be at least 4.
	        int extendedWidth=0;
	        
	        //Maschero e rendo visibile le varie parti
	        if (confirmed <= 0){
	            // The centre fill spans the gap between the two caps, e.g. width 300 with 10-pixel
	            // caps gives 280.
	            extendedWidth = PROGRESSBAR_WIDTH-DX_SX_WIDTH-DX_SX_WIDTH;
	            
				sx.setBounds(0,0,DX_SX_WIDTH,PROGRESSBAR_HEIGHT);
				sx.setIcon(new ImageIcon(sxVoid));
				
				dx.setBounds(PROGRESSBAR_WIDTH-DX_SX_WIDTH,0,DX_SX_WIDTH,PROGRESSBAR_HEIGHT);
				dx.setIcon(new ImageIcon(dxVoid));
				
				center1.setBounds(DX_SX_WIDTH,0,extendedWidth,PROGRESSBAR_HEIGHT);
				center1.setIcon(new ImageIcon(extendImage(centerVoid, CENTER_WIDTH, PROGRESSBAR_HEIGHT, extendedWidth, PROGRESSBAR_HEIGHT)));
				
				// Labels are reused between calls, so pieces not needed now get zero bounds to
				// hide what an earlier call showed.
				center2.setBounds(0, 0, 0, 0);
				center3.setBounds(0, 0, 0, 0);
	        }
	        else if (confirmed >= total){
	            extendedWidth = PROGRESSBAR_WIDTH-DX_SX_WIDTH-DX_SX_WIDTH;
	            
				sx.setBounds(0,0,DX_SX_WIDTH,PROGRESSBAR_HEIGHT);
				sx.setIcon(new ImageIcon(sxFull));
				
				dx.setBounds(PROGRESSBAR_WIDTH-DX_SX_WIDTH,0,DX_SX_WIDTH,PROGRESSBAR_HEIGHT);
				dx.setIcon(new ImageIcon(dxFull));
				
				center1.setBounds(DX_SX_WIDTH,0,extendedWidth,PROGRESSBAR_HEIGHT);
				center1.setIcon(new ImageIcon(extendImage(centerFull, CENTER_WIDTH, PROGRESSBAR_HEIGHT, extendedWidth, PROGRESSBAR_HEIGHT)));
				
				center2.setBounds(0, 0, 0, 0);
				center3.setBounds(0, 0, 0, 0);
	        }
	        else if (confirmed == 1){
	
	            // The transition sits just after the left cap, and the rest of the gap is left
	            // void.
	            extendedWidth = PROGRESSBAR_WIDTH-DX_SX_WIDTH-DX_SX_WIDTH-TRANSITION_WIDTH;
	            
				sx.setBounds(0, 0, DX_SX_WIDTH, PROGRESSBAR_HEIGHT);
				sx.setIcon(new ImageIcon(sxFull));
				
				dx.setBounds(PROGRESSBAR_WIDTH-DX_SX_WIDTH,0,DX_SX_WIDTH,PROGRESSBAR_HEIGHT);
				dx.setIcon(new ImageIcon(dxVoid));
				
				center1.setBounds(DX_SX_WIDTH,0,TRANSITION_WIDTH,PROGRESSBAR_HEIGHT);
				center1.setIcon(new ImageIcon(dxTransition));
				
				center2.setBounds(DX_SX_WIDTH+TRANSITION_WIDTH,0,extendedWidth,PROGRESSBAR_HEIGHT);
				center2.setIcon(new ImageIcon(extendImage(centerVoid, CENTER_WIDTH, PROGRESSBAR_HEIGHT, extendedWidth, PROGRESSBAR_HEIGHT)));
				
				center3.setBounds(0, 0, 0, 0);
	        }
	        else if (confirmed == total-1){
				// Mirrors the "== 1" case: the fill comes first and the transition sits just
				// before the right cap.
				extendedWidth = PROGRESSBAR_WIDTH-DX_SX_WIDTH-DX_SX_WIDTH-TRANSITION_WIDTH;
				
				sx.setBounds(0,0,DX_SX_WIDTH,PROGRESSBAR_HEIGHT);
				sx.setIcon(new ImageIcon(sxFull));
				
				dx.setBounds(PROGRESSBAR_WIDTH-DX_SX_WIDTH,0,DX_SX_WIDTH,PROGRESSBAR_HEIGHT);
				dx.setIcon(new ImageIcon(dxVoid));
				
				center1.setBounds(DX_SX_WIDTH,0,extendedWidth,PROGRESSBAR_HEIGHT);
				center1.setIcon(new ImageIcon(extendImage(centerFull, CENTER_WIDTH, PROGRESSBAR_HEIGHT, extendedWidth, PROGRESSBAR_HEIGHT)));
				
				center2.setBounds(extendedWidth+DX_SX_WIDTH,0,TRANSITION_WIDTH,PROGRESSBAR_HEIGHT);
				center2.setIcon(new ImageIcon(dxTransition));
				
				center3.setBounds(0, 0, 0, 0);
	        }
	        else{
	            // The float cast keeps the division from being integer division, which would give
	            // 0. Example: 3 of 10 with width 300 and 10-pixel caps gives 280 * 0.3 = 84.
	            double fact = (float) confirmed/total;
	            double medium = (PROGRESSBAR_WIDTH-DX_SX_WIDTH-DX_SX_WIDTH)*fact;
				
				// medium is cast to int before TRANSITION_MIDDLE_POINT (0 or 1) is subtracted.
				// This local end hides the field of the same name.
				int end = (int) medium-TRANSITION_MIDDLE_POINT;// nella posizione luminosa il centro e' spostato
				
				sx.setBounds(0,0,DX_SX_WIDTH,PROGRESSBAR_HEIGHT);
				sx.setIcon(new ImageIcon(sxFull));
				
				dx.setBounds(PROGRESSBAR_WIDTH-DX_SX_WIDTH,0,DX_SX_WIDTH,PROGRESSBAR_HEIGHT);
				dx.setIcon(new ImageIcon(dxVoid));
				
				center1.setBounds(DX_SX_WIDTH,0,end,PROGRESSBAR_HEIGHT);
				center1.setIcon(new ImageIcon(extendImage(centerFull, CENTER_WIDTH, PROGRESSBAR_HEIGHT, end, PROGRESSBAR_HEIGHT)));
				
				center2.setBounds(end+DX_SX_WIDTH,0,TRANSITION_WIDTH,PROGRESSBAR_HEIGHT);
				center2.setIcon(new ImageIcon(dxTransition));
				
				center3.setBounds(end+DX_SX_WIDTH+TRANSITION_WIDTH,0,PROGRESSBAR_WIDTH-end-DX_SX_WIDTH-DX_SX_WIDTH-TRANSITION_WIDTH,PROGRESSBAR_HEIGHT);
				center3.setIcon(new ImageIcon(extendImage(centerVoid, CENTER_WIDTH, PROGRESSBAR_HEIGHT, PROGRESSBAR_WIDTH-end-DX_SX_WIDTH-DX_SX_WIDTH-TRANSITION_WIDTH, PROGRESSBAR_HEIGHT)));
				
	        }
	        
	        // These three labels always get zero bounds here.
	        center_internal.setBounds(0, 0, 0, 0);
	        center_external_sx.setBounds(0, 0, 0, 0);
	        center_external_dx.setBounds(0, 0, 0, 0);
		
	        // Bounds and icons have changed, so the panel is repainted.
	        repaint();
	    }
	    
	
	    /**
	     * @param g Graphics component.
	     */
	    public void paintComponent(Graphics g){
	    	super.paintComponent(g);
	    }
	
	}

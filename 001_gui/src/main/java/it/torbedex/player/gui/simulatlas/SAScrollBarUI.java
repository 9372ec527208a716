/*
 * Restyles the basic scroll bar with fixed grey thumb and track colours, and uses image-based
 * arrow buttons for both ends.
 */
package it.torbedex.player.gui.simulatlas;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * SA scrollbar UI implementation
 */
public class SAScrollBarUI extends BasicScrollBarUI{

    @Override
    public void configureScrollBarColors(){
        // The defaults are loaded first, so the grey values assigned next replace them.
        super.configureScrollBarColors();
        this.thumbColor = new Color(195, 194, 194);
        this.thumbHighlightColor = new Color(220, 220, 220);
        this.thumbDarkShadowColor = new Color(155, 153, 153);
        this.trackColor = new Color(214, 214, 214);
        this.trackHighlightColor = new Color(195, 194, 194);
    }

    @Override
    protected JButton createDecreaseButton(int orientation) {
        return new SAScrollButtonUp();
    }

    @Override
    protected JButton createIncreaseButton(int orientation) {
        return new SAScrollButtonDown();
    }

}

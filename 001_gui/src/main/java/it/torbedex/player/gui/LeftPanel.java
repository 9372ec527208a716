/*
 * Panel contract exposing its previous-item button and current-number label.
 */
package it.torbedex.player.gui;

import javax.swing.JPanel;

public abstract class LeftPanel extends JPanel {
    public abstract PrevButton getPrevButton();
    public abstract CurrentQCONumberLabel getCurrentQCONumberLabel();
}

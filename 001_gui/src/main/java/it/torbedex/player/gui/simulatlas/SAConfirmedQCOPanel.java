/*
 * Shows a localized caption followed by confirmed/total counts in one smoothed label inside a
 * transparent panel at a fixed position. Each setter updates one counter and rebuilds the whole
 * text from both counters, so the setters can be called in any order.
 */
package it.torbedex.player.gui.simulatlas;

import it.torbedex.player.gui.ConfirmedQCOPanel;
import it.torbedex.player.gui.GuiResources;

import java.awt.Font;

import javax.swing.JLabel;

/**
 * Classe utilizzata per l'implementazione grafica del componente
 * {@link it.torbedex.player.gui.simulatlas.SAConfirmedQCOPanel 
 * SAConfirmedQCOPanel}.
 * 
 * @see it.torbedex.player.gui.ConfirmedQCOPanel
 */
public class SAConfirmedQCOPanel extends ConfirmedQCOPanel {

    /**
     * Both counters start at 0, so the label reads the caption, two spaces, then 0/0 until a
     * setter runs.
     */
    private int total = 0;

    private int current = 0;

    private JLabel label;

    private GuiResources res;

    /**
     * Costruisce un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAConfirmedQCOPanel 
     * SAConfirmedQCOPanel}.
     */
    public SAConfirmedQCOPanel() {

        super();
        res = GuiResources
                .getInstance(SAComponentFactory.propertiesFile);
        
        label = new SASmoothedJLabel();
        try {
            label.setFont(SAFont.createFont(
                    SAComponentFactory.FONT_BABEL_PATH, Font.BOLD, 16));
        } catch (Exception e) {

            e.printStackTrace();
        }

        final StringBuffer sb = new StringBuffer();
        sb.append(res.getResource("confirmed_label")).append("  ");
        sb.append(current).append("/").append(total);
        label.setText(sb.toString());

        // With no layout manager, both the label and the panel need explicit bounds to appear.
        label.setBounds(0, 0, 300, 20);
        setBounds(281, 10, 120, 20);
        setLayout(null);
        add(label);
        // Both the label and the panel are transparent, so whatever lies behind them shows
        // through.
        label.setOpaque(false);
        setOpaque(false);

        setVisible(true);
    }

    /**
     * @see it.torbedex.player.gui.ConfirmedQCOPanel#setQCOCount(int).
     */
    public void setQCOCount(final int number) {
        // Example: setConfirmedQCOCount(12) followed by setQCOCount(30) gives the caption, two
        // spaces and 12/30.
        total = number;
        final StringBuffer sb = new StringBuffer();
        sb.append(res.getResource("confirmed_label")).append("  ");
        sb.append(current).append("/").append(total);
        label.setText(sb.toString());

    }

    /**
     * @see it.torbedex.player.gui.ConfirmedQCOPanel#setConfirmedQCOCount(int).
     */
    public void setConfirmedQCOCount(final int number) {
        current = number;
        final StringBuffer sb = new StringBuffer();
        sb.append(res.getResource("confirmed_label")).append("  ");
        sb.append(current).append("/").append(total);
        label.setText(sb.toString());

    }

}

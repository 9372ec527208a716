/*
 * Panel holding one smoothed label for the remaining time. The constructor reads the system
 * property player.timer.enabled. If it is true, in any case, the label gets a bold 16-point font
 * and the caption followed by the empty time, and the panel sits at x 322. Any other value, or no
 * property, leaves the label empty with no custom font and puts the panel at x 314. setTime stores
 * the value and rewrites the caption followed by the time.
 */
package it.torbedex.player.gui.simulatlas;

import it.torbedex.player.gui.DigitalClock;
import it.torbedex.player.gui.GuiResources;

import java.awt.Font;

import javax.swing.JLabel;

/**
 * Classe utilizzata per l'implementazione grafica del componente
 * {@link it.torbedex.player.gui.simulatlas.SADigitalClock SADigitalClock}.
 * 
 * @see javax.swing.JLabel
 * @see it.torbedex.player.gui.DigitalClock
 */
public class SADigitalClock extends DigitalClock {

    /**
     * Starts empty, so the enabled clock shows only the caption and three spaces until setTime is
     * called.
     */
    private String time = new String();

    private JLabel label;

    private GuiResources res;

    /**
     * Costruisce un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SADigitalClock SADigitalClock}.
     */
    public SADigitalClock() {

        super();
        res = GuiResources
                .getInstance(SAComponentFactory.propertiesFile);

        label = new SASmoothedJLabel();
        
        if (System.getProperty("player.timer.enabled", "false")
                .equalsIgnoreCase("true")) {
            
            try {
                label.setFont(SAFont.createFont(
                        SAComponentFactory.FONT_BABEL_PATH, Font.BOLD, 16));
            } catch (Exception e) {
                e.printStackTrace();
            }

            label.setText(res.getResource("remaining_time") + "   " + time);
            label.setBounds(0, 0, 300, 20);
            setBounds(322, 48, 508, 20);
            setLayout(null);
            add(label);
            label.setOpaque(false);
            setOpaque(false);

            setVisible(true);

        } else {
            label.setText("");
            label.setBounds(0, 0, 300, 20);
            setBounds(314, 48, 508, 20);
            setLayout(null);
            add(label);
            label.setOpaque(false);
            setOpaque(false);

            setVisible(true);
        }
    }

    /**
     * @see it.torbedex.player.gui.DigitalClock#setTime(java.lang.String).
     */
    public void setTime(final String timeValue) {
        time = timeValue;
        
        // This runs whatever the property said, so after setTime the caption also appears when the
        // timer is disabled, in the label's inherited font.
        label.setText(res.getResource("remaining_time") + "   " + time);

    }

}

package it.torbedex.player.gui.simulatlas;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.border.EmptyBorder;

/**
 * SA scroll button down
 */
public class SAScrollButtonDown extends JButton {

    /**
     * Button normal state
     */
    private static final String BUTTON_N = "/it/torbedex/player/gui/simulatlas/img/v1ScrollDownN.png";

    /**
     * Button pressed state
     */
    private static final String BUTTON_P = "/it/torbedex/player/gui/simulatlas/img/v1ScrollDownP.png";

    /**
     * Create the SA scroll button down
     */
    public SAScrollButtonDown() {

        // set icons
        setIcon(new ImageIcon(SANextButton.class.getResource(BUTTON_N)));
        // Image paths are absolute, so looking them up through SANextButton finds them from the
        // classpath root no matter which class asks.
        setPressedIcon(new ImageIcon(SANextButton.class.getResource(BUTTON_P)));

        // set transparent content area
        setContentAreaFilled(false);

        // remove the border
        setBorder(new EmptyBorder(0, 0, 0, 0));

        // no painted border
        setBorderPainted(false);

    }
}

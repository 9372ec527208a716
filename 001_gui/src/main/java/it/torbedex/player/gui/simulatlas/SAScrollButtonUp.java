package it.torbedex.player.gui.simulatlas;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.border.EmptyBorder;

/**
 * SA scroll button up
 */
public class SAScrollButtonUp extends JButton {

    /**
     * Button normal state
     */
    private static final String BUTTON_N = "/it/torbedex/player/gui/simulatlas/img/v1ScrollUpN.png";

    /**
     * Button pressed state
     */
    private static final String BUTTON_P = "/it/torbedex/player/gui/simulatlas/img/v1ScrollUpP.png";

    /**
     * Create the SA scroll button up
     */
    public SAScrollButtonUp() {

        // set icons
        setIcon(new ImageIcon(SANextButton.class.getResource(BUTTON_N)));
        // Absolute paths make the lookup through SANextButton independent of that class's package;
        // each path must point to an image file present on the classpath.
        setPressedIcon(new ImageIcon(SANextButton.class.getResource(BUTTON_P)));

        // set transparent content area
        setContentAreaFilled(false);

        // remove the border
        setBorder(new EmptyBorder(0, 0, 0, 0));

        // no painted border
        setBorderPainted(false);

    }
}

package it.torbedex.simulatlas.gui;

import it.torbedex.player.gui.GuiResources;

/**
 * The program's messages: the player's {@link GuiResources} over the program's own bundle.
 */
public class GUIResources {

    /** The program's message bundle */
    public static final String BUNDLE = "it.torbedex.simulatlas.gui.messages";

    private GUIResources() {
    }

    /**
     * @return the resources of the program's bundle
     */
    public static GuiResources getInstance() {
        return GuiResources.getInstance(BUNDLE);
    }
}

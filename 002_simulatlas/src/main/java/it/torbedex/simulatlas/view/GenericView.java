package it.torbedex.simulatlas.view;

import java.awt.Window;

/**
 * A view shown in one window, its visual component.
 */
public abstract class GenericView {

    /** The window of the view, set by the view when it builds it */
    protected Window visualComponent;

    /**
     * Shows the view's window.
     */
    public void show() {
        visualComponent.setVisible(true);
    }

    /**
     * Closes the view's window, when it has one.
     */
    public void dispose() {
        if (visualComponent != null) {
            visualComponent.dispose();
        }
    }
}

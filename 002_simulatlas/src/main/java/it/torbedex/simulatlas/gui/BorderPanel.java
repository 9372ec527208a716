package it.torbedex.simulatlas.gui;

import java.awt.Component;

import javax.swing.JPanel;

/**
 * A panel with a border around one central component.
 */
public abstract class BorderPanel extends JPanel {

    public abstract void addCentralComponent(Component component);
}

package it.torbedex.simulatlas.gui.v1;

import it.torbedex.simulatlas.gui.BorderPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;

/**
 * Plain Swing border panel: a gray line around the central component.
 */
public class V1BorderPanel extends BorderPanel {

    public V1BorderPanel() {
        super();
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createLineBorder(Color.GRAY));
    }

    public void addCentralComponent(Component component) {
        add(component, BorderLayout.CENTER);
    }
}

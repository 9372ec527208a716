/*
 * Abstract image button used as the index button by the factory and IndexPanel.
 */
package it.torbedex.player.gui;

public abstract class IndexButton extends ImageButton {
     
}

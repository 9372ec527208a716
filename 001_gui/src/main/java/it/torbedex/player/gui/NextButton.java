/*
 * Abstract image button that RightPanel exposes for moving to the next item.
 */
package it.torbedex.player.gui;

public abstract class NextButton extends ImageButton {
    
}

/*
 * Image button with no members of its own, served by the factory and RightPanel.
 */
package it.torbedex.player.gui;

public class ConfirmButton extends ImageButton {
	
}

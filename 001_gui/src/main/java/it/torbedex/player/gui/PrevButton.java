/*
 * Image button with no members of its own, exposed by LeftPanel for going back.
 */
package it.torbedex.player.gui;

public class PrevButton extends ImageButton {
    
}

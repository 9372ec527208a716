/*
 * Concrete modal-capable dialog with no content of its own, handed out when a session is blocked.
 */
package it.torbedex.player.gui;

import java.awt.Frame;

import javax.swing.JDialog;

public class SessionBlockedDialog extends JDialog {
    public SessionBlockedDialog (Frame f, boolean modal) {
        super (f, modal);
    }
}

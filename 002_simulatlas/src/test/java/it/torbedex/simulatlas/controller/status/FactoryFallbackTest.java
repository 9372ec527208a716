/*
 * Checks where the controllers' dialogs come from. With the configured factory, UploadController's
 * error dialog uses SAConfirmButton. The test then uses reflection to give the
 * ComponentAbstractFactory singleton a missing properties file. After that, the factory fails,
 * PlayerController falls back to V1IndeterminatedProgressDialog, and the error dialog shows a
 * plain "OK" button.
 */
package it.torbedex.simulatlas.controller.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import it.torbedex.player.gui.simulatlas.SAConfirmButton;
import it.torbedex.simulatlas.gui.ComponentAbstractFactory;
import it.torbedex.simulatlas.gui.v1.V1IndeterminatedProgressDialog;
import it.torbedex.simulatlas.gui.simulatlas.SimulatlasComponentFactory;
import it.torbedex.simulatlas.model.status.PlayerModel;
import it.torbedex.simulatlas.util.factory.PropertiesBasedObjectFactoryException;
import it.torbedex.simulatlas.view.status.UploadView;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

import org.junit.Test;

/**
 * The controllers' dialogs come from the configured component factory, and their own fallbacks
 * work when it cannot be made.
 */
public class FactoryFallbackTest {

    /** Shows the controller's error dialog and returns the button that closes it */
    private static AbstractButton errorDialogButton(final UploadController uc, String message)
        throws Exception {
        // The dialog is modal and would block the calling thread, so it is opened on a thread of
        // its own.
        new Thread(new Runnable() {
            public void run() {
                uc.showErrorDialog("Messaggio di prova");
            }
        }).start();
        // Polls up to 200 times at 50 ms, about ten seconds, for a showing JDialog that holds the
        // text.
        for (int t = 0; t < 200; t++) {
            Window[] windows = Window.getWindows();
            for (int i = 0; i < windows.length; i++) {
                if (windows[i] instanceof JDialog && windows[i].isShowing()
                        && contains(windows[i], message)) {
                    return button(windows[i]);
                }
            }
            Thread.sleep(50);
        }
        // fail throws; the return only satisfies the compiler.
        fail("no dialog");
        return null;
    }

    /**
     * A depth-first search for a JLabel or text component whose text equals the given text
     * exactly.
     */
    private static boolean contains(Container c, String text) {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if ((children[i] instanceof JLabel && text.equals(((JLabel) children[i]).getText()))
                    || (children[i] instanceof JTextComponent
                        && text.equals(((JTextComponent) children[i]).getText()))
                    || (children[i] instanceof Container
                        && contains((Container) children[i], text))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first button in depth-first order, or null when there is none.
     */
    private static AbstractButton button(Container c) {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof AbstractButton) {
                return (AbstractButton) children[i];
            }
            // A subtree with no button is skipped, and the loop moves on to the next child.
            if (children[i] instanceof Container && button((Container) children[i]) != null) {
                return button((Container) children[i]);
            }
        }
        return null;
    }

    @Test
    public void dialogsComeFromTheFactoryOrTheFallbacks() throws Exception {
        ComponentAbstractFactory caf = ComponentAbstractFactory.getInstance();
        assertTrue(caf.getComponentFactory() instanceof SimulatlasComponentFactory);
        UploadController uc = new UploadController(new UploadView(), new PlayerModel(null));
        AbstractButton ok = errorDialogButton(uc, "Messaggio di prova");
        assertTrue(ok instanceof SAConfirmButton);
        // Clicking the button closes the modal dialog and lets its thread finish.
        ok.doClick();

        // Both the file name and the built factory are reset, so that getComponentFactory, called
        // next, must fail.
        Field name = ComponentAbstractFactory.class.getDeclaredField("propertiesFileName");
        name.setAccessible(true);
        name.set(caf, "/no-such.properties");
        Field made = ComponentAbstractFactory.class.getDeclaredField("factory");
        made.setAccessible(true);
        made.set(caf, null);
        try {
            caf.getComponentFactory();
            fail("the factory cannot be made");
        }
        catch (PropertiesBasedObjectFactoryException e) {
            // expected
        }
        Field pd = PlayerController.class.getDeclaredField("pd");
        pd.setAccessible(true);
        // A PlayerController created while the factory cannot be made still gets a progress
        // dialog, its own V1 one.
        assertEquals(V1IndeterminatedProgressDialog.class,
                pd.get(new PlayerController(new PlayerModel(null))).getClass());
        ok = errorDialogButton(uc, "Messaggio di prova");
        // The fallback is a standard option pane, whose confirm button reads "OK".
        assertEquals("OK", ok.getText());
        ok.doClick();
    }
}

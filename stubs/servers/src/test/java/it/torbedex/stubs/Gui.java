package it.torbedex.stubs;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Finds and presses the components of the program's windows, as a user would.
 */
class Gui {

    /** A condition waited for */
    interface Check {
        boolean ok() throws Exception;
    }

    static void waitFor(String what, Check check) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!check.ok()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(50);
        }
    }

    /** The components of a container, at any depth, of a type */
    static Vector find(Container c, Class type) {
        Vector found = new Vector();
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (type.isInstance(children[i])) {
                found.add(children[i]);
            }
            if (children[i] instanceof Container) {
                found.addAll(find((Container) children[i], type));
            }
        }
        return found;
    }

    static String text(Component c) {
        if (c instanceof JLabel) {
            return ((JLabel) c).getText();
        }
        if (c instanceof AbstractButton) {
            return ((AbstractButton) c).getText();
        }
        if (c instanceof JTextComponent) {
            return ((JTextComponent) c).getText();
        }
        return null;
    }

    /** The showing component whose text is the given one, null if none */
    static Component shown(String text) {
        Window[] windows = Window.getWindows();
        for (int w = 0; w < windows.length; w++) {
            if (windows[w].isShowing()) {
                Vector all = find(windows[w], Component.class);
                for (int i = 0; i < all.size(); i++) {
                    if (text.equals(text((Component) all.get(i)))) {
                        return (Component) all.get(i);
                    }
                }
            }
        }
        return null;
    }

    /** Waits for a component with the given text to show */
    static Component waitShown(final String text) throws Exception {
        waitFor("\"" + text + "\"", new Check() {
            public boolean ok() {
                return shown(text) != null;
            }
        });
        return shown(text);
    }

    /** Presses a button on the event thread and returns at once */
    static void click(final AbstractButton b) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                b.doClick();
            }
        });
    }

    /** Presses a button on the event thread and waits for its action to end */
    static void clickAndWait(final AbstractButton b) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                b.doClick();
            }
        });
    }

    /** Waits for the button with that text to show and presses it */
    static void press(String text) throws Exception {
        click((AbstractButton) waitShown(text));
    }
}

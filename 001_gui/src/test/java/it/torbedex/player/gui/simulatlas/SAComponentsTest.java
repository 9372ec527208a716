/*
 * Checks the controls, panels and dialogs that the simulatlas ComponentFactory builds. The tests
 * find their parts in the Swing tree and compare texts, icon file names, cursors, sizes and dialog
 * results. All tests share one factory made in resetFactory, which first clears the private static
 * _factory field by reflection so the selection checks start from no factory at all. find and
 * iconName are the helpers most tests use to reach a component and name its image. The timer test
 * sets player.timer.enabled only while it builds the clock and bar, because that property changes
 * what the bar holds.
 */
package it.torbedex.player.gui.simulatlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import it.torbedex.player.gui.ComponentFactory;
import it.torbedex.player.gui.ImageButton;
import it.torbedex.player.gui.Util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The "simulatlas" controls and dialogs of the player.
 */
public class SAComponentsTest {

    private static ComponentFactory factory;

    @BeforeClass
    public static void resetFactory() throws Exception {
        // Clearing the cached factory makes the next getFactory calls act as on first use,
        // whatever ran earlier in this JVM.
        Field f = ComponentFactory.class.getDeclaredField("_factory");
        f.setAccessible(true);
        f.set(null, null);
        // With no factory yet, an unknown layout name gives null; simulatlas then creates the
        // factory kept for the rest of the class.
        assertNull(ComponentFactory.getFactory("unknown"));
        factory = ComponentFactory.getFactory("simulatlas");
    }

    /** The components of a container, at any depth, of a type */
    static Vector find(Container c, Class type) {
        // Searches depth-first in component order; a matching container is added and then searched
        // too, so a parent comes before its matching descendants.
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

    private static String iconName(AbstractButton b) {
        String d = ((ImageIcon) b.getIcon()).getDescription();
        // Keeps the part after the last slash of the icon's description; with no slash,
        // lastIndexOf gives -1 and the whole description is kept. The icon must be an ImageIcon.
        return d.substring(d.lastIndexOf('/') + 1);
    }

    @Test
    public void factoryIsTheSimulatlasOneWithMetalLookOnce() {
        assertTrue(factory instanceof SAComponentFactory);
        assertTrue(UIManager.getLookAndFeel() instanceof MetalLookAndFeel);
        // Once created, the same factory comes back for any name, even one that gave null on first
        // use.
        assertSame(factory, ComponentFactory.getFactory("simulatlas"));
        assertSame(factory, ComponentFactory.getFactory("unknown"));
    }

    @Test
    public void buttonsCarryImagesAndTextsAndTheCursorFollowsEnabled() {
        // A confirm button built with BACK_SHADOW uses a different image from the factory's
        // confirm button.
        assertEquals("conferma.png", iconName(new SAConfirmButton(SAConfirmButton.BACK_SHADOW)));
        SAConfirmButton confirm = (SAConfirmButton) factory.getConfirmButton();
        assertEquals("conferma_downshadow.png", iconName(confirm));
        assertEquals("conferma", confirm.getText());
        assertNotNull(confirm.getDisabledIcon());
        assertEquals("successiva", factory.getRightPanel().getNextButton().getText());
        assertEquals("indietro", factory.getLeftPanel().getPrevButton().getText());
        assertEquals("help.png", iconName(factory.getHelpButton()));
        assertEquals("concludi.png", iconName(factory.getEndSessionButton()));
        assertEquals("annulla.png", iconName(new SACancelButton()));
        assertNotNull(factory.getIndexButton());

        JButton[] buttons = {confirm, new SACancelButton(), factory.getHelpButton(),
            factory.getEndSessionButton(), (ImageButton) factory.getLeftPanel().getPrevButton(),
            (ImageButton) factory.getRightPanel().getNextButton()};
        // Every button shows the default cursor while disabled and the hand cursor while enabled.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setEnabled(false);
            assertEquals(Cursor.DEFAULT_CURSOR, buttons[i].getCursor().getType());
            buttons[i].setEnabled(true);
            assertEquals(Cursor.HAND_CURSOR, buttons[i].getCursor().getType());
        }
    }

    @Test
    public void panelsHoldTheirParts() {
        SALeftPanel left = (SALeftPanel) factory.getLeftPanel();
        assertSame(left, left.getPrevButton().getParent());
        assertSame(left, left.getCurrentQCONumberLabel().getParent());
        // The label is given the text PlayerGUI writes but reports only the number, so the N°
        // prefix is not kept in its text.
        left.getCurrentQCONumberLabel().setText("N\u00b012");
        assertEquals("12", left.getCurrentQCONumberLabel().getText());
        SARightPanel right = (SARightPanel) factory.getRightPanel();
        assertSame(right, right.getConfirmButton().getParent());
        assertSame(right, right.getNextButton().getParent());
        // The top strip asks for 1024 by 90 pixels.
        assertEquals(1024, factory.getGuiPanel().getPreferredSize().width);
        assertEquals(90, factory.getGuiPanel().getPreferredSize().height);
        assertTrue(factory.getMainPanel().getLayout() instanceof BorderLayout);
    }

    @Test
    public void indexStripShowsStatusesSelectsAndForwardsClicksOnlyWhenEnabled() {
        SAIndexPanel index = (SAIndexPanel) factory.getIndexPanel();
        // Items are numbered from 1 and take their status as the same strings the Session stores.
        index.addItem(1, "a", "not attempted");
        index.addItem(2, "b", "attempted");
        index.addItem(3, "c", "failed");
        Vector items = find(index, JRadioButton.class);
        assertEquals(3, items.size());
        assertEquals("quadratino_bianco.png", iconName((JRadioButton) items.get(0)));
        assertEquals("quadratino_rosso.png", iconName((JRadioButton) items.get(2)));

        index.setItemStatus(2, "confirmed");
        assertEquals("quadratino_verde.png", iconName((JRadioButton) items.get(1)));
        // The setter takes the 1-based number while the getter returns the 0-based position, so
        // setting 2 reads back 1.
        index.setSelectedItemIndex(2);
        assertEquals(1, index.getSelectedItemIndex());
        assertTrue(((JRadioButton) items.get(1)).isSelected());
        try {
            // A status outside the known ones is refused with an IllegalArgumentException.
            index.setItemStatus(1, "unknown");
            fail("an unknown status is refused");
        }
        catch (IllegalArgumentException e) {
            // expected
        }

        final Vector commands = new Vector();
        index.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                commands.add(e.getActionCommand());
            }
        });
        ((JRadioButton) items.get(2)).doClick();
        // Clicking the third item sends its 1-based number as the command and selects that item.
        assertEquals(1, commands.size());
        assertEquals("3", commands.get(0));
        assertEquals(2, index.getSelectedItemIndex());
        assertTrue(((JRadioButton) items.get(2)).isSelected());
        // Once the strip is disabled a click forwards nothing, which is how PlayerGUI.endSession
        // stops navigation.
        index.setEnabled(false);
        ((JRadioButton) items.get(0)).doClick();
        assertEquals(1, commands.size());
    }

    @Test
    public void countClockAndRemainingTimeBar() throws Exception {
        SAConfirmedQCOPanel confirmed = (SAConfirmedQCOPanel) factory.getConfirmedQCOPanel();
        confirmed.setQCOCount(5);
        confirmed.setConfirmedQCOCount(2);
        // The counter shows the confirmed count over the QCO count.
        assertEquals("Svolte  2/5", ((JLabel) find(confirmed, JLabel.class).get(0)).getText());

        // The clock and bar read this property when created; it is cleared in finally so it cannot
        // leak into other tests.
        System.setProperty("player.timer.enabled", "true");
        try {
            SADigitalClock clock = (SADigitalClock) factory.getDigitalClock();
            clock.setTime("05:00");
            assertEquals("Tempo   05:00", ((JLabel) find(clock, JLabel.class).get(0)).getText());

            SARemainingTimeProgressBar bar =
                (SARemainingTimeProgressBar) factory.getRemainingTimeProgressBar();
            assertEquals(1, find(bar, KProgressbar.class).size());
            // The private total is read by reflection: it is 15 for 1800 seconds, and a later 600
            // second duration gives 20.
            bar.setSessionDuration(1800);
            assertEquals(15, total(bar));
            bar.setRemainingTime(600);
            final KProgressbar kp = (KProgressbar) find(bar, KProgressbar.class).get(0);
            // Only pieces laid out with a width count; each must match its icon's width, and for
            // 600 seconds left the widths add up to 200.
            int width = 0;
            for (int i = 0; i < kp.getComponentCount(); i++) {
                JLabel piece = (JLabel) kp.getComponent(i);
                if (piece.getWidth() > 0) {
                    assertEquals(piece.getWidth(), piece.getIcon().getIconWidth());
                    width += piece.getWidth();
                }
            }
            assertEquals(200, width);
            final int[] painted = {0, 0};
            // Wraps the first piece's icon to count its paints while still drawing through the
            // original.
            final Icon icon = ((JLabel) kp.getComponent(0)).getIcon();
            ((JLabel) kp.getComponent(0)).setIcon(new Icon() {
                public void paintIcon(Component c, Graphics g, int x, int y) {
                    painted[0]++;
                    icon.paintIcon(c, g, x, y);
                }
                public int getIconWidth() {
                    return icon.getIconWidth();
                }
                public int getIconHeight() {
                    return icon.getIconHeight();
                }
            });
            // A shown window lays the bar out at a real size before it is painted.
            JWindow window = new JWindow();
            window.getContentPane().add(bar);
            window.setSize(200, 13);
            window.setVisible(true);
            // Painting runs on the event thread; the count is reset inside the task so paints from
            // showing the window are ignored, and one paint into the image must draw the first
            // piece once.
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    painted[0] = 0;
                    kp.paint(new BufferedImage(200, 13, BufferedImage.TYPE_INT_ARGB)
                        .getGraphics());
                    painted[1] = painted[0];
                }
            });
            window.dispose();
            assertEquals(1, painted[1]);
            bar.setSessionDuration(600);
            assertEquals(20, total(bar));
        }
        finally {
            System.clearProperty("player.timer.enabled");
        }
        // With the property cleared, a new bar holds no components.
        assertEquals(0, factory.getRemainingTimeProgressBar().getComponentCount());
    }

    private static int total(SARemainingTimeProgressBar bar) throws Exception {
        // Reads the private int field of the first KProgressbar found in the bar.
        Field f = KProgressbar.class.getDeclaredField("total");
        f.setAccessible(true);
        return f.getInt(find(bar, KProgressbar.class).get(0));
    }

    @Test
    public void helpDialogShowsThePageAndFollowsItsLink() throws Exception {
        SAHelpDialog help = (SAHelpDialog) factory.getHelpDialog(null, false);
        help.setVisible(true);
        JEditorPane pane = (JEditorPane) find(help, JEditorPane.class).get(0);
        // The page may load after setVisible returns, so the test waits for a word it expects on
        // the help page.
        waitForText(pane, "conferma");
        // The link is resolved against the page shown, so it points at a sibling page in the same
        // folder.
        URL link = new URL(pane.getPage(), "tempo.html");
        HyperlinkListener[] listeners = pane.getHyperlinkListeners();
        for (int i = 0; i < listeners.length; i++) {
            // The ACTIVATED event goes straight to each listener, as a click on the link would,
            // with no mouse input.
            listeners[i].hyperlinkUpdate(
                    new HyperlinkEvent(pane, HyperlinkEvent.EventType.ACTIVATED, link));
        }
        waitForText(pane, "scadere");
        help.dispose();
    }

    private static void waitForText(JEditorPane pane, String text) throws Exception {
        // Polls up to 100 times at 50 ms, about five seconds, then fails with the pane's current
        // text as the message.
        for (int i = 0; i < 100 && pane.getText().indexOf(text) == -1; i++) {
            Thread.sleep(50);
        }
        assertTrue(pane.getText(), pane.getText().indexOf(text) != -1);
    }

    @Test
    public void otherDialogsOpen() {
        SALoadingDialog loading = (SALoadingDialog) factory.getLoadingDialog(null, false);
        // start shows the loading dialog and stop hides it again.
        loading.start();
        assertTrue(loading.isVisible());
        loading.stop();
        assertFalse(loading.isVisible());
        JDialog[] dialogs = {factory.getErrorDialog(null, false),
            factory.getFocusWarningDialog(null, false),
            factory.getSessionBlockedDialog(null, false), factory.getIndexDialog(null)};
        // Each dialog is shown and then disposed, so none stays open for later tests.
        for (int i = 0; i < dialogs.length; i++) {
            dialogs[i].setVisible(true);
            assertTrue(dialogs[i].isVisible());
            dialogs[i].dispose();
        }
    }

    @Test
    public void okAndYesNoDialogsShowTheSAButtonsAndReturnThePressedOne() {
        JDialog ok = factory.getOkDialog(null);
        // The JOptionPane is the first component of the content pane, the same place
        // PlayerGUI.askEndSession reads its answer from.
        JOptionPane okPane = (JOptionPane) ok.getContentPane().getComponent(0);
        okPane.setMessage("Messaggio");
        SAConfirmButton okButton = (SAConfirmButton) find(ok, SAConfirmButton.class).get(0);
        assertEquals("ok", okButton.getText());
        // The OK dialog has a single button, the factory's confirm button.
        assertEquals(1, find(ok, JButton.class).size());
        okButton.doClick();
        // Pressing a button sets the pane's value to an Integer for that option, which
        // askEndSession compares with YES_OPTION.
        assertEquals(new Integer(JOptionPane.OK_OPTION), okPane.getValue());

        JDialog yesNo = factory.getYesNoDialog(null);
        JOptionPane yesNoPane = (JOptionPane) yesNo.getContentPane().getComponent(0);
        // Yes is shown as a confirm button and no as a cancel button.
        assertEquals("s\u00ec", ((JButton) find(yesNo, SAConfirmButton.class).get(0)).getText());
        SACancelButton no = (SACancelButton) find(yesNo, SACancelButton.class).get(0);
        assertEquals("no", no.getText());
        no.doClick();
        assertEquals(new Integer(JOptionPane.NO_OPTION), yesNoPane.getValue());
    }

    @Test
    public void messagesFontsIconsAndIntro() {
        assertEquals("ok", factory.getMessage("ok_button"));
        // An unknown key gives an empty string, not null.
        assertEquals("", factory.getMessage("no_such_key"));
        Font f = SAFont.createFont(SAComponentFactory.FONT_BABEL_PATH, Font.BOLD, 18);
        // Fonts are cached: the same path, style and size return the same instance.
        assertSame(f, SAFont.createFont(SAComponentFactory.FONT_BABEL_PATH, Font.BOLD, 18));
        assertEquals(18, f.getSize());
        assertTrue(f.isBold());
        assertNotNull(Util.loadIcon("/it/torbedex/player/gui/simulatlas/img/help.png"));
        // A missing resource yields null rather than an exception.
        assertNull(Util.loadIcon("/it/torbedex/player/gui/simulatlas/img/none.png"));
        assertTrue(factory.getSVGIntro().getPath().endsWith("res/svg/intro.svg"));
    }
}

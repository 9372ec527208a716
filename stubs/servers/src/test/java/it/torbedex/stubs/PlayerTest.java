package it.torbedex.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import it.torbedex.player.gui.ConfirmButton;
import it.torbedex.player.gui.CurrentQCONumberLabel;
import it.torbedex.player.gui.DigitalClock;
import it.torbedex.player.gui.EndSessionButton;
import it.torbedex.player.gui.HelpButton;
import it.torbedex.player.gui.IndexPanel;
import it.torbedex.player.gui.NextButton;
import it.torbedex.player.gui.PrevButton;
import it.torbedex.player.gui.RemainingTimeProgressBar;
import it.torbedex.player.gui.simulatlas.SAHelpDialog;
import it.torbedex.simulatlas.controller.status.PlayerController;
import it.torbedex.simulatlas.security.KeyRing;

import java.awt.Window;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import org.junit.Test;

/**
 * The player's jobs, run as the program starts it through PlayerController.
 */
public class PlayerTest extends ProgramFixture {

    /** Ends a training test and goes back to the main window */
    private static void finishTraining() throws Exception {
        endSession();
        Gui.press("prosegui");
        waitForMainWindow();
    }

    @Test
    public void opensOnTheFirstQco() throws Exception {
        startTest(1, "T1");
        assertNotNull(Gui.shown("Capitali"));
        assertNotNull(Gui.shown("Qual \u00e8 la capitale d'Italia?"));
        assertEquals("Roma", answer(0).getText());
        assertEquals("Napoli", answer(2).getText());
        IndexPanel index = (IndexPanel) part(IndexPanel.class);
        assertEquals(3, Gui.find(index, JRadioButton.class).size());
        assertNotNull(Gui.shown("Svolte  0/3"));
        finishTraining();
    }

    @Test
    public void nextPreviousAndIndexChangeTheQco() throws Exception {
        startTest(1, "T1");
        PrevButton prev = (PrevButton) part(PrevButton.class);
        NextButton next = (NextButton) part(NextButton.class);
        IndexPanel index = (IndexPanel) part(IndexPanel.class);
        CurrentQCONumberLabel number = (CurrentQCONumberLabel) part(CurrentQCONumberLabel.class);
        assertFalse(prev.isEnabled());
        Gui.clickAndWait(next);
        assertNotNull(Gui.shown("Aritmetica"));
        assertEquals("2", number.getText());
        assertEquals(1, index.getSelectedItemIndex());
        assertTrue(prev.isEnabled());
        Gui.clickAndWait((JRadioButton) Gui.find(index, JRadioButton.class).get(2));
        assertNotNull(Gui.shown("Geografia"));
        assertEquals("3", number.getText());
        assertEquals(2, index.getSelectedItemIndex());
        assertFalse(next.isEnabled());
        Gui.clickAndWait(prev);
        assertNotNull(Gui.shown("Aritmetica"));
        finishTraining();
    }

    @Test
    public void confirmSavesTheAnswerWithItsSeconds() throws Exception {
        startTest(0, "M1");
        Gui.clickAndWait(answer(1));
        Thread.sleep(1100);
        Gui.clickAndWait((ConfirmButton) part(ConfirmButton.class));
        File rqco = new File(pkg, "test1/m1.rqco");
        String saved = read(rqco, KeyRing.getInstance().getRqcoKey());
        assertTrue(saved, saved.indexOf("answer=\"a2\"") != -1);
        assertTrue(saved, saved.matches("(?s).*time=\"[1-9][0-9]*\".*"));
        JRadioButton item = (JRadioButton) Gui.find((IndexPanel) part(IndexPanel.class),
                JRadioButton.class).get(0);
        assertTrue(((ImageIcon) item.getIcon()).getDescription().endsWith("quadratino_verde.png"));
        assertNotNull(Gui.shown("Svolte  1/4"));
        endSession();
        Gui.press("prosegui");
        Gui.press("Pi\u00f9 tardi");
        waitForMainWindow();
    }

    @Test
    public void helpOpensTheHelpDialog() throws Exception {
        startTest(1, "T1");
        Gui.clickAndWait((HelpButton) part(HelpButton.class));
        Window[] windows = Window.getWindows();
        boolean shown = false;
        for (int i = 0; i < windows.length; i++) {
            if (windows[i] instanceof SAHelpDialog && windows[i].isShowing()) {
                shown = true;
                windows[i].dispose();
            }
        }
        assertTrue(shown);
        finishTraining();
    }

    @Test
    public void endSessionAsksAndEndsOnYes() throws Exception {
        startTest(1, "T1");
        Gui.click((EndSessionButton) part(EndSessionButton.class));
        Gui.press("no");
        Gui.waitFor("the question to close", new Gui.Check() {
            public boolean ok() {
                return Gui.shown("no") == null;
            }
        });
        assertFalse(PlayerController.getPlayer().getSession().isFinished());
        assertTrue(((NextButton) part(NextButton.class)).isEnabled());
        endSession();
        Gui.waitShown("prosegui");
        assertTrue(PlayerController.getPlayer().getSession().isFinished());
        assertFalse(((NextButton) part(NextButton.class)).isEnabled());
        Gui.press("prosegui");
        waitForMainWindow();
    }

    @Test
    public void theTimerCountsDownAndEndsTheSession() throws Exception {
        write(new File(pkg, "test1/sessionManifest.xml"),
                "<session duration=\"3\"><qco file=\"q1.xml\"/></session>",
                KeyRing.getInstance().getSessionManifestKey());
        startTest(0, "M1");
        assertEquals(1, ((RemainingTimeProgressBar) part(RemainingTimeProgressBar.class))
            .getComponentCount());
        Gui.waitShown("Tempo   00:02");
        Gui.press("prosegui");
        assertTrue(PlayerController.getPlayer().getSession().isFinished());
        Gui.press("Pi\u00f9 tardi");
        waitForMainWindow();

        startTest(1, "T1");
        assertEquals(0, ((RemainingTimeProgressBar) part(RemainingTimeProgressBar.class))
            .getComponentCount());
        DigitalClock clock = (DigitalClock) part(DigitalClock.class);
        assertEquals("", ((JLabel) Gui.find(clock, JLabel.class).get(0)).getText());
        finishTraining();
    }
}

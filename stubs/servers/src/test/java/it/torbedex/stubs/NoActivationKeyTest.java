package it.torbedex.stubs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import it.torbedex.player.gui.ConfirmButton;
import it.torbedex.simulatlas.controller.status.PlayerController;
import it.torbedex.simulatlas.security.KeyRing;

import java.io.File;

import org.junit.Test;

/**
 * Without the activation token there is no corrector manifest key: the correction ends with its
 * error, its dialog closed and no score. The program stays in the player then, so this test has a JVM of its own.
 */
public class NoActivationKeyTest extends ProgramFixture {

    @Test
    public void withoutTheActivationKeyNoScoreIsMade() throws Exception {
        KeyRing.getInstance().setToken(null);
        startTest(0, "M1");
        Gui.clickAndWait(answer(0));
        Gui.clickAndWait((ConfirmButton) part(ConfirmButton.class));
        endSession();
        Gui.waitFor("the end of the session", new Gui.Check() {
            public boolean ok() {
                return PlayerController.getPlayer().getSession().isFinished();
            }
        });
        Thread.sleep(1500);
        assertNull(Gui.shown("prosegui"));
        assertNull(Gui.shown("Correzione in corso..."));
        assertFalse(new File(home, ".simulatlas").exists());
    }
}

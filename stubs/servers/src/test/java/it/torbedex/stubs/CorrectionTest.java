package it.torbedex.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import it.torbedex.player.gui.ConfirmButton;
import it.torbedex.player.gui.NextButton;
import it.torbedex.simulatlas.report.Report;
import it.torbedex.simulatlas.report.ReportManager;
import it.torbedex.simulatlas.security.KeyRing;
import it.torbedex.simulatlas.uploadserver.bd.pojo.QcoResultData;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Playing, correcting, scoring and exporting a test.
 */
public class CorrectionTest extends ProgramFixture {

    /** Chooses an answer of the QCO shown and confirms it */
    private static void confirm(int answer) throws Exception {
        Gui.clickAndWait(answer(answer));
        Gui.clickAndWait((ConfirmButton) part(ConfirmButton.class));
    }

    private static void next() throws Exception {
        Gui.clickAndWait((NextButton) part(NextButton.class));
    }

    /** Whether an icon is the green (right) placeholder rather than the red (wrong) one */
    private static boolean isGreen(ImageIcon icon) {
        BufferedImage img = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(),
                BufferedImage.TYPE_INT_RGB);
        img.getGraphics().drawImage(icon.getImage(), 0, 0, null);
        Color c = new Color(img.getRGB(icon.getIconWidth() / 2, icon.getIconHeight() / 2));
        return c.getGreen() > c.getRed();
    }

    String reportDir() {
        return home + File.separator + ".simulatlas" + File.separator;
    }

    @Test
    public void answersAreStoredEncryptedAndANewAttemptStartsClean() throws Exception {
        File stale = new File(pkg, "test1/m3.rqco");
        write(stale, "<rqco id=\"m3\" answer=\"a1\" time=\"5\"/>",
                KeyRing.getInstance().getRqcoKey());
        startTest(0, "M1");
        assertFalse(stale.exists());
        confirm(0);
        File rqco = new File(pkg, "test1/m1.rqco");
        byte[] raw = new byte[(int) rqco.length()];
        FileInputStream in = new FileInputStream(rqco);
        in.read(raw);
        in.close();
        assertEquals(-1, new String(raw, "ISO-8859-1").indexOf("rqco"));
        assertTrue(read(rqco, KeyRing.getInstance().getRqcoKey()).indexOf("answer=\"a1\"") != -1);
        endSession();
        Gui.press("prosegui");
        Gui.press("Pi\u00f9 tardi");
        waitForMainWindow();
    }

    @Test
    public void endingTheSessionScoresEveryQcoAndExportsTheReport() throws Exception {
        startTest(0, "M1");
        confirm(0);
        next();
        confirm(1);
        endSession();
        Gui.waitShown("prosegui");
        assertNotNull(Gui.shown("1/4"));
        assertNotNull(Gui.shown("25%"));
        assertNotNull(Gui.shown("Il test non \u00e8 superato; il risultato verr\u00e0 comunque "
                + "inviato al server."));
        JTable table = (JTable) Gui.find(
                (JDialog) SwingUtilities.getWindowAncestor(Gui.shown("prosegui")), JTable.class)
            .get(0);
        assertEquals(4, table.getRowCount());
        boolean[] right = {true, false, false, false};
        for (int i = 0; i < 4; i++) {
            assertEquals("Domanda " + (i + 1), ((String) table.getValueAt(i, 0)).trim());
            assertEquals(right[i], isGreen((ImageIcon) table.getValueAt(i, 1)));
        }
        assertEquals(0, new ReportManager(reportDir()).getReports().size());

        Gui.press("prosegui");
        Gui.waitShown("Invia ora");
        Vector reports = new ReportManager(reportDir()).getReports();
        assertEquals(1, reports.size());
        Report r = (Report) reports.get(0);
        assertEquals(1, r.getId());
        assertEquals("M1", r.getACode());
        assertEquals(System.getProperty("user.name"), r.getUser());
        assertNotNull(r.getDate());
        assertEquals("true", r.getUploadStatus());
        Vector results = new Vector(r.getQcoResults());
        assertEquals(4, results.size());
        QcoResultData first = (QcoResultData) results.get(0);
        assertEquals("m1", first.getId());
        assertEquals(10, first.getValue());
        assertEquals(10, first.getMaxValue());
        assertEquals(0, ((QcoResultData) results.get(1)).getValue());
        assertEquals("m4", ((QcoResultData) results.get(3)).getId());
        Gui.press("Pi\u00f9 tardi");
        waitForMainWindow();
    }

    @Test
    public void trainingShowsEachAnswerAtOnceAndMatchDoesNot() throws Exception {
        startTest(1, "T1");
        Gui.click(answer(0));
        Gui.click((ConfirmButton) part(ConfirmButton.class));
        Gui.waitShown("Risposta esatta");
        Gui.press("OK");
        next();
        Gui.click(answer(2));
        Gui.click((ConfirmButton) part(ConfirmButton.class));
        Gui.waitShown("Risposta errata");
        Gui.press("OK");
        endSession();
        Gui.press("prosegui");
        waitForMainWindow();

        startTest(0, "M1");
        confirm(0);
        Thread.sleep(500);
        assertNull(Gui.shown("Risposta esatta"));
        endSession();
        Gui.press("prosegui");
        Gui.press("Pi\u00f9 tardi");
        waitForMainWindow();
    }
}

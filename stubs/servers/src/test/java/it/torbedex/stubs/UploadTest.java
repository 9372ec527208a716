package it.torbedex.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import it.torbedex.player.gui.ConfirmButton;
import it.torbedex.player.gui.NextButton;
import it.torbedex.simulatlas.activation.net.SoapActivationAdapterImpl;
import it.torbedex.simulatlas.controller.GraduationPrinter;
import it.torbedex.simulatlas.controller.status.PackageStatusManager;
import it.torbedex.simulatlas.controller.status.PlayerController;
import it.torbedex.simulatlas.model.status.TestItem;
import it.torbedex.simulatlas.report.Report;
import it.torbedex.simulatlas.report.ReportManager;
import it.torbedex.simulatlas.security.KeyRing;
import it.torbedex.simulatlas.upload.UploadAdapterException;
import it.torbedex.simulatlas.upload.net.SoapUploadAdapterImpl;
import it.torbedex.simulatlas.uploadserver.bd.pojo.QcoResultData;
import it.torbedex.simulatlas.view.MainView;

import java.awt.Container;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

/**
 * Activation, upload and graduation against the stand-in servers.
 */
public class UploadTest extends ProgramFixture {

    private File browserLog = new File(System.getenv("BROWSER_LOG"));

    @Before
    public void clearBrowserLog() {
        browserLog.delete();
    }

    /** Points a server address of the package manifest at a port where nothing listens */
    private void noServerAt(String setting) throws Exception {
        File manifest = new File(pkg, "packageManifest.xml");
        String key = KeyRing.getInstance().getPackageManifestKey();
        String xml = read(manifest, key);
        int start = xml.indexOf("<" + setting + ">") + setting.length() + 2;
        String address = xml.substring(start, xml.indexOf("</" + setting + ">"));
        write(manifest, xml.replace(address, address.replace(":" + port + "/",
                ":" + freePort() + "/")), key);
    }

    /** Plays the match test answering the first `right` QCOs rightly, up to the upload offer */
    private static void playMatch(String code, int right) throws Exception {
        startTest(0, code);
        for (int i = 0; i < right; i++) {
            Gui.clickAndWait(answer(0));
            Gui.clickAndWait((ConfirmButton) part(ConfirmButton.class));
            if (i < 3) {
                Gui.clickAndWait((NextButton) part(NextButton.class));
            }
        }
        endSession();
        Gui.press("prosegui");
        Gui.waitShown("Invia ora");
    }

    private Vector pending() throws Exception {
        return new ReportManager(home + File.separator + ".simulatlas" + File.separator)
            .getReports();
    }

    private void activate(String code) throws Exception {
        JTextField field = (JTextField) Gui.find(
                (Container) MainView.getInstance().getViewRef(), JTextField.class).get(0);
        field.setText(code);
        Gui.press("Inizia");
    }

    @Test
    public void activationRefusalOrNoServerIsShownAndNoTestStarts() throws Exception {
        PackageStatusManager.getInstance();
        waitForMainWindow();
        activate("ABC");
        Gui.waitShown("Supplied code doesn't exists");
        Gui.press("OK");
        assertNull(PlayerController.getPlayer());
        assertEquals("", ((TestItem) PackageStatusManager.getInstance().getXmlManager()
            .getTestItems().get(0)).getACode());

        noServerAt("autentication-server-address");
        activate("ABC");
        Gui.waitShown("Error happened during connection attempt");
        Gui.press("OK");
        assertNull(PlayerController.getPlayer());

        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        try {
            makePackage();
            SoapActivationAdapterImpl.main(new String[0]);
        }
        finally {
            System.setErr(err);
        }
        assertTrue(printed.toString(), printed.toString().indexOf(
                "ActivationAdapterException: Supplied code doesn't exists") != -1);
    }

    @Test
    public void uploadNowSendsThePassedReportAndOpensItsGraduationPage() throws Exception {
        playMatch("SAMPLE1", 3);
        Gui.press("Invia ora");
        Gui.press("ok");
        waitForMainWindow();
        List lines = Files.readAllLines(uploads.toPath());
        assertTrue(lines.contains("1;SAMPLE1;" + System.getProperty("user.name") + ";"
                + ((String) lines.get(0)).split(";")[3] + ";m4;0;0;10"));
        assertEquals(0, pending().size());
        Gui.waitFor("the browser", new Gui.Check() {
            public boolean ok() {
                return browserLog.exists();
            }
        });
        assertEquals("http://127.0.0.1:" + port + "/graduation?code=UCORNG3",
                Files.readAllLines(browserLog.toPath()).get(0));
    }

    @Test
    public void aServerFaultShowsItsMessageAndAFailedTestOpensNothing() throws Exception {
        playMatch("", 0);
        Gui.press("Invia ora");
        Gui.waitShown("Errore nei parametri inviati");
        Gui.press("ok");
        waitForMainWindow();
        assertEquals(1, pending().size());
        Thread.sleep(500);
        assertFalse(browserLog.exists());
    }

    @Test
    public void noUploadServerShowsTheConnectionErrorAndLaterKeepsTheReport() throws Exception {
        noServerAt("upload-server-address");
        playMatch("M1", 1);
        Gui.press("Invia ora");
        Gui.waitShown("Errore di connessione al server");
        Gui.press("ok");
        waitForMainWindow();
        assertEquals(1, pending().size());

        playMatch("M2", 1);
        Gui.press("Pi\u00f9 tardi");
        waitForMainWindow();
        assertEquals(2, pending().size());
    }

    @Test
    public void anUnreadableReportOffersNoUploadAndTheTestStillEnds() throws Exception {
        File dir = new File(home, ".simulatlas");
        dir.mkdirs();
        Files.write(new File(dir, "report_0.xml").toPath(), "no report".getBytes("UTF-8"));
        startTest(0, "M1");
        endSession();
        Gui.press("prosegui");
        waitForMainWindow();
        assertNull(Gui.shown("Invia ora"));
    }

    @Test
    public void theUploadServerChecksItsParametersAndStoresWhatItAccepts() throws Exception {
        QcoResultData q = new QcoResultData();
        q.setId("x1");
        q.setTime(12);
        q.setValue(10);
        q.setMaxValue(10);
        QcoResultData[] qcos = {q};
        SoapUploadAdapterImpl adapter = new SoapUploadAdapterImpl();
        Object[][] bad = {{null, "C"}, {new Integer(7), ""}};
        for (int i = 0; i < bad.length; i++) {
            try {
                adapter.upload((Integer) bad[i][0], new Date(), "u", (String) bad[i][1], qcos);
                fail("refused");
            }
            catch (UploadAdapterException e) {
                assertEquals("Error in parameters", e.getMessage());
            }
        }
        try {
            adapter.upload(new Integer(7), new Date(), "u", "C", new QcoResultData[0]);
            fail("refused");
        }
        catch (UploadAdapterException e) {
            assertEquals("Error in parameters", e.getMessage());
        }
        adapter.upload(new Integer(7), new Date(0), "u", "C", qcos);
        assertTrue(Files.readAllLines(uploads.toPath()).contains("7;C;u;0;x1;12;10;10"));
    }

    @Test
    public void graduationPrinterOpensThePageOfPassedReportsOnly() throws Exception {
        Report failed = new Report();
        failed.setACode("ABC");
        QcoResultData q = new QcoResultData();
        q.setMaxValue(10);
        failed.getQcoResults().add(q);
        new GraduationPrinter("http://127.0.0.1:1/g").print(failed);
        Thread.sleep(500);
        assertFalse(browserLog.exists());

        GraduationPrinter.main(new String[0]);
        Gui.waitFor("the browser", new Gui.Check() {
            public boolean ok() {
                return browserLog.exists();
            }
        });
        assertEquals("http://127.0.0.1:" + port + "/graduation?code=638E4:RMLO59LRWS",
                Files.readAllLines(browserLog.toPath()).get(0));
    }
}

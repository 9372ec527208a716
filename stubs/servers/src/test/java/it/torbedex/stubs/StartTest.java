package it.torbedex.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import it.torbedex.simulatlas.controller.status.PackageStatusManager;
import it.torbedex.simulatlas.model.status.TestItem;
import it.torbedex.simulatlas.report.Report;
import it.torbedex.simulatlas.report.ReportManager;
import it.torbedex.simulatlas.status.InitStatus;
import it.torbedex.simulatlas.uploadserver.bd.pojo.QcoResultData;
import it.torbedex.simulatlas.view.MainView;

import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.Date;

import javax.swing.JList;

import org.junit.Test;

/**
 * The program's start: the main window, the reports left pending by earlier runs, and the way
 * back to the main window after a test.
 */
public class StartTest extends ProgramFixture {

    @Test
    public void pendingReportsAreOfferedAtEachStartOnlyAndAPassedOneGraduates()
        throws Exception {
        ReportManager rm = new ReportManager(home + File.separator + ".simulatlas"
            + File.separator);
        Report old = new Report();
        old.setId(1);
        old.setDate(new Date());
        old.setACode("PASS1");
        old.setUploadStatus("true");
        QcoResultData q = new QcoResultData();
        q.setId("m1");
        q.setValue(10);
        q.setMaxValue(10);
        old.getQcoResults().add(q);
        rm.saveReport(old);

        PackageStatusManager.getInstance();
        JList tests = (JList) Gui.find((Container) MainView.getInstance().getViewRef(),
                JList.class).get(0);
        assertEquals(2, tests.getModel().getSize());
        assertEquals("Esame di prova", tests.getModel().getElementAt(0).toString());
        assertEquals("Allenamento", tests.getModel().getElementAt(1).toString());
        Gui.press("Pi\u00f9 tardi");
        waitForMainWindow();
        assertEquals(1, rm.getReports().size());

        startTest(1, "T1");
        endSession();
        Gui.press("prosegui");
        waitForMainWindow();
        assertEquals("", ((TestItem) PackageStatusManager.getInstance().getXmlManager()
            .getTestItems().get(1)).getACode());
        Thread.sleep(1000);
        assertNull(Gui.shown("Invia ora"));

        final File browserLog = new File(System.getenv("BROWSER_LOG"));
        browserLog.delete();
        new InitStatus().enter();
        Gui.press("Invia ora");
        Gui.press("ok");
        Gui.waitFor("the browser", new Gui.Check() {
            public boolean ok() {
                return browserLog.exists();
            }
        });
        assertEquals("http://127.0.0.1:" + port + "/graduation?code=RCUU3",
                Files.readAllLines(browserLog.toPath()).get(0));
        assertEquals(0, rm.getReports().size());
    }
}

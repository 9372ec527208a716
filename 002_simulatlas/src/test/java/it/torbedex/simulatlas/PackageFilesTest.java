/*
 * Checks, against files written into a temporary folder set as user.dir, how the package settings,
 * tests, activation codes, test modes and saved reports are read. Before each test, setUp writes a
 * plain package.xml with two tests: id 1 in "match" mode with upload on and root t1, and id 2 in
 * "TRAINING" mode with upload off and root t2. Each test then works only through the public
 * classes and the files they read and write.
 */
package it.torbedex.simulatlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import it.torbedex.simulatlas.controller.status.XmlManager;
import it.torbedex.simulatlas.model.status.PlayerModel;
import it.torbedex.simulatlas.model.status.TestItem;
import it.torbedex.simulatlas.properties.PropertyManager;
import it.torbedex.simulatlas.report.Report;
import it.torbedex.simulatlas.report.ReportManager;
import it.torbedex.simulatlas.security.KeyRing;

import java.io.File;
import java.util.Vector;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The package's settings, its tests and their codes, the test modes and the saved reports.
 */
public class PackageFilesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File dir;

    @Before
    public void useFolder() throws Exception {
        dir = tmp.newFolder();
        // The expected test root below, an absolute path under this folder, depends on user.dir
        // pointing here.
        System.setProperty("user.dir", dir.getPath());
        // The null key writes package.xml unencrypted. Both activation codes start empty.
        TestFiles.write(new File(dir, "package.xml"), "<package>"
                + "<test id=\"1\" name=\"A\" info=\"match\" upload=\"true\" root=\"t1\" acode=\"\"/>"
                + "<test id=\"2\" name=\"B\" info=\"TRAINING\" upload=\"false\" root=\"t2\""
                + " acode=\"\"/></package>", null);
    }

    @Test
    public void settingsAreReadThroughTheKeyAndAnUnreadableManifestIsLogged() throws Exception {
        // Written with the same key the PropertyManager is given, so it can be read.
        TestFiles.manifest(dir, "true", KeyRing.getInstance().getPackageManifestKey());
        PropertyManager pm = PropertyManager.getManager(
                KeyRing.getInstance().getPackageManifestKey());
        assertEquals("true", pm.getPropertyValue("/config/uploader-enabled"));
        // A path that is not in the manifest yields an empty string, not null.
        assertEquals("", pm.getPropertyValue("/config/none"));

        final Vector errors = new Vector();
        // Added to the root logger, so it sees errors logged by any logger that keeps the default
        // additivity. It keeps only ERROR events that carry an exception.
        Logger.getRootLogger().addAppender(new AppenderSkeleton() {
            protected void append(LoggingEvent e) {
                if (e.getLevel() == Level.ERROR && e.getThrowableInformation() != null) {
                    errors.add(e);
                }
            }

            public void close() {
            }

            public boolean requiresLayout() {
                return false;
            }
        });
        // The manifest is rewritten with another key, so reading it with the package manifest key
        // must fail.
        TestFiles.manifest(dir, "true", "another key");
        pm = PropertyManager.getManager(KeyRing.getInstance().getPackageManifestKey());
        // An unreadable manifest answers every lookup with an empty string and logs exactly one
        // error with its cause.
        assertEquals("", pm.getPropertyValue("/config/uploader-enabled"));
        assertEquals(1, errors.size());
        assertNotNull(((LoggingEvent) errors.get(0)).getThrowableInformation().getThrowable());
    }

    @Test
    public void codesAreStoredAndRemovedOnlyWhenTheyMatch() {
        XmlManager xml = new XmlManager();
        // Test id "2" is the second entry of package.xml, so it appears at index 1.
        xml.setActivationCode("2", "C2");
        assertEquals("C2", ((TestItem) xml.getTestItems().get(1)).getACode());
        // A code that does not match the stored one leaves it in place.
        xml.removeActivationCode("2", "OTHER");
        assertEquals("C2", ((TestItem) xml.getTestItems().get(1)).getACode());
        xml.removeActivationCode("2", "C2");
        assertEquals("", ((TestItem) xml.getTestItems().get(1)).getACode());
        TestItem first = (TestItem) xml.getTestItems().get(0);
        // The relative root "t1" is resolved against user.dir and ends with a separator.
        assertEquals(new File(dir, "t1").getAbsolutePath() + File.separator,
                first.getUnzippedTestRoot());
    }

    @Test
    public void theModeFollowsTheInfo() {
        Vector items = new XmlManager().getTestItems();
        PlayerModel pm = new PlayerModel(null);
        // "TRAINING" selects training mode without a timer; "match" selects match mode with a
        // timer.
        pm.setTestItem((TestItem) items.get(1));
        assertTrue(pm.isTraningMode() && !pm.isMatchMode() && !pm.isTimerEnabled());
        pm.setTestItem((TestItem) items.get(0));
        assertTrue(pm.isMatchMode() && !pm.isTraningMode() && pm.isTimerEnabled());
        assertTrue(pm.getSessionManifestPath().endsWith("t1" + File.separator
                + "sessionManifest.xml"));
    }

    @Test
    public void onlyReportsWaitingForUploadAreReturned() throws Exception {
        ReportManager rm = new ReportManager(new File(dir, "reports").getPath());
        // Reports 0 and 2 wait for upload; report 1 does not.
        String[] statuses = {"true", "false", "true"};
        for (int i = 0; i < statuses.length; i++) {
            Report r = new Report();
            r.setId(i);
            r.setUploadStatus(statuses[i]);
            rm.saveReport(r);
        }
        Vector pending = rm.getReports();
        assertEquals(2, pending.size());
        // Any status other than "true" stops a report from being offered. A new ReportManager over
        // the same folder shows that the change was saved to disk.
        rm.updateReportUploadStatus((Report) pending.get(0), "sent");
        pending = new ReportManager(new File(dir, "reports").getPath()).getReports();
        assertEquals(1, pending.size());
    }
}

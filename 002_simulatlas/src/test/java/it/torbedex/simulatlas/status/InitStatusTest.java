/*
 * Starts the application with upload disabled in the package manifest and one report already
 * waiting for upload. It then checks that only the main window appears and that the report is
 * still pending.
 */
package it.torbedex.simulatlas.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import it.torbedex.simulatlas.TestFiles;
import it.torbedex.simulatlas.controller.status.PackageStatusManager;
import it.torbedex.simulatlas.report.Report;
import it.torbedex.simulatlas.report.ReportManager;
import it.torbedex.simulatlas.security.KeyRing;
import it.torbedex.simulatlas.view.MainView;

import java.awt.Window;
import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The start with upload disabled in the package manifest.
 */
public class InitStatusTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void withUploadDisabledPendingReportsAreNotOffered() throws Exception {
        File dir = tmp.newFolder();
        // user.dir locates package.xml and the manifest; user.home holds the ".simulatlas" report
        // folder used below.
        System.setProperty("user.dir", dir.getPath());
        System.setProperty("user.home", dir.getPath());
        TestFiles.write(new File(dir, "package.xml"), "<package><test id=\"1\" name=\"A\""
                + " info=\"match\" upload=\"true\" root=\"t1\" acode=\"\"/></package>", null);
        // "false" in uploader-enabled turns uploading off.
        TestFiles.manifest(dir, "false", KeyRing.getInstance().getPackageManifestKey());
        ReportManager rm = new ReportManager(dir + File.separator + ".simulatlas");
        Report r = new Report();
        // "true" marks the report as waiting for upload.
        r.setUploadStatus("true");
        rm.saveReport(r);

        PackageStatusManager.getInstance();
        // Gives the start-up time to open any windows before they are checked.
        Thread.sleep(1500);
        Window[] windows = Window.getWindows();
        for (int i = 0; i < windows.length; i++) {
            // Any window that is showing must be the main frame, so no upload dialog was opened.
            assertTrue(!windows[i].isShowing()
                    || windows[i] == MainView.getInstance().getViewRef());
        }
        assertTrue(MainView.getInstance().getViewRef().isShowing());
        assertEquals(1, rm.getReports().size());
    }
}

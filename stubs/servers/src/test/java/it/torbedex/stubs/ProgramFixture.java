package it.torbedex.stubs;

import it.torbedex.player.core.CorePlayer;
import it.torbedex.player.gui.EndSessionButton;
import it.torbedex.simulatlas.controller.status.PackageStatusManager;
import it.torbedex.simulatlas.controller.status.PlayerController;
import it.torbedex.simulatlas.model.status.TestItem;
import it.torbedex.simulatlas.security.KeyRing;
import it.torbedex.simulatlas.security.Token;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JRadioButton;

import org.apache.axis.transport.http.SimpleAxisServer;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.rules.TemporaryFolder;

/**
 * The stand-in servers, a fresh sample package as working directory and a fresh home for each
 * test, and the steps a user takes in the program.
 */
public abstract class ProgramFixture {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    static int port;

    static File uploads;

    private static SimpleAxisServer server;

    File pkg;

    File home;

    static int freePort() throws Exception {
        ServerSocket s = new ServerSocket(0);
        int p = s.getLocalPort();
        s.close();
        return p;
    }

    @BeforeClass
    public static void startServers() throws Exception {
        port = freePort();
        uploads = new File(tmp.getRoot(), "uploads.txt");
        server = StandInServers.start(port, uploads.getPath(), true);
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Before
    public void makePackage() throws Exception {
        pkg = tmp.newFolder();
        home = tmp.newFolder();
        SamplePackageMaker.make(pkg, port);
        System.setProperty("user.dir", pkg.getPath());
        System.setProperty("user.home", home.getPath());
        Token token = new Token();
        token.setCorrectorManifestKey(SamplePackageMaker.SAMPLE_KEY);
        KeyRing.getInstance().setToken(token);
    }

    /**
     * Starts a test of the package as the program does once its code is accepted, and waits for
     * the player.
     */
    static void startTest(int index, String code) throws Exception {
        final CorePlayer before = PlayerController.getPlayer();
        PackageStatusManager psm = PackageStatusManager.getInstance();
        TestItem item = (TestItem) psm.getXmlManager().getTestItems().get(index);
        psm.getXmlManager().setActivationCode(item.getId(), code);
        item.setACode(code);
        psm.enterPlayerStatus(item);
        Gui.waitFor("the player", new Gui.Check() {
            public boolean ok() {
                CorePlayer p = PlayerController.getPlayer();
                return p != null && p != before && p.getGUI() != null
                    && p.getGUI().getFrame().isShowing();
            }
        });
    }

    static JFrame frame() {
        return PlayerController.getPlayer().getGUI().getFrame();
    }

    /** The player's part of a type */
    static Object part(Class type) {
        return Gui.find(frame(), type).get(0);
    }

    /** The answers of the QCO shown */
    static JRadioButton answer(int index) {
        Vector answers = new Vector();
        Vector all = Gui.find(frame(), JRadioButton.class);
        for (int i = 0; i < all.size(); i++) {
            if (((JRadioButton) all.get(i)).getText().length() > 0) {
                answers.add(all.get(i));
            }
        }
        return (JRadioButton) answers.get(index);
    }

    /** Presses end session and answers yes */
    static void endSession() throws Exception {
        Gui.click((EndSessionButton) part(EndSessionButton.class));
        Gui.press("s\u00ec");
    }

    /** Waits for the main window to come back after a test, its code removed */
    static void waitForMainWindow() throws Exception {
        Gui.waitFor("the main window", new Gui.Check() {
            public boolean ok() {
                Vector items = PackageStatusManager.getInstance().getXmlManager().getTestItems();
                for (int i = 0; i < items.size(); i++) {
                    if (((TestItem) items.get(i)).getACode().length() > 0) {
                        return false;
                    }
                }
                return PlayerController.getPlayer() == null && Gui.shown("Inizia") != null;
            }
        });
    }

    static String read(File file, String key) throws Exception {
        InputStream is = KeyRing.getInstance().decrypt(new FileInputStream(file), key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int b = is.read(); b != -1; b = is.read()) {
            out.write(b);
        }
        is.close();
        return out.toString("UTF-8");
    }

    static void write(File file, String text, String key) throws Exception {
        OutputStream os = KeyRing.getInstance().encrypt(new FileOutputStream(file), key);
        os.write(text.getBytes("UTF-8"));
        os.close();
    }
}

/*
 * Sample package maker (stubs/servers): writes a test package whose server addresses point at
 * the stand-in servers on this machine.
 */
package it.torbedex.stubs;

import it.torbedex.simulatlas.security.KeyRing;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * <tt>SamplePackageMaker folder port</tt>: writes a package with a match test that uploads and a
 * training test, encrypted with the program's keys; the corrector manifests use
 * {@link #SAMPLE_KEY}, what a real activation server would send in the token.
 */
public class SamplePackageMaker {

    /** Key of the sample corrector manifests */
    public static final String SAMPLE_KEY = "sample-corrector-key";

    /** Each QCO: title, question, answers; the first answer is the right one */
    private static final String[][] QCOS = {
        {"Capitali", "Qual \u00e8 la capitale d'Italia?", "Roma", "Milano", "Napoli"},
        {"Aritmetica", "Quanto fa 7 x 8?", "56", "54", "64"},
        {"Geografia", "Qual \u00e8 il fiume pi\u00f9 lungo d'Italia?", "Po", "Tevere", "Arno"},
        {"Storia", "In che anno \u00e8 nata la Repubblica Italiana?", "1946", "1861", "1918"}};

    private static void write(File file, String xml, String key) throws IOException {
        OutputStream os = new FileOutputStream(file);
        if (key != null) {
            os = KeyRing.getInstance().encrypt(os, key);
        }
        os.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xml).getBytes("UTF-8"));
        os.close();
    }

    /**
     * Writes one test folder.
     * @param count how many QCOs
     * @param duration session length in seconds
     */
    private static void writeTest(File dir, String prefix, int count, int duration)
        throws IOException {
        dir.mkdirs();
        StringBuffer sm = new StringBuffer("<session duration=\"" + duration + "\">\n");
        StringBuffer cm = new StringBuffer("<corrector>\n");
        for (int i = 0; i < count; i++) {
            String id = prefix + (i + 1);
            String[] q = QCOS[i];
            StringBuffer qco = new StringBuffer("<qco id=\"" + id + "\" title=\"" + q[0]
                    + "\">\n  <question>" + q[1] + "</question>\n");
            for (int a = 2; a < q.length; a++) {
                qco.append("  <answer id=\"a" + (a - 1) + "\">" + q[a] + "</answer>\n");
            }
            write(new File(dir, "q" + (i + 1) + ".xml"), qco + "</qco>\n",
                    KeyRing.getInstance().getQcoKey());
            sm.append("  <qco file=\"q" + (i + 1) + ".xml\"/>\n");
            cm.append("  <qco id=\"" + id + "\" answer=\"a1\" value=\"10\"/>\n");
        }
        write(new File(dir, "sessionManifest.xml"), sm + "</session>\n",
                KeyRing.getInstance().getSessionManifestKey());
        write(new File(dir, "correctorManifest.xml"), cm + "</corrector>\n", SAMPLE_KEY);
    }

    /**
     * Writes the sample package.
     * @param dir the package folder
     * @param port the stand-in servers' port
     */
    public static void make(File dir, int port) throws IOException {
        dir.mkdirs();
        String base = "http://127.0.0.1:" + port;
        write(new File(dir, "packageManifest.xml"), "<config>\n"
                + "  <uploader-enabled>true</uploader-enabled>\n"
                + "  <autentication-server-address>" + base
                + "/axis/services/ActivationBundleService</autentication-server-address>\n"
                + "  <upload-server-address>" + base
                + "/axis/services/UploadService</upload-server-address>\n"
                + "  <graduation-server-address>" + base
                + "/graduation</graduation-server-address>\n"
                + "</config>\n", KeyRing.getInstance().getPackageManifestKey());
        write(new File(dir, "package.xml"), "<package>\n"
                + "  <test id=\"1\" name=\"Esame di prova\" info=\"match\" upload=\"true\""
                + " root=\"test1\" acode=\"\"/>\n"
                + "  <test id=\"2\" name=\"Allenamento\" info=\"training\" upload=\"false\""
                + " root=\"test2\" acode=\"\"/>\n"
                + "</package>\n", null);
        writeTest(new File(dir, "test1"), "m", 4, 600);
        writeTest(new File(dir, "test2"), "t", 3, 600);
    }

    public static void main(String[] args) throws IOException {
        File dir = new File(args[0]);
        make(dir, Integer.parseInt(args[1]));
        System.out.println("Sample package written to " + dir.getAbsolutePath());
        System.out.println("Corrector manifest key (sent by a real activation server): "
                + SAMPLE_KEY);
    }
}

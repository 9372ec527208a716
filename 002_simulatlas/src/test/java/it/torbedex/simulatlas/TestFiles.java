package it.torbedex.simulatlas;

import it.torbedex.simulatlas.security.KeyRing;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Writes the files of a test package.
 */
public class TestFiles {

    /**
     * @param key the key to encrypt with, null for a plain file
     */
    public static void write(File file, String text, String key) throws Exception {
        file.getParentFile().mkdirs();
        OutputStream os = new FileOutputStream(file);
        if (key != null) {
            os = KeyRing.getInstance().encrypt(os, key);
        }
        os.write(text.getBytes("UTF-8"));
        os.close();
    }

    /** Writes a package manifest */
    public static void manifest(File dir, String uploaderEnabled, String key) throws Exception {
        write(new File(dir, "packageManifest.xml"), "<config><uploader-enabled>"
                + uploaderEnabled + "</uploader-enabled><graduation-server-address>"
                + "http://127.0.0.1:1/g</graduation-server-address></config>", key);
    }
}

package it.torbedex.simulatlas.security;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

import org.apache.log4j.Logger;

/**
 * Holds the keys of the package files and encrypts and decrypts them: AES with a 128-bit key made
 * from the MD5 of the key string. The corrector manifest key comes only with the activation
 * {@link Token}.
 */
public class KeyRing {

    private static Logger logger = Logger.getLogger(KeyRing.class);

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private static KeyRing instance;

    private Token token;

    private KeyRing() {
    }

    public static synchronized KeyRing getInstance() {
        if (instance == null) {
            instance = new KeyRing();
        }
        return instance;
    }

    public String getPackageManifestKey() {
        return "simulatlas.packageManifest";
    }

    public String getSessionManifestKey() {
        return "simulatlas.sessionManifest";
    }

    public String getQcoKey() {
        return "simulatlas.qco";
    }

    public String getRqcoKey() {
        return "simulatlas.rqco";
    }

    /**
     * @return the corrector manifest key of the activation token, null without a token
     */
    public String getCorrectorManifestKey() {
        return token == null ? null : token.getCorrectorManifestKey();
    }

    /**
     * @param token the token of the last activation
     */
    public void setToken(Token token) {
        this.token = token;
    }

    private static Cipher cipher(int mode, String key) throws IOException {
        if (key == null) {
            throw new IOException("No key");
        }
        try {
            byte[] raw = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            Cipher c = Cipher.getInstance(TRANSFORMATION);
            c.init(mode, new SecretKeySpec(raw, "AES"));
            return c;
        }
        catch (GeneralSecurityException e) {
            logger.error("Cipher not available", e);
            throw new IOException(e.getMessage());
        }
    }

    /**
     * @param in an encrypted stream
     * @param key the key string
     * @return the plain stream
     * @throws IOException when the key is null or the cipher is not available
     */
    public InputStream decrypt(InputStream in, String key) throws IOException {
        return new CipherInputStream(in, cipher(Cipher.DECRYPT_MODE, key));
    }

    /**
     * @param out the stream to write encrypted data to; closing the result closes it
     * @param key the key string
     * @return the stream to write plain data to
     * @throws IOException when the key is null or the cipher is not available
     */
    public OutputStream encrypt(OutputStream out, String key) throws IOException {
        return new CipherOutputStream(out, cipher(Cipher.ENCRYPT_MODE, key));
    }
}

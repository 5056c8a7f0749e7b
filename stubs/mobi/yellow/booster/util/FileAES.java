// Stands in for mobi.yellow.booster.util.FileAES, another program's file-crypto utility that
// can't be had: AES/CBC/PKCS5Padding with a fixed app key; the random IV leads the encrypted file.
package mobi.yellow.booster.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class FileAES {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String KEY_HEX = "5a1c3e7b90d24f68a3b5c7e9f1024d6b";

    public static Key getKey() {
        byte[] key = new byte[KEY_HEX.length() / 2];
        for (int i = 0; i < key.length; i++) {
            key[i] = (byte) Integer.parseInt(KEY_HEX.substring(i * 2, i * 2 + 2), 16);
        }
        return new SecretKeySpec(key, "AES");
    }

    /**
     * Reads the IV and the cipher text from in, writes the plain bytes to out; closes both.
     */
    public static void doDecryptFile(Key key, InputStream in, OutputStream out) throws Exception {
        try {
            byte[] iv = new byte[16];
            int n = 0;
            while (n < iv.length) {
                int r = in.read(iv, n, iv.length - n);
                if (r < 0) throw new IOException("truncated file");
                n += r;
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
            copy(new CipherInputStream(in, cipher), out);
        } finally {
            in.close();
            out.close();
        }
    }

    public static void doEncryptFile(Key key, File src, File dst) throws IOException {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher;
        try {
            cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        try (InputStream in = new CipherInputStream(new FileInputStream(src), cipher);
             OutputStream out = new FileOutputStream(dst)) {
            out.write(iv);
            copy(in, out);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}

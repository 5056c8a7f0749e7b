// Stand-in for the analytics SDK's (obfuscated) AES encryption (AES/ECB/PKCS5Padding via javax.crypto).
package com.a.an;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ai {
    public static byte[] a(byte[] data, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(data);
    }
}

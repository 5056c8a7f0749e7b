// Stand-in for the analytics SDK's (obfuscated) AES key parser: a hex key string to a 128/192/256-bit key.
package com.a.an;

import javax.crypto.spec.SecretKeySpec;

public class ap {
    public static byte[] b(String key) {
        if (key == null || (key.length() != 32 && key.length() != 48 && key.length() != 64)) {
            throw new IllegalArgumentException("AES key must be 32, 48 or 64 hex digits");
        }
        byte[] out = new byte[key.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(key.charAt(2 * i), 16), lo = Character.digit(key.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) throw new IllegalArgumentException("AES key is not hex");
            out[i] = (byte) (hi << 4 | lo);
        }
        return new SecretKeySpec(out, "AES").getEncoded();
    }
}

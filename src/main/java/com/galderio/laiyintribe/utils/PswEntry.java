/*
 * Encrypts text with AES in ECB mode with PKCS7 padding, using the seed string's bytes directly as
 * the key. It returns the ciphertext as single-line Base64, or null for empty input or any
 * failure.
 */
package com.galderio.laiyintribe.utils;

import android.annotation.SuppressLint;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class PswEntry {

    private static final String UTF_8 = "UTF-8";

    @SuppressLint("TrulyRandom")
    public static String encrypt(String seed, String cleartext) {
        String result = null;
        // Null is returned for a null or empty seed or text.
        if (seed == null || seed.length() <= 0 || cleartext == null
                || cleartext.length() <= 0) {
            return result;
        }
        try {
            // The key bytes use the platform default charset while the text uses UTF-8; the key
            // length must be 16, 24 or 32 bytes or init throws.
            SecretKeySpec skey = new SecretKeySpec(seed.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
            final byte[] byteContent = cleartext.getBytes(UTF_8);
            cipher.init(Cipher.ENCRYPT_MODE, skey);
            byte[] encrypted = cipher.doFinal(byteContent);

            result = byte2Base64(encrypted);
        } catch (Exception ext) {
            ext.printStackTrace();
        }
        return result;
    }

    private static String byte2Base64(byte[] encode) {
        String result = null;
        try {
            // NO_WRAP keeps the output free of line breaks.
            result = Base64.encodeToString(encode, Base64.NO_WRAP);
        } catch (Exception ext) {
            ext.printStackTrace();
        }
        return result;
    }
}

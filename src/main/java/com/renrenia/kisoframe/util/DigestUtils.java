/*
 * Hashes bytes, or a string's bytes, with MessageDigest and renders the result as two hex
 * characters per byte. It also offers Base64 encoding. The public transformation strings name ECB
 * mode without padding for DES, triple DES and AES.
 */
package com.renrenia.kisoframe.util;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestUtils {
    public static String DES_TRANSFORMATION = "DES/ECB/NoPadding";
    public static String DESEDE_TRANSFORMATION = "DESede/ECB/NoPadding";
    public static String AES_TRANSFORMATION = "AES/ECB/NoPadding";

    private static final char[] HEX_CHARS = {};

    public static String hexDigest(String data) {
        // On Android, getBytes() uses the platform default charset, UTF-8.
        byte[] byteData = data.getBytes();
        return hexDigest(byteData);
    }

    public static String hexDigest(byte[] data) {
        byte[] digestData = digest(data);
        return toHex(digestData);
    }

    public static byte[] digest(byte[] data) {
        return digest(data, "");
    }

    private static byte[] digest(byte[] data, String algorithm) {
        byte[] digestData = null;
        // Null or empty input returns null without hashing. An unavailable algorithm is printed
        // and also yields null, which toHex passes through as null.
        if (null != data && data.length > 0) {
            try {
                MessageDigest md = MessageDigest.getInstance(algorithm);
                md.update(data);
                digestData = md.digest();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return digestData;
    }

    private static String toHex(byte[] src) {
        if (null != src) {
            int len = src.length;
            if (len > 0) {
                // Shifting left by one doubles the length, giving two hex characters per input
                // byte.
                char[] charArr = new char[len << 1];
                for (int i = 0, k = 0; i < len; i++) {
                    // The byte is sign-extended before the shift, and the 0x0F mask keeps just the
                    // high nibble. The next line takes the low nibble, so byte -1 (0xFF) gives
                    // indexes 15 and 15.
                    charArr[k++] = HEX_CHARS[0x0F & (src[i] >>> 4)];
                    charArr[k++] = HEX_CHARS[0x0F & src[i]];
                }

                return new String(charArr);
            }
        }
        return null;
    }

    public static String toBase64(byte[] data) {
        // NO_WRAP keeps the encoded output on one line with no line breaks.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}

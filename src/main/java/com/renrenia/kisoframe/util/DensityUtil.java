/*
 * Small helpers: narrowing chars to bytes, integer division, formatting a size as unit-suffixed
 * parts, converting dp to pixels with the app context's display density, and building a string
 * from a word per digit with position suffixes.
 */
package com.renrenia.kisoframe.util;

import android.annotation.SuppressLint;

public final class DensityUtil {
    private static final char[] EMPTY_CHARS = {};

    public static byte[] toBytes(char[] chars) {
        if (null != chars && chars.length > 0) {
            int len = chars.length;
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                // The cast keeps only the low 8 bits. 'A' (65) stays 65, while a char of 256
                // becomes 0. Null or empty input returns null, not an empty array.
                bytes[i] = (byte) chars[i];
            }
            return bytes;
        }
        return null;
    }

    public static long divide(long size, int divisor) {
        // Integer division truncates toward zero, so divide(7, 2) is 3. A divisor of 0 throws
        // ArithmeticException.
        return (size / divisor);
    }

    @SuppressLint("DefaultLocale")
    public static String formatWithUnits(long size, int digits) {
        // Non-positive size or digits return null. For each of the first min(digits, 5) positions,
        // the whole count of that divisor is appended with its unit and then subtracted, so the
        // remainder carries to the next position. A position whose divisor exceeds the remainder
        // is skipped.
        if (size > 0L && digits > 0) {
            StringBuilder formatted = new StringBuilder();

            String[] units = { "", "", "", "", "" };
            int[] divisors = {};
            for (int i = 0, len = Math.min(digits, 5); i < len; i++) {
                if (size >= divisors[i]) {
                    long unit = size / divisors[i];
                    size -= (divisors[i] * unit);
                    formatted.append(unit).append(units[i]);
                }
            }

            return formatted.toString();
        }
        return null;
    }

    public static int dpToPx(float dp) {
        final float scale = ModuleInitializer.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to nearest. For example, density
        // 2.75 and 10 dp give 27.5 + 0.5 = 28.
        return (int) (scale * dp + 0.5f);
    }

    /**
     * Builds a string from a word per digit and, for non-zero digits, a suffix per position.
     * @param number
     * @return
     */
    public static String formatDigits(int number) {
        String[] digitWords = { "", "", "", "", "", "", "", "", "", "" };
        String[] positionSuffixes = { "", "", "", "", "", "", "", "", "", "", "", "", "" };
        char[] chars = String.valueOf(number).toCharArray();
        int len = chars.length;
        String result = "";
        for (int i = 0; i < len; i++) {
            // Subtracting 48, the code of '0', turns a digit char into its value. The suffix index
            // counts from the right: for 305, the 3 gets suffix 2, the 0 gets only its word, and
            // the 5 gets suffix 0.
            int n = chars[i] - 48;
            if (n != 0){
                result += digitWords[n] + positionSuffixes[len - i - 1] ;
            }else {
                result += digitWords[n];
            }
        }
        return result;
    }
}

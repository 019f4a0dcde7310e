/*
 * Parses trimmed text as an int; null, non-numeric or out-of-range text yields defaultValue.
 */
package com.renrenia.kisoframe.util;

public final class IntParser {

    public static int parseInt(String text, int defaultValue) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}

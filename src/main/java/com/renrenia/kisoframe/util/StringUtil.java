/*
 * Maps null strings to empty ones and passes others through unchanged.
 */
package com.renrenia.kisoframe.util;

public final class StringUtil {

    /** null 转为 "" **/
    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }
}

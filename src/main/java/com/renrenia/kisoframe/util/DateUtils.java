/*
 * Parses and formats dates with a new SimpleDateFormat on each call in the default locale, so no
 * formatter is shared between threads.
 */
package com.renrenia.kisoframe.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    public static Date now() {
        return new Date();
    }

    /** 按 pattern 解析，失败返回 null **/
    public static Date parse(String text, String pattern) {
        try {
            // Reads from the start of text; characters after a matching prefix are ignored rather
            // than failing.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** 按 pattern 格式化，null 返回 "" **/
    public static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}

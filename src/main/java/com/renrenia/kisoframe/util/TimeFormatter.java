/*
 * Formats times as text: the current epoch milliseconds, and a millisecond duration as zero-padded
 * hours, minutes and seconds.
 */
package com.renrenia.kisoframe.util;

public class TimeFormatter {
    /** 当前时间戳(毫秒) **/
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** HH:mm:ss **/
    public static String formatDuration(long duration) {
        // Leftover milliseconds are truncated. For example, 3725999 ms becomes 3725 s, which
        // splits into 1 h, 2 min and 5 s, giving "01:02:05".
        int second = (int) (duration / 1000);
        int hh = 0;
        int mm = 0;
        if (3600 <= second) {
            hh = second / 3600;
            second = second - hh * 3600;
        }
        if (60 <= second) {
            mm = second / 60;
            second = second - mm * 60;
        }
        // For a negative duration both blocks above are skipped, so clamping here yields
        // "00:00:00".
        if (second < 0) {
            second = 0;
        }
        StringBuilder sb = new StringBuilder();
        // Hours are not capped at two digits: 360000000 ms is 100 h, giving "100:00:00".
        if (hh < 10) {
            sb.append("0").append(hh).append(":");
        } else {
            sb.append(hh).append(":");
        }
        if (mm < 10) {
            sb.append("0").append(mm).append(":");
        } else {
            sb.append(mm).append(":");
        }
        if (second < 10) {
            sb.append("0").append(second);
        } else {
            sb.append(second);
        }
        return sb.toString();
    }
}

/*
 * Writes error-level log lines under a caller-given tag while the static logEnabled switch is
 * true.
 */
package com.renrenia.kisoframe.util;

import android.util.Log;

/**
 *
 * Log输出 Log.e信息
 *
 */

public class LogUtil2 {

    public static String logTag = "SAMPLEAPP";

    public static boolean logEnabled = true;

    public static void logError(String tag, Object content) {
        if (logEnabled) {
            Log.e(tag, "" + content);
        }
    }
}

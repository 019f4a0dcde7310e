/*
 * Writes debug-level logcat entries while debug is on, optionally preceded by caller stack frames
 * and wrapped in border lines. All settings are static fields that Builder sets directly, so every
 * later call uses them.
 */
package com.renrenia.kisoframe.util;

import android.util.Log;

/**
 * 调试日志，配置由 {@link Builder} 设置
 */
public class LogUtil {

    private static final String BORDER = "----------------------------------------";

    /**
     * Logging is on until setDebug(false). methodCount starts at 0, so no frames are printed by
     * default.
     */
    private static boolean debug = true;
    private static String tag = "kiso_debug";
    private static boolean showBorder;
    private static int methodCount;

    public static void log(Object content) {
        log(tag, content);
    }

    public static void logObject(Object object) {
        log(tag, object);
    }

    public static void log(String tag, Object content) {
        if (!debug) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        StackTraceElement[] trace = new Throwable().getStackTrace();
        // Frames 0 and 1 belong to this class; the caller's frames follow.
        for (int i = 2; i < trace.length && i < 2 + methodCount; i++) {
            sb.append(trace[i]).append('\n');
        }
        sb.append(content);
        Log.d(tag, showBorder ? BORDER + '\n' + sb + '\n' + BORDER : sb.toString());
    }

    /**
     * 每个设置立即生效
     */
    public static class Builder {

        public Builder setDebug(boolean debug) {
            LogUtil.debug = debug;
            return this;
        }

        public Builder setTag(String tag) {
            LogUtil.tag = tag;
            return this;
        }

        /** The app shows no thread info. */
        public Builder setShowThreadInfo(boolean showThreadInfo) {
            return this;
        }

        public Builder setShowBorder(boolean showBorder) {
            LogUtil.showBorder = showBorder;
            return this;
        }

        public Builder setMethodCount(int methodCount) {
            LogUtil.methodCount = methodCount;
            return this;
        }
    }
}

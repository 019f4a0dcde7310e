/*
 * Reads package facts through PackageManager, namely the version code and the debuggable flag, and
 * starts an install intent for an APK file. The single-argument overloads use the caller's own
 * package name. Lookups return -1 or false for a blank or unknown package instead of throwing.
 */
package com.renrenia.kisoframe.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

public final class AppUtils {
    /** 安装apk **/
    public static void installApk(Context context, File file) {
        // A null or missing file starts nothing and gives no signal.
        if (FileUtils.exists(file)) {
            context.startActivity(FileIntentUtils.getOpenFileIntent(file));
        }
    }

    /** 获取VersionCode **/
    public static int getVersionCode(Context context) {
        return getVersionCode(context, context.getPackageName());
    }

    public static int getVersionCode(Context context, String packageName) {
        // Stays -1 when the name is blank or the package is not found; the exception is only
        // printed.
        int versionCode = -1;
        if (!isBlank(packageName)) {
            PackageInfo pi = null;
            try {
                pi =
                        context.getPackageManager().getPackageInfo(packageName, 0);
                if (pi != null) {
                    versionCode = pi.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return versionCode;
    }

    public static boolean isDebuggable(Context context) {
        return isDebuggable(context, context.getPackageName());
    }

    public static boolean isDebuggable(Context context, String packageName) {
        boolean isDebug = false;
        if (!isBlank(packageName)) {
            ApplicationInfo pi = null;
            try {
                pi = context.getPackageManager().getApplicationInfo(packageName, 0);
                if (pi != null) {
                    // True only when the FLAG_DEBUGGABLE bit is set in the application flags.
                    isDebug = ((pi.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return isDebug;
    }

    /**
     * Null, empty and whitespace-only text all count as blank. For example, "  " is blank and " a"
     * is not.
     */
    private static boolean isBlank(String text) {
        if (null != text) {
            int len = text.length();
            for (int i = 0; i < len; i++) {
                if (!Character.isWhitespace(text.charAt(i))) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }
}

// Stand-in for PictureSelector 2.0.x's DebugUtil: writes to the Android log.
package com.luck.picture.lib.tools;

import android.util.Log;

public final class DebugUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}

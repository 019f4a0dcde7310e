/*
 * Closes a Closeable quietly: null is skipped, and an IOException is printed rather than thrown.
 */
package com.renrenia.kisoframe.util;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}

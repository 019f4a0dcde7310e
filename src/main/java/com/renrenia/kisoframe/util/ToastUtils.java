/*
 * Shows toast messages through one shared Toast, reused by updating its text and duration.
 * showShort and showLong post to a main-looper Handler, so they can be called from any thread.
 * showLongImmediately runs on the caller's thread.
 */
package com.renrenia.kisoframe.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    private static Toast toast;
    private static Handler mainHandler;
    /**
     * When true, each show first cancels and discards the current toast, so a new Toast is built
     * instead of reused.
     */
    private static boolean cancelPrevious;

    static {
        // Created once, when the class loads, and bound to the main looper.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 短时间显示Toast
     * @param text
     */
    public static void showShort(final CharSequence text) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showToast(text, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * 长时间显示Toast
     * @param text
     */
    public static void showLong(final CharSequence text) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showToast(text, Toast.LENGTH_LONG);
            }
        });
    }

    public static void showLongImmediately(final CharSequence text) {
        // Runs on the calling thread and may create the Toast there, so it needs the main thread
        // or another Looper thread.
        showToast(text, Toast.LENGTH_LONG);
    }

    private static void showToast(CharSequence text, int duration) {
        if (cancelPrevious) {
            cancel();
        }
        // Only the first call, or the first after cancel(), creates a Toast from the module
        // context. Later calls change the existing toast's text, so a new message replaces the
        // shown one instead of queueing.
        if (toast == null) {
            toast = Toast.makeText(ModuleInitializer.getContext(), text, duration);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }
        toast.show();
    }

    /**
     * 取消Toast显示
     */
    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            // Cleared so the next show builds a fresh Toast rather than reusing the cancelled one.
            toast = null;
        }
    }
}

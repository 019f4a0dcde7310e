/*
 * Cancels the dialog only when it is non-null and not already cancelled, so repeated calls are
 * harmless.
 */
package com.renrenia.czg.util;

import com.afollestad.materialdialogs.MaterialDialog;

public class DialogUtils {
    public static void dismissSafely(MaterialDialog materialDialog) {
        if (materialDialog != null && !materialDialog.isCancelled()) {
            materialDialog.cancel();
        }
    }
}

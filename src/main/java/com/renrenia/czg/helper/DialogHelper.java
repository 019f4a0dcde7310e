/*
 * Builds MaterialDialog dialogs on top of one private builder. That builder sets the title, the
 * content and a confirm button that forwards to DialogCallback. The two public methods add either
 * a non-cancelable setup or a cancel button with configurable cancel behavior, and both show the
 * dialog and return it.
 */
package com.renrenia.czg.helper;

import android.content.Context;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 对话框
 */
public class DialogHelper {

    /**
     * Invoked only from the confirm button. The helpers here always pass null as data.
     */
    public interface DialogCallback {
        void onConfirm(MaterialDialog dialog, Object data);
    }

    /**
     * 只能确定的对话框
     */
    public static MaterialDialog showConfirmDialog(Context context, String title, String content, DialogCallback callback) {
        // With cancelable set to false, the back key and outside touches cannot cancel the dialog,
        // so the confirm button is the way out.
        return builder(context, title, content, callback)
                .cancelable(false)
                .show();
    }

    /**
     * 可以取消的对话框
     */
    public static MaterialDialog showOptionDialog(Context context, String title, String content,
                                                  boolean cancelable, boolean canceledOnTouchOutside, DialogCallback callback) {
        // The cancel button gets no handler of its own. The two flags decide whether the back key
        // and touches outside the dialog may cancel it.
        return builder(context, title, content, callback)
                .negativeText("取消")
                .cancelable(cancelable)
                .canceledOnTouchOutside(canceledOnTouchOutside)
                .show();
    }

    /**
     * The callback must not be null, because the positive button calls it unconditionally.
     */
    private static MaterialDialog.Builder builder(Context context, String title, String content, final DialogCallback callback) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        callback.onConfirm(dialog, null);
                    }
                });
    }
}

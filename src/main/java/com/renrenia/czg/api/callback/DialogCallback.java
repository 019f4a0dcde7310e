/*
 * Wraps an ObjectCallback request in a LoadingDialog. The dialog is shown in onBefore, after the
 * base class has added its parameters, and dismissed in onAfter when the request finishes, with or
 * without an exception.
 */
package com.renrenia.czg.api.callback;

import android.content.Context;

import com.renrenia.kisoframe.widget.LoadingDialog;

/**
 * 进度动画回调基类，本类别用于网络请求开始之前显示进度动画，且在请求结束后隐藏动画
 */
public abstract class DialogCallback<T> extends ObjectCallback<T> {

    private LoadingDialog dialog;
    private Context context;

    private void initDialog(Context context) {
        this.context = context;
        this.dialog = new LoadingDialog(this.context);
    }

    public DialogCallback(Context context, Class<T> clazz) {
        super(clazz);
        initDialog(context);
    }

    @Override
    public void onBefore(com.lzy.okgo.request.BaseRequest request) {
        super.onBefore(request);

        // The isShowing check stops a callback reused for another request from showing the dialog
        // a second time.
        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }

    @Override
    public void onAfter(T t, Exception e) {
        super.onAfter(t, e);

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // The context reference is cleared only on the branch that actually dismissed the
            // dialog.
            context = null;
        }
    }
}

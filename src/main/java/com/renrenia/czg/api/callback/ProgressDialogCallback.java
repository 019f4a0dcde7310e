/*
 * Shows a spinner ProgressDialog with a fixed message while a request runs. The raw response body
 * is passed to onSuccess as a String, with no code check. The dialog is built in the constructor,
 * shown in onBefore after the base parameters are added, and dismissed in onAfter.
 */
package com.renrenia.czg.api.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.Window;

import okhttp3.Response;

/**
 * 网络请求进度对话框基类，本类别用于网络请求开始之前显示进度对话框，且在请求结束后隐藏进度对话框
 */
public abstract class ProgressDialogCallback extends BaseCallback<String> {

    private ProgressDialog progressDialog;

    @Override
    public String convertSuccess(Response response) throws Exception {
        return parseString(response);
    }

    /**
     * Needs an Activity to build the dialog. The dialog has no title and is not cancelled by
     * touches outside it.
     */
    public ProgressDialogCallback(Activity activity){
        progressDialog = new ProgressDialog(activity);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("请求网络中...");
    }

    public String parseString(Response response) throws Exception{
        // No envelope parsing happens here, so non-success JSON codes reach onSuccess as ordinary
        // text.
        return response.body().string();
    }

    @Override
    public void onBefore(com.lzy.okgo.request.BaseRequest request) {
        super.onBefore(request);
        // The isShowing check keeps a reused callback from showing the dialog twice.
        if(progressDialog != null && !progressDialog.isShowing()){
            progressDialog.show();
        }
    }

    @Override
    public void onAfter(String s, Exception e) {
        super.onAfter(s, e);
        // Runs after success or failure, since onAfter receives both the result and any exception.
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }
}

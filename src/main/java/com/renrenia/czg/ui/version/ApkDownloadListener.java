/*
 * Logs download progress and, when the download finishes, passes the file at the task's target
 * path to AppUtils.installApk using the context given to the constructor.
 */
package com.renrenia.czg.ui.version;

import android.content.Context;

import com.renrenia.kisoframe.util.AppUtils;
import com.renrenia.kisoframe.util.LogUtil;

import java.io.File;

public class ApkDownloadListener extends com.lzy.okserver.listener.DownloadListener {

    private Context context;

    public ApkDownloadListener(Context context) {
        this.context = context;
    }

    @Override
    public void onProgress(com.lzy.okserver.download.DownloadInfo task) {
        // The progress fraction is rounded to two decimal places of a percent: 0.12345 × 10000 =
        // 1234.5, which rounds to 1235, and 1235 / 100 gives "12.35%".
        LogUtil.log("onProgress: " + Math.round(task.getProgress() * 10000) * 1f / 100 + "%");
    }

    @Override
    public void onError(com.lzy.okserver.download.DownloadInfo task, String errorMsg, Exception e) {

    }

    @Override
    public void onFinish(com.lzy.okserver.download.DownloadInfo task) {
        LogUtil.log("onFinish: " + task.getFileName());
        AppUtils.installApk(context, new File(task.getTargetPath()));
    }
}

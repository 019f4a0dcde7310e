package com.renrenia.czg.ui.version;

import android.content.Context;

import com.renrenia.kisoframe.util.AppUtils;
import com.renrenia.kisoframe.util.LogUtil;

import java.io.File;

public class ApkDownloadListener extends com.lzy.okserver.a.a_2 {

    private Context context;

    public ApkDownloadListener(Context context) {
        this.context = context;
    }

    @Override
    public void a(com.lzy.okserver.download.a_2 task) {
        LogUtil.log((Object) ("onProgress: " + Math.round(task.g() * 10000) * 1f / 100 + "%"));
    }

    @Override
    public void a(com.lzy.okserver.download.a_2 task, String errorMsg, Exception e) {

    }

    @Override
    public void b(com.lzy.okserver.download.a_2 task) {
        LogUtil.log((Object) ("onFinish: " + task.f()));
        AppUtils.installApk(context, new File(task.d()));
    }
}

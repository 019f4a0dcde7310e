/*
 * Base for the home screen that starts the NBS monitoring agent and asks for an app version check.
 * It reacts to the result with an update dialog and an APK download. The result arrives as a
 * sticky EventBus event, handled on the main thread by onAppVersionEvent. That handler first asks
 * for storage permission, then shows a forced or optional dialog depending on the update status,
 * and either dialog's confirm calls startApkDownload. Downloads go through the okserver
 * DownloadManager under one fixed task tag.
 */
package com.renrenia.czg.base;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.download.DownloadService;
import com.networkbench.agent.impl.NBSAppAgent;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.bean.VersionCheckResult;
import com.renrenia.czg.helper.DialogHelper;
import com.renrenia.czg.ui.version.ApkDownloadListener;
import com.renrenia.czg.ui.version.model.ApkModel;
import com.renrenia.czg.ui.version.model.AppVersionDto;
import com.renrenia.czg.ui.version.sync.VersionSync;
import com.renrenia.kisoframe.base.BaseActivity;
import com.renrenia.kisoframe.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseHomeActivity extends BaseActivity {

    /**
     * Key of the download task used for update APKs. The version id is stored as the task's data
     * so a later check can tell whether the task belongs to the same version.
     */
    private static String apkFileTag = "TAG_APK_FILE";
    private ApkDownloadListener downloadListener;
    private DownloadManager downloadManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The agent is started with the application context before super.onCreate, so monitoring
        // runs while the base activity sets up.
        NBSAppAgent.setLicenseKey("").withLocationServiceEnabled(true)
                .start(this.getApplicationContext());

        super.onCreate(savedInstanceState);

        // 检查版本
        checkAppVersion();
    }

    private void checkAppVersion() {
        // This callback does nothing with the result.
        VersionSync.checkAppVersion(this, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {

            }
        });
    }

    protected void requestStoragePermission() {
        // Request code 1 is matched in onRequestPermissionsResult, and nothing is requested if
        // write access is already granted.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1: // 存储权限
                // An empty result array, which Android returns when the request is interrupted, is
                // treated like a denial and shows the toast.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showShort("权限被禁止，无法下载文件！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 收到版本检查结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onAppVersionEvent(final VersionCheckResult result) {
        // Permission is requested on every event, before any dialog, because the download writes
        // to external storage.
        requestStoragePermission();
        final AppVersionDto version = result.version;
        // Only the high and middle statuses lead to a dialog; any other status shows nothing.
        if (TextUtils.equals(
                AppVersionDto.UPDATE_TYPE_HIGH
                , version.status)) {
            //强制下载
            DialogHelper.showConfirmDialog(this, "", version.content,
                    new DialogHelper.DialogCallback() {
                        @Override
                        public void onConfirm(MaterialDialog dialog, Object data) {
                            startApkDownload(version.id, version.url);
                        }
                    });

        } else if (TextUtils.equals(
                AppVersionDto.UPDATE_TYPE_MIDDLE
                , version.status)) {
            //可以取消
            DialogHelper.showOptionDialog(this,
                    ""
                    , version.content
                    , true, false,
                    new DialogHelper.DialogCallback() {
                        @Override
                        public void onConfirm(MaterialDialog dialog, Object data) {
                            startApkDownload(version.id, version.url);
                        }
                    });
        }
    }

    private void startApkDownload(Integer id, String url) {
        ApkModel apkModel = new ApkModel();//apk 信息
        apkModel.setUrl(url);

        downloadManager = DownloadService.getDownloadManager();
        // 设置下载线程数
        downloadManager.getThreadPool().setCorePoolSize(1);
        // 下载路径
        downloadManager.setTargetFolder(Environment.getExternalStorageDirectory().getAbsolutePath() + "/kiso/");

        //若没加入下载队列，则把这次下载加入下载队列
        downloadListener = new ApkDownloadListener(this);
        // This local variable shadows the field; the task lookup and queueing below use the
        // instance from getInstance.
        DownloadManager downloadManager = DownloadManager.getInstance();
        DownloadInfo task = downloadManager.getDownloadInfo(apkFileTag);
        // An existing task is resumed only when it was queued for the same version id. For
        // example, stored id 12 and new id 12 re-adds that task with its saved request, while new
        // id 13 removes it and queues a fresh GET for the new URL.
        if (task != null && id.equals(task.getData())) {
            downloadManager.addTask(task.getTaskKey(), task.getRequest(), downloadListener);
        } else {
            downloadManager.removeTask(apkFileTag);
            GetRequest request = OkGo.get(url);
            downloadManager.addTask(apkFileTag, id, request, downloadListener);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    private void releaseResources() {
    }
}

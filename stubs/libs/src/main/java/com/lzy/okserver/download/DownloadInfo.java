// Stand-in for OkServer 1.1.x (com.lzy.okserver) over OkGo: DownloadInfo, the state of one download task.
package com.lzy.okserver.download;

import com.lzy.okgo.request.BaseRequest;
import com.lzy.okserver.listener.DownloadListener;

import java.io.Serializable;

import okhttp3.Call;

public class DownloadInfo {

    /**
     * Only four states exist here; the library also has waiting and paused states.
     */
    static final int NONE = 0;
    static final int DOWNLOADING = 2;
    static final int FINISH = 4;
    static final int ERROR = 5;

    String taskKey;
    Serializable data;
    BaseRequest request;
    String targetFolder;
    String targetPath;
    String fileName;
    volatile float progress;
    volatile int state = NONE;
    DownloadListener listener;
    Call call;

    public String getTaskKey() {
        return taskKey;
    }

    public BaseRequest getRequest() {
        return request;
    }

    public Serializable getData() {
        return data;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public String getFileName() {
        return fileName;
    }

    public float getProgress() {
        return progress;
    }
}

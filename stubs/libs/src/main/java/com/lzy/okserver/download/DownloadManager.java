// Stand-in for OkServer 1.1.x (com.lzy.okserver) over OkGo: DownloadManager. Each task downloads its request's answer into the target folder
// on the thread pool and reports progress, finish and error to its listener on the main thread.
package com.lzy.okserver.download;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.BaseRequest;
import com.lzy.okserver.listener.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class DownloadManager {

    private static DownloadManager instance;
    /**
     * Tasks live only in this map and are gone when the process ends; the library also saves them
     * to a database.
     */
    private final Map<String, DownloadInfo> tasks = new HashMap<>();
    private final DownloadThreadPool threadPool = new DownloadThreadPool();
    private String targetFolder = Environment.getExternalStorageDirectory() + "/download/";

    public static synchronized DownloadManager getInstance() {
        if (instance == null) instance = new DownloadManager();
        return instance;
    }

    public DownloadThreadPool getThreadPool() {
        return threadPool;
    }

    public void setTargetFolder(String targetFolder) {
        this.targetFolder = targetFolder;
    }

    public DownloadInfo getDownloadInfo(String taskKey) {
        return tasks.get(taskKey);
    }

    /** Stops the task and forgets it; a downloaded file stays. */
    public void removeTask(String taskKey) {
        DownloadInfo info = tasks.remove(taskKey);
        if (info != null && info.call != null) info.call.cancel();
    }

    public void addTask(String taskKey, BaseRequest request, DownloadListener listener) {
        addTask(taskKey, null, request, listener);
    }

    /** Starts the task unless it is running; a finished task reports its finish again. */
    public void addTask(String taskKey, Serializable data, BaseRequest request, DownloadListener listener) {
        DownloadInfo info = tasks.get(taskKey);
        if (info == null) {
            info = new DownloadInfo();
            info.taskKey = taskKey;
            info.data = data;
            info.request = request;
            info.targetFolder = targetFolder;
            tasks.put(taskKey, info);
        }
        info.listener = listener;
        final DownloadInfo task = info;
        if (info.state == DownloadInfo.FINISH) {
            post(task, null);
        } else if (info.state != DownloadInfo.DOWNLOADING) {
            info.state = DownloadInfo.DOWNLOADING;
            threadPool.executor.execute(new Runnable() {
                @Override
                public void run() {
                    download(task);
                }
            });
        }
    }

    private void download(DownloadInfo info) {
        try {
            info.call = info.request.getCall();
            download(info, info.call.execute());
        } catch (Exception e) {
            info.state = DownloadInfo.ERROR;
            post(info, e);
        }
    }

    private void download(DownloadInfo info, Response response) throws IOException {
        try (Response closed = response) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            List<String> segments = response.request().url().pathSegments();
            // The file is named after the last segment of the final URL's path; the library first
            // looks for a name in a Content-Disposition header.
            info.fileName = segments.get(segments.size() - 1);
            File folder = new File(info.targetFolder);
            folder.mkdirs();
            File file = new File(folder, info.fileName);
            info.targetPath = file.getAbsolutePath();
            long total = response.body().contentLength();
            long done = 0;
            long reported = 0;
            // Each attempt writes the file again from its start; the library resumes a partial
            // file with a Range request.
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    info.progress = total > 0 ? (float) done / total : 0;
                    if (System.currentTimeMillis() - reported >= 200) {
                        reported = System.currentTimeMillis();
                        post(info, null);
                    }
                }
            }
            info.progress = 1;
            info.state = DownloadInfo.FINISH;
            post(info, null);
        }
    }

    /** Reports the task's state on the main thread: an error, a finish or progress. */
    private static void post(final DownloadInfo info, final Exception e) {
        final int state = info.state;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (e != null) {
                    info.listener.onError(info, e.getMessage(), e);
                } else if (state == DownloadInfo.FINISH) {
                    info.listener.onFinish(info);
                } else {
                    info.listener.onProgress(info);
                }
            }
        });
    }
}

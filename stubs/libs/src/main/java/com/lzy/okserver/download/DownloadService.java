// Stand-in for OkServer 1.1.x (com.lzy.okserver) over OkGo: DownloadService, here only the way to the DownloadManager (no Android service runs).
package com.lzy.okserver.download;

public class DownloadService {

    public static DownloadManager getDownloadManager() {
        return DownloadManager.getInstance();
    }
}

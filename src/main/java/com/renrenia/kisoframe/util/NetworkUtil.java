/*
 * Checks connectivity through ConnectivityManager, using the context from ModuleInitializer.
 */
package com.renrenia.kisoframe.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具类
 */
public final class NetworkUtil {

    private static NetworkInfo activeNetworkInfo() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) ModuleInitializer.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo();
    }

    /**
     * 检测网络是否已连接
     */
    public static boolean isNetworkConnected() {
        NetworkInfo ni = activeNetworkInfo();
        // Requires both an active network and a connected state, so a network that is still
        // connecting reports false.
        return ni != null && ni.isConnected();
    }
}

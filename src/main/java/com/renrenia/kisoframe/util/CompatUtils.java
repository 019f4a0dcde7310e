/*
 * Exposes API-level checks as static flags computed once when the class loads, and checks for an
 * active network through the connectivity service obtained from AppContentFrame.getApp().
 */
package com.renrenia.kisoframe.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.renrenia.kisoframe.AppContentFrame;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class CompatUtils {

    /**
     * Evaluated once at class initialization from Build.VERSION.SDK_INT, so isApiElevenPlus and
     * isPreApiEleven are always opposite.
     */
    public static boolean isApiFourteenPlus = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH);
    public static boolean isApiElevenPlus = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB);
    public static boolean isPreApiEleven = (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB);

    private static Boolean cachedFlagOne = null;
    private static Boolean cachedFlagTwo = null;
    private static Boolean cachedFlagThree = null;
    private static Integer cachedInteger = null;
    private static int cachedIndex = -1;
    public static float displayScale = 0;


    public static boolean isNetworkAvailable() {

        try {
            ConnectivityManager conn = (ConnectivityManager) AppContentFrame.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);

            final NetworkInfo info = conn.getActiveNetworkInfo();
            // True whenever any active network is reported, even one that is still connecting,
            // since isConnected() is not checked here.
            return info != null;
        } catch (Exception e) {
            // Any failure, such as a null ConnectivityManager causing a NullPointerException, is
            // logged and reported as no network.
            e.printStackTrace();
            return false;
        }
    }
}

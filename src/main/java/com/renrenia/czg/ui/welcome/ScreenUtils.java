/*
 * Static helpers that read the pixel size of an Activity's display and convert dp to pixels. Each
 * size call fills a fresh DisplayMetrics from the window's default display.
 */
package com.renrenia.czg.ui.welcome;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.renrenia.kisoframe.util.DensityUtil;

/**
 * 引导页用到的屏幕尺寸与 dp 换算
 */
public class ScreenUtils {

    public static int getScreenWidth(Activity activity) {
        return getMetrics(activity).widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return getMetrics(activity).heightPixels;
    }

    public static int dpToPx(int dp, Context context) {
        return DensityUtil.dpToPx(dp);
    }

    /**
     * A new DisplayMetrics is filled on every call, so width and height reflect the display at the
     * moment each call is made.
     */
    private static DisplayMetrics getMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}

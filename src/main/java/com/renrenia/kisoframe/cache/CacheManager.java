/*
 * Reports and clears the image cache. getCacheSize walks the image_catch folder under the app
 * cache directory, sums file sizes recursively and formats the total with a unit. clearImageCache
 * asks Glide to clear its disk cache, moving the work off the main thread. Both reach the
 * application through AppContentFrame.getAppInstance, so the application must already be created.
 */
package com.renrenia.kisoframe.cache;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.renrenia.kisoframe.AppContentFrame;

import java.io.File;
import java.math.BigDecimal;

/**
 * 获取软件内的缓存大小及清除
 */

public class CacheManager {

    private final static String IMAGE_CACHE_DIR = "image_catch";

    private static CacheManager instance;

    public static CacheManager getInstance(){

        // The instance is created on first call and shared afterwards.
        if (instance == null){
            instance = new CacheManager();
        }

        return instance;
    }

    /**
     * 获取图片缓存大小
     */
    public String getCacheSize() {
        String cacheSize;

        try {
            // Any exception, including a null application instance, gives the fallback text
            // instead of a size.
            cacheSize = formatSize(computeDirSize(new File(AppContentFrame.getAppInstance().getCacheDir() + "/" + IMAGE_CACHE_DIR)));

        } catch (Exception e) {
            e.printStackTrace();
            cacheSize = "获取失败";
        }

        return cacheSize;
    }

    /**
     * 清除图片缓存
     * 主线程中不能执行清除图片的任务，应该放到子线程中执行
     */
    public boolean clearImageCache() {
        boolean result = true;

        try {
            // Glide's clearDiskCache must not run on the main thread, so from there it is started
            // on a new thread. The returned value then only says whether starting the thread
            // threw.
            if(Looper.myLooper() == Looper.getMainLooper()) {
                // 如果是主线程，开子线程去处理
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(AppContentFrame.getAppInstance()).clearDiskCache();
                    }
                }).start();
            }else {
                // 在子线程中，那就直接使用
                Glide.get(AppContentFrame.getAppInstance()).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }finally {
            // Returning from finally returns result whether or not an exception was caught.
            return result;
        }
    }

    //获取目录文件大小
    private long computeDirSize(File dir) throws Exception {
        long dirSize = 0;

        try {
            // listFiles returns null for a missing or unreadable directory. The exception from
            // iterating it is caught, and the sum so far is returned: 0 for a missing folder.
            for (File file : dir.listFiles()) {
                if (file.isDirectory())
                    dirSize += computeDirSize(file); // 递归调用继续统计
                else
                    dirSize += file.length();
            }

        } catch (Exception e) {
            e.printStackTrace();

        }


        return dirSize;
    }

    //格式化单位
    private static String formatSize(double size) {
        // Each step divides by 1024 and stops at the first unit whose value is below 1, rounding
        // half up to two places. For example, 1536 bytes gives 1.5 KB, shown as 1.50KB.
        double kiloByte = size / 1024;
        // Anything under 1024 bytes, an empty folder included, reports 0.0KB.
        if (kiloByte < 1) {
            return "0.0KB";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Building from Double.toString keeps the binary rounding digits of the double out of
            // the decimal.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }

        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }
}

/*
 * Absolute paths in the app's internal files and cache directories, resolved once at class load;
 * the areas file lives under filesDir.
 */
package com.renrenia.czg.config;

import com.renrenia.czg.AppContent;

import java.io.File;

/**
 * 文件目录
 */
public class FilePaths {

    public static final String filesDir = AppContent.getAppContent().getFilesDir().getAbsolutePath();
    public static final String cacheDir = AppContent.getAppContent().getCacheDir().getAbsolutePath();

    public static final String areasFilePath = filesDir + File.separator + "areas.txt";
}

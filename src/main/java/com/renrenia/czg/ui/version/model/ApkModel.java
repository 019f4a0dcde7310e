/*
 * Holds an APK download url, set directly or through setUrl.
 */
package com.renrenia.czg.ui.version.model;

/**
 * apk 信息
 */
public class ApkModel {

    public String url;

    public void setUrl(String url) {
        this.url = url;
    }
}

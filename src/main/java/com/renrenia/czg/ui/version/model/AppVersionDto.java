/*
 * Server app-version response; VersionSync sets isNeedUpdate when id is greater than the installed
 * version code.
 */
package com.renrenia.czg.ui.version.model;

public class AppVersionDto {
    public int id;
    public String version;
    public String url;
    public String status;
    public String content;

    public static String UPDATE_TYPE_HIGH = "0";
    public static String UPDATE_TYPE_MIDDLE = "1";
    public static String UPDATE_TYPE_LOW = "2";

    public boolean isNeedUpdate = false;
}

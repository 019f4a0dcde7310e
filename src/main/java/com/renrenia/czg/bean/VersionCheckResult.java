/*
 * Carries the AppVersionDto from a version check in a public field that callers can read or
 * replace.
 */
package com.renrenia.czg.bean;

import com.renrenia.czg.ui.version.model.AppVersionDto;

/**
 * 软件版本检测结果
 */
public class VersionCheckResult {

    public AppVersionDto version;

    public VersionCheckResult(boolean needUpdate, AppVersionDto version) {
        this.version = version;
    }
}

/*
 * Model for the server's data-version response: a global dataVersion plus per-dictionary entries
 * that VersionSync caches as JSON and compares one entry at a time.
 */
package com.renrenia.czg.ui.version.model;

import java.util.List;

public class ApiVersionDto {

    public static final String VERSION_REFUND_REASON = "refund_reason_version";
    public static final String VERSION_CANCEL_REASON = "cancel_reason_version";
    public static final String VERSION_SEND_COMPANY = "express_company_version";
    public static final String VERSION_AREA = "area_version";

    public String aboutUsUrl;
    public String shareUrl;
    public long dataVersion;
    public long timestamp;
    public List<VersionsDto> versions;

    public static class VersionsDto {
        public String dictCode;
        /**
         * VersionSync treats this as the dictionary's version number, and a value higher than the
         * cached one marks that dictCode for sync.
         */
        public long dictLabel;
        public String description;

    }
}

/*
 * Refund-reason response whose reasons can nest through childs; VersionSync caches each top-level
 * reason as JSON, keyed by id.
 */
package com.renrenia.czg.ui.version.model;

import java.util.List;

public class RefundReasonDto {
    public List<Reason> resultData;

    public static class Reason {
        public String id;
        public String dictLabel;
        public List<Reason> childs;
        public int dictLevel;
        public String dictType;
        public String parentId;
    }
}

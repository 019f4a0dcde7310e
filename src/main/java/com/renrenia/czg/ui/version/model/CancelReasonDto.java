/*
 * Cancel-reason list response; VersionSync caches each reason as JSON.
 */
package com.renrenia.czg.ui.version.model;

import java.util.List;

public class CancelReasonDto {
    public List<Reason> resultData;

    public static class Reason {
        public String description;
        public String dictLabel;
    }
}

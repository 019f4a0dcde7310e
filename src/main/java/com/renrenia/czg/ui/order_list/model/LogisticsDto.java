/*
 * Holds one shipment's courier details and its ordered list of tracking traces, each a station
 * text paired with a time string.
 */
package com.renrenia.czg.ui.order_list.model;

import java.util.List;

public class LogisticsDto {

    public String deliveryId;
    public String expressCompanyUrl;
    public String expressCompanyName;
    /**
     * Can be null when no traces were supplied; callers should check it before iterating.
     */
    public List<Trace> traces;

    public static class Trace {

        public String acceptStation;
        public String acceptTime;

        public Trace(String acceptStation, String acceptTime) {
            this.acceptStation = acceptStation;
            this.acceptTime = acceptTime;
        }
    }
}

/*
 * Records a searched brand name with its creation time in epoch milliseconds and a fixed custom
 * string; the empty constructor leaves all three unset.
 */
package com.renrenia.czg.ui.search.model;

/**
 * Brand HistorySearch Entity
 */
public class BrandSearchBean {

    public String brandName;
    public long time;
    public String custom;

    public BrandSearchBean() {
    }

    public BrandSearchBean(String brandName) {
        this.brandName = brandName;
        this.time = System.currentTimeMillis();
        this.custom = "sam river";
    }
}

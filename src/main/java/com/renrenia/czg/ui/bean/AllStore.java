/*
 * Describes a set of stores with their average delivery, quality and after-sale scores. Each
 * StoresBean carries one store's location, status, contact and its own scores. The classes only
 * hold public fields; no method reads or checks them.
 */
package com.renrenia.czg.ui.bean;

import java.util.List;

public class AllStore {

    public String total;
    public int storeCount;
    public double deliveryScoreAvg;
    public double qualityScoreAvg;
    public double aftersaleScoreAvg;
    public List<StoresBean> stores;

    public static class StoresBean {

        public String cityId;
        public String operator;
        public String areaId;
        public String provinceName;
        public String checkTime;
        public String createTime;
        /**
         * Starts false on every new instance until the code filling it sets it.
         */
        public boolean isCheck =false;
        public String remarks;
        public String servicePhone;
        public double aftersaleScore;
        public String businessScope;
        public String modifyTime;
        public String prodCount;
        public String merchantLogo;
        public String provinceId;
        public String cityName;
        public String id;
        public String storeName;
        public String noThroughReason;
        public String status;
        public String isverify;
        public String areaName;
        public String synopsis;
        public String userId;
        /**
         * Lets a store entry refer to an AllStore object; nothing in this class sets it.
         */
        public AllStore parent;
        public String totalScore;
        public String saleCount;
        public double qualityScore;
        public double deliveryScore;
        public String addressDetail;

    }
}

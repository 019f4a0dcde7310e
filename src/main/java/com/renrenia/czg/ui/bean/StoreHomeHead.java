/*
 * Holds a store home's header: page values, one bottom advert and a list of top entries, each with
 * image, display type, column, store id and audit fields.
 */
package com.renrenia.czg.ui.bean;

import java.util.List;

public class StoreHomeHead {

    public String pageNum;
    public ButtomAdBean buttomAd;
    public String pageSize;
    public List<ResultDataBean> resultData;

    public static class ButtomAdBean {
        public String id;
        public String img;
        public String showType;
        public String belongColumn;
        public String createId;
        public String createTime;
        public String modifyId;
        public String modifyTime;
        public String storeId;

    }

    public static class ResultDataBean {
        public String id;
        public String img;
        /**
         * Unlike ButtomAdBean, these entries also carry a url.
         */
        public String url;
        public String showType;
        public String belongColumn;
        public String createId;
        public String createTime;
        public String modifyId;
        public String modifyTime;
        public String storeId;

    }
}

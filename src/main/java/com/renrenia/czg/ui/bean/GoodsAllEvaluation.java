/*
 * Holds one page of a product's evaluations: paging counters, counts by kind and the positive
 * ratio as strings, and reviews with text, score, times, reviewer, logo, store reply and images.
 */
package com.renrenia.czg.ui.bean;

import java.util.ArrayList;
import java.util.List;

public class GoodsAllEvaluation {

    public String total;
    public int pages;
    public int pageNum;
    public int pageSize;
    public String positiveRatio;
    public String positiveCount;
    public String negativeCount;
    public String commomCount;
    public String imgCount;
    public String totalCount ;
    public List<ResultDataBean> resultData;

    public static class ResultDataBean {
        public String id;
        public String goodsName;
        public String evaluationContent;
        public String imageAddress;
        /**
         * isAnoy and prodScore are strings, so any numeric use must parse them first.
         */
        public String isAnoy;
        public String prodScore;
        public String evaluationTime;
        public String skuMergerName;
        public String logo;
        public String nickName;
        public String storeReply;
        public String orderId;
        public String spaceTime;
        public String addContent;
        public ArrayList<String > imgs ;

    }
}

/*
 * Holds one page of a user's evaluations as plain public fields: page counters and contact details
 * at the top, and a list of MyEvaluationsBean entries, each with one review's text, score, times,
 * store reply and images.
 */
package com.renrenia.czg.ui.bean;

import java.util.ArrayList;
import java.util.List;

public class AllEvaluation {

    public String total;
    public int pages;
    public String logo;
    public int pageNum;
    public String phone;
    public int pageSize;
    public String imgEvaluationCount;
    public List<MyEvaluationsBean> myEvaluations;

    public static class MyEvaluationsBean {

        public String id;
        public String orderId;
        public String skuMergerName;
        public String goodsName;
        public String evaluationContent;
        public int prodScore;
        public String evaluationTime;
        public String imageAddress;
        public String addContent;
        public String storeReply;
        /**
         * Declared as ArrayList rather than List, so whatever fills it must supply that concrete
         * type.
         */
        public ArrayList<String> evaluationImgs;
        public String spaceTime;
        public String addContentTime ;
        public String replyTime ;

    }
}

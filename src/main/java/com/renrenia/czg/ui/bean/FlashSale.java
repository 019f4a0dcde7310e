/*
 * Lists flash-sale slots, each with date, times, status, image, advert text and sort order.
 */
package com.renrenia.czg.ui.bean;

import java.util.List;

//限时库存页面的上面滑动的条目
public class FlashSale {

    public int pageNum;
    public int pageSize ;
    public List<ResultDataBean> resultData;

    public static class ResultDataBean {

        public String date;
        /**
         * sort and belongColumn are ints, while the times and status stay strings.
         */
        public int sort;
        public String now;
        public String time;
        public String startTime;
        public String endTime;
        public String keyId;
        public String recommendWord;
        public String imgUrl;
        public String promotionStatus;
        public String id;
        public int belongColumn;
    }
}

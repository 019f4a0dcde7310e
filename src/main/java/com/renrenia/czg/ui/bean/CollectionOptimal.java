/*
 * Holds one page of goods in a collection: int paging counters and items whose name, price,
 * rating, sort key and image are all strings.
 */
package com.renrenia.czg.ui.bean;

import java.util.List;

public class CollectionOptimal {

    public int total;
    public int pages;
    public int pageNum;
    public int pageSize ;
    public List<ResultDataBean> resultData;

    public static class ResultDataBean {

        public String goodsId;
        public String goodsName;
        public String applauseRate;
        public String id;
        public String minPrice;
        public String mergerName;
        public String sort;
        public String imageAddress;
    }
}

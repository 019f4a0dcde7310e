/*
 * Carries one page of search results: paging values as strings and a list of goods with name,
 * image, prices, sales and favorite flag.
 */
package com.renrenia.czg.ui.bean;

import java.util.List;

/**
 * 随心搜索界面
 */

public class AllTreasure {

    public String pageSize ;
    public String total;
    public String pages;
    public String pageNum;
    public List<ResultDataBean> resultData;

    public static class ResultDataBean {

        public String saleCount;
        public String imageAddress;
        public String goodsId;
        public String goodsName;
        public String minPrice;
        public String tagPrice;
        public String isFavorite;
    }
}

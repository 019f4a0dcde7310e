/*
 * Extends AppPage with goods for the home page's more-items list; the inherited isHasMore() tells
 * whether another page exists.
 */
package com.renrenia.czg.ui.bean;

import java.util.List;

/**
 * 首页的更多精品数据
 */

public class HomeMoreBestSelling extends AppPage {

    public List<ResultDataBean> resultData;

    public static class ResultDataBean {
        public String goodsId;
        /**
         * saleCount is an int here.
         */
        public int saleCount;
        public String imageAddress;
        public String goodsName;
        public String minPrice;
        public String tagPrice;
        public String isFavorite;

    }
}

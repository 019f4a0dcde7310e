/*
 * One page of favorite products: the paging fields and isHasMore() come from AppPage, and
 * resultData lists each product's id, prices, name, image and store.
 */
package com.renrenia.czg.ui.bean;

import java.util.List;

/**
 * 收藏界面Bean
 */

public class FavoriteBean extends AppPage {
    public List<FavoriteProdsBean> resultData;

    public static class FavoriteProdsBean {
        public String goodsId;
        public double goodsPrice;
        public double tagPrice;
        public String goodsName;
        public String imageAddress;
        public String storeId;
    }
}

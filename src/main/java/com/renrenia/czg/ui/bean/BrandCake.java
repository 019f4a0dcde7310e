/*
 * Response shape for the home entry goods. Paging data is inherited from AppPage, and each item
 * carries its name, image, prices, recommendation text and counts. minPrice is a double, while
 * tagPrice and the counts are kept as strings.
 */
package com.renrenia.czg.ui.bean;

import java.util.List;

/**
 * 首页四个入口（品牌热卖、热推、每日必抢）的商品，按页返回
 */
public class BrandCake {
    public GoodsBean goods;

    public static class GoodsBean extends AppPage {
        public List<ListBean> list;

        public static class ListBean {
            public String goodsId;
            public String goodsName;
            public String imageAddress;
            public double minPrice;
            public String tagPrice;
            public String recommendWord;
            public String sort;
            public String grobNum;
            public String leftNum;
        }
    }
}

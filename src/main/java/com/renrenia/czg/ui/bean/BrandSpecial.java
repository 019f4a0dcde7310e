/*
 * Response shape for the brand special page: a header image address plus a paged goods list. Here
 * minPrice, tagPrice and saleCount are all strings.
 */
package com.renrenia.czg.ui.bean;

import java.util.List;

/**
 * 品牌特卖：顶部图片和按页返回的商品
 */
public class BrandSpecial {
    public String activeImgUrl;
    public GoodsBean goods;

    public static class GoodsBean extends AppPage {
        public List<ListBean> list;

        public static class ListBean {
            public String goodsId;
            public String goodsName;
            public String imageAddress;
            public String minPrice;
            public String tagPrice;
            public String saleCount;
        }
    }
}

/*
 * Response shape for one flash sale: the sale's FlashSale entry plus a paged list of goods with
 * double prices. Each goods item also has a parent field typed as this whole response.
 */
package com.renrenia.czg.ui.bean;

import java.util.List;

/**
 * 一场限时抢购：活动信息和按页返回的商品
 */
public class FlashSaleParticulars {
    public FlashSale.ResultDataBean indexAd;
    public GoodsBean goods;

    public static class GoodsBean extends AppPage {
        public List<ListBean> list;

        public static class ListBean {
            public String goodsId;
            public String goodsName;
            public String imageAddress;
            public double salePrice;
            public double minPrice;
            public FlashSaleParticulars parent;
        }
    }
}

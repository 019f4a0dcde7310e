/*
 * Models a page of cart goods: resultData holds GoodsItemDto rows, each with ids, names, store,
 * unit and tag prices, quantity and a checked flag. Neither constructor stores a total;
 * getGoodsTotalPrice works it out from unit price and quantity each time it is called.
 */
package com.renrenia.czg.ui.cart.model;

import com.renrenia.czg.ui.bean.AppPage;
import com.renrenia.kisoframe.util.MoneyUtils;

import java.util.List;

public class CartDto extends AppPage {

    public List<GoodsItemDto> resultData;

    public static class GoodsItemDto {

        public String id;   //ID

        public String goodsId;  //商品id

        public String skuId;    //商品skuId

        public String goodsName;    //商品名称

        public double suggestPrice;    //商品单价，商品总价为 suggestPrice * goodsAmt

        public double tagPrice; //商品吊牌价格

        public String storeName; //店铺名称

        public String imageAddress; //商品图片,单图

        public String skuMergerName;//商品规格信息


        /**
         * Recomputes on every call as suggestPrice * goodsAmt passed through
         * MoneyUtils.roundTwoDecimals, then caches it. For example, 19.9 and 3 give the raw double
         * 59.699999999999996 before rounding.
         */
        public double getGoodsTotalPrice() {
            goodsTotalPrice = MoneyUtils.roundTwoDecimals(suggestPrice * goodsAmt);
            return goodsTotalPrice;
        }

        public String storeId;  //店铺ID

        public int goodsAmt;        //下单数量

        /**
         * Only getGoodsTotalPrice writes this, so it stays 0 until that method has run once.
         */
        private double goodsTotalPrice = 0;  //商品总价

        public boolean isChecked = false;

        public GoodsItemDto() {
        }

        public GoodsItemDto(String goodsId, String goodsName, double suggestPrice, String skuId, String skuMergerName, int goodsAmt, String storeId, String storeName) {
            this.goodsId = goodsId;
            this.goodsName = goodsName;
            this.suggestPrice = suggestPrice;
            this.skuMergerName = skuMergerName;
            this.skuId = skuId;
            this.goodsAmt = goodsAmt;
            this.storeId = storeId;
            this.storeName = storeName;
        }

        /**
         * The goodsAmt of a row built here stays 0, so its total is the rounding of 0 until a
         * quantity is set.
         */
        public GoodsItemDto(String id, String name, String photoUrl, double price) {
            this.id = id;
            this.goodsName = name;
            this.imageAddress = photoUrl;
            this.suggestPrice = price;

        }
    }

}

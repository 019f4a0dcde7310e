/*
 * One order line shown for after-sale handling: goods identity, image, SKU text, unit price,
 * quantity and line total, plus a selection flag.
 */
package com.renrenia.czg.ui.order.model;

public class SellAfterGoodsDto {


    /**
     * goodsName : 商品名称
     * goodsId : fadfadfsdasda
     * skuMergerName : 规格
     * goodsOrigPrice : 51.2
     * goodsAmt : 2
     */
    public boolean isCheck = false;
    public String orderGoodsId;
    public String imageAddress;
    public String goodsName;
    public String goodsId;
    public String skuMergerName;
    public double goodsOrigPrice;
    public int goodsAmt;
    public double goodsTotalPrice;

    /**
     * Sets every field except orderGoodsId and isCheck; goodsTotalPrice is stored as given and is
     * not computed, so a price of 51.2 with amount 2 gives 102.4 only if the caller passes that
     * value.
     */
    public SellAfterGoodsDto(String goodsId, String goodsName, String imageAddress, String skuMergerName, double goodsOrigPrice, int goodsAmt, double goodsTotalPrice) {
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.imageAddress = imageAddress;
        this.skuMergerName = skuMergerName;
        this.goodsOrigPrice = goodsOrigPrice;
        this.goodsAmt = goodsAmt;
        this.goodsTotalPrice = goodsTotalPrice;
    }

    public SellAfterGoodsDto() {
    }
}

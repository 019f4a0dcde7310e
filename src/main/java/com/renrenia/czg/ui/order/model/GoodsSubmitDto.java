/*
 * Describes one product chosen for an order: price, chosen SKU and attributes, quantity and store,
 * plus a selection flag and a buyer message.
 */
package com.renrenia.czg.ui.order.model;

public class GoodsSubmitDto {

    public String goodsId;
    public String goodsName;
    public double goodsPrice;
    public String skuId;
    public String goodsAttrs;
    public int goodsNum;
    public String storeId;
    public String storeName;

    /**
     * Fills every product field; isChecked stays false and leavingMessage stays null.
     */
    public GoodsSubmitDto(String goodsId, String goodsName, double goodsPrice, String skuId, String goodsAttrs, int goodsNum, String storeId, String storeName) {
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.goodsPrice = goodsPrice;
        this.skuId = skuId;
        this.goodsAttrs = goodsAttrs;
        this.goodsNum = goodsNum;
        this.storeId = storeId;
        this.storeName = storeName;
    }

    /**
     * Selection flag kept on the object itself; it starts unchecked.
     */
    public boolean isChecked = false;

    public String leavingMessage;

    public GoodsSubmitDto() {
    }


}

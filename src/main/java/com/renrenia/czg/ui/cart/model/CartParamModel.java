/*
 * Carries the goods, SKU, flash-sale, store and quantity fields of one cart request.
 */
package com.renrenia.czg.ui.cart.model;

public class CartParamModel {

    public String goodsId;

    public String skuId;

    public String flashSaleGoodsId;

    public String storeId;

    public int goodsAmt;

}

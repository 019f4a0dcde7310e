/*
 * Holds a product's details with prices and counts as strings, images, an untyped stores list and
 * attribute pairs.
 */
package com.renrenia.czg.ui.bean;

import java.util.List;

public class GoodsDetails {

    public String isFavorite;
    public String prodId;
    public String saleCount;
    public String prodName;
    public String storeCount;
    public String prodPrice;
    public String suggestPrice;
    public List<String> images;
    public List<?> stores;
    public List<GoodsParam> goodsParamList;
    public String status ;

    /**
     * Not static, so each GoodsParam belongs to a GoodsDetails instance.
     */
    public class GoodsParam {
        public String attributeName;
        public String attributeValue;
    }
}

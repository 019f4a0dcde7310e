/*
 * Carries one store search result: profile and contact text, province, city and area ids and
 * names, scores, sale and product counts, review status details and a list of preview goods. Every
 * value, scores, counts and coordinates included, is a String, so callers must parse before
 * comparing or computing.
 */
package com.renrenia.czg.ui.search.model;

import java.util.List;

public class StoresSearchBean {

    public String storeName;
    public String servicePhone;
    public String isverify;
    public String provinceName;
    public String areaId;
    public String cityName;
    public String qualityScore;
    public String provinceId;
    public String prodCount;
    public String aftersaleScore;
    public String synopsis;
    public String id;
    public String lat;
    public String addressDetail;
    public String totalSale;
    public String cityId;
    public String merchantLogo;
    public String businessScope;
    public String totalScore;
    public String status;
    public String remarks;
    public String checkTime;
    public String createTime;
    public String deliveryScore;
    public String modifyTime;
    public String operator;
    public String searchSort;

    public String noThroughReason;

    public List<Goods> goods;

    /**
     * One preview goods item of the store: image, id and price, all kept as strings.
     */
    public static class Goods {
        public String imageAddress;
        public String goodsId;
        public String goodsPrice;
    }
}

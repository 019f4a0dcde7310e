/*
 * Holds a product's detail page: prices, sales, favorite flag, average store scores, one sample
 * evaluation and the stores that sell it. isFavorite() turns the string flag into a boolean. The
 * nested EvaluationBean and StoresBean hold the review and per-store details. Every field is
 * public, and nothing here fills or checks them.
 */
package com.renrenia.czg.ui.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

// 商品详情Bean
public class CommodityDetails {

    public String goodsId;
    public String goodsName;
    public String disCount;
    public String tagPrice;
    public String goodsPrice;
    public String saleCount;
    /**
     * Kept as text; isFavorite() maps it to a boolean.
     */
    public String isFavorite;
    public String positiveRatio;
    public double qualityScoreAvg;
    public double deliveryScoreAvg;
    public double aftersaleScoreAvg;
    public EvaluationBean evaluation;
    public String evaluationCount;
    public String storeCount;
    public List<String> imageUrl;
    public String isAlreadyPromotion;
    public String status;
    public String spaceTime ;
    public List<StoresBean> stores;

    /**
     * The method shares its name with the field, which Java allows: isFavorite reads the string
     * and isFavorite() the boolean. Only the exact string "1" gives true. TextUtils.equals
     * compares by content and accepts null, so null, "0", "true" and any other value give false.
     */
    public boolean isFavorite() {
        if (TextUtils.equals(isFavorite , "1")){
            return true;
        }else if (TextUtils.equals(isFavorite , "0")){
            return false;
        }else {
            return false;
        }
    }

    public static class EvaluationBean {
        public String id;
        public String evaluationContent;
        public String addContent;
        public String evaluationTime;
        public String memberName;
        public String nickName;
        public String skuMergerName;
        public String storeReply;
        public String logo;
        public String storeAddReply;
        public ArrayList<String> imgs ;
    }

    public static class StoresBean {
        public String checkTime;
        public String cityId;
        public String cityName;
        public String createTime;
        public String id;
        public String isverify;
        public String operator;
        public String provinceId;
        public String provinceName;
        public String servicePhone;
        public String status;
        public String storeName;
        public String totalScore;
        public String userId;
        public String areaId;
        public String areaName;
        public String businessScope;
        public String merchantLogo;
        public String modifyTime;
        public String noThroughReason;
        public String prodCount;
        public double qualityScore;
        public double deliveryScore;
        public double aftersaleScore;
        public String remarks;
        public String saleCount;
        public String synopsis;
        public String addressDetail;
    }
}

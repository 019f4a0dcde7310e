package com.renrenia.czg.ui.user.model;

import java.util.List;

/**
 * Order review payload with store-level scores, per-goods reviews and follow-up entries.
 */
public class CommentBean {

    public static class CommentData{
        /**
         * evaluationContent : 评价内容
         * evaluationImgs : ["qwe.png","asd.png"]
         * goodsId : 商品ID
         * isAnoy : 是否匿名 (0-不匿名 1-匿名)
         * prodScore : 商品评分星级(1~5分)
         * skuId : skuID
         */
        public String evaluationContent;
        /**
         * Kept as a string, "0" or "1", while prodScore here is an int from 1 to 5.
         */
        public String isAnoy;
        public String goodsId;
        public String skuId;
        public int prodScore;
        public List<String> evaluationImgs;

    }

    /**
     * Follow-up review entry: the id of the earlier review plus the added text.
     */
    public static class BackhanderData{
        public String id;
        public String evaluationAddContent;
    }

    /**
     * orderId : 订单ID
     * storeId : 店铺ID
     * qualityScore : 质量评分
     * deliveryScore : 送货速度评分
     * aftersaleScore : 售后水平评分
     * evaluationContent : 评价内容
     * evaluationImgs : ["qwe.png","asd.png"]
     * goodsEvaluations : [{"goodsId":"商品ID","skuId":"skuID","prodScore":"商品评分星级(1~5分)","evaluationContent":"评价内容","evaluationImgs":["qwe.png","asd.png"],"isAnoy":"是否匿名 (0-不匿名 1-匿名)"}]
     */

    public String orderId;
    public String storeId;
    /**
     * A string at this level, unlike the int prodScore in CommentData.
     */
    public String prodScore;
    public String qualityScore;
    public String deliveryScore;
    public String aftersaleScore;
    public String evaluationContent;
    /**
     * Set only when replying to an existing review.
     */
    public String id;  //id  回复需要
    public List<String> evaluationImgs;
    public List<CommentData> goodsEvaluations;
    public List<BackhanderData> appendEvaluations;

}

/*
 * Holds the data needed to start a complaint on one order: the order and store identifiers, the
 * amount paid, the order's purchased lines and a tree of complaint categories. Purchased lines are
 * nested OrderItemsDto objects. Categories reuse ComplaintTypesDto, whose own complaintTypes list
 * holds child categories, so the categories arrive as parent and child levels. Every field is
 * public and mutable and the class has no logic, so whatever fills it decides which values appear.
 */
package com.renrenia.czg.ui.order.model;

import java.util.List;

public class ApplyComplaintInfoDto {


    /**
     * orderId : 40d76341-071d-fdd7-c904-ecad8c00068c
     * storeId : 6b751b1b6f674c0f88eddd8349836da3
     * totalPay : 219.28
     * complaintTypes : [{"id":"402894b75d28b7c8015d28bedd240002","parentId":"0","complaintTypeName":"服务有问题","complantTypeMontage":"配送不及时 、买家终止服务、未达成一致","status":1,"seqNum":5,"createId":"0","createTime":"Sep 28, 2017 10:00:00 AM","modifyTime":"Sep 28, 2017 10:00:00 AM","complaintTypes":[{"id":"402894b75d28b7c8015d28befc790003","parentId":"402894b75d28b7c8015d28bedd240002","complaintTypeName":"终止服务纠纷","status":1,"seqNum":5,"createId":"0","createTime":"Sep 28, 2017 10:00:00 AM","modifyTime":"Sep 28, 2017 10:00:00 AM"},{"id":"402894b75d28b7c8015d28bf3f970004","parentId":"402894b75d28b7c8015d28bedd240002","complaintTypeName":"协商纠纷","status":1,"seqNum":5,"createId":"0","createTime":"Sep 28, 2017 10:00:00 AM","modifyTime":"Sep 28, 2017 10:00:00 AM"},{"id":"402894b75d28b7c8015d28bfc81c0005","parentId":"402894b75d28b7c8015d28bedd240002","complaintTypeName":"其他纠纷","status":1,"seqNum":5,"createId":"0","createTime":"Sep 28, 2017 10:00:00 AM","modifyTime":"Sep 28, 2017 10:00:00 AM"}]},{"id":"402894b75d28b7c8015d28b542b80000","parentId":"0","complaintTypeName":"商品有问题","complantTypeMontage":"商品缺货、商家未发货、实物与描述不符","status":1,"seqNum":1,"createId":"0","createTime":"Sep 28, 2017 10:00:00 AM","modifyTime":"Sep 28, 2017 10:00:00 AM","complaintTypes":[{"id":"402894b75d28b7c8015d28b5d1b00001","parentId":"402894b75d28b7c8015d28b542b80000","complaintTypeName":"缺货纠纷","status":1,"seqNum":1,"createId":"0","createTime":"Sep 28, 2017 10:00:00 AM","modifyTime":"Sep 28, 2017 10:00:00 AM"},{"id":"402894b75d28b7c8015d28b600bd0002","parentId":"402894b75d28b7c8015d28b542b80000","complaintTypeName":"物问题纠纷","status":1,"seqNum":1,"createId":"0","createTime":"Sep 28, 2017 10:00:00 AM","modifyTime":"Sep 28, 2017 10:00:00 AM"}]}]
     */

    public String orderId;
    public String storeId;
    public String storeName;
    /**
     * totalPay is a String, not a number, so it must be parsed before any arithmetic; the sample
     * holds a two-decimal amount.
     */
    public String totalPay;
    public List<OrderItemsDto> orderItems;
    /**
     * Top-level complaint categories; each can carry its own child categories in its
     * complaintTypes list.
     */
    public List<ComplaintTypesDto> complaintTypes;

    /**
     * One purchased line of the order; prices are doubles and counts are ints, while identifiers
     * and timestamps stay strings.
     */
    public static class OrderItemsDto {
        /**
         * id : c475af7ffa924a3e80e4018fee69ae6d
         * orderId : 40d76341-071d-fdd7-c904-ecad8c00068c
         * sourceOrderId : {{sku_sourceOrderId}}
         * goodsId : e46a5bb9e04941a2a77325d8b9274c81
         * goodsName : 达能爱加倍高营养标准配方婴幼儿牛奶粉
         * skuId : baee9f0f42a54315ba1a8ff3e5e808fc
         * sku : 箱
         * goodsPrice : 109.6
         * goodsTotelAmt : 2
         * goodsBuyAmt : 1
         * goodsDiscount : 1
         * supplierSkuCode : 100521781071
         * goodsOrigPrice : 109.6
         * discountType : 1
         */

        public String id;
        public String orderId;
        public String sourceOrderId;
        public String goodsId;
        public String goodsName;
        public String skuId;
        public String sku;
        public double goodsPrice;
        /**
         * goodsTotelAmt and goodsBuyAmt are separate counts; in the sample they differ (2 against
         * 1), so neither can stand in for the other.
         */
        public int goodsTotelAmt;
        public int goodsBuyAmt;
        public int goodsDiscount;
        public String supplierSkuCode;
        public double goodsOrigPrice;
        public int discountType;
        public String skuImg;
        public String getTime;
        public String createTime;
        public String modifyTime;
        /**
         * pageNum and pageSize are plain ints on each item and stay 0 when nothing sets them.
         */
        public int pageNum;
        public int pageSize;
    }


}

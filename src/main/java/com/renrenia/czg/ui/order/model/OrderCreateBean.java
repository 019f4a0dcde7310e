/*
 * Parameters for creating an order: consignee, invoice choices, a buyer note, the order type and
 * the products to buy. The static string codes are the values the invoice and order-type fields
 * take. isNeedInvoice turns a boolean into the matching invoice flag. Products are Product
 * entries, each naming the goods, SKU, store and quantity.
 */
package com.renrenia.czg.ui.order.model;

import java.util.List;

/**
 * 创建订单参数实体
 */

public class OrderCreateBean {


    //开发票参数
    public static String TYPE_INVOICE_NEED = "1";
    public static String TYPE_INVOICE_NEED_NO = "0";
    //发票类型
    public static String TYPE_INVOICE_COMMON = "1";
    public static String TYPE_INVOICE_INCREMENT = "2";
    //下单类型
    public static String TYPE_ORDER_COMMON = "1";
    public static String TYPE_ORDER_SECKILL = "2";
    /**
     * consigneeId
     * 收货人id
     * invoiceTitle
     * 发票抬头
     * invoiceType
     * 发票类型。1-普通发票，2-增值发票
     * isNeedInvoice
     * 是否需要发票。0-否，1-是
     * orderMemberMemo
     * 下单用户留言
     * orderType
     * 下单类型。1-普通下单，2-秒杀下单
     */
    public String consigneeId;
    public String invoiceTitle;
    public String invoiceType;
    public String isNeedInvoice;
    public String orderMemberMemo;
    public String orderType;
    public List<Product> goods;




    /**
     * Returns "1" for true and "0" for false, taken from the constants; it does not set the
     * isNeedInvoice field, so the caller must store the result.
     */
    public String isNeedInvoice(boolean isNeedInvoice) {
        return isNeedInvoice ? TYPE_INVOICE_NEED : TYPE_INVOICE_NEED_NO;
    }


    public OrderCreateBean() {
    }


    /**
     * Sets every field except goods, which stays null until a product list is assigned.
     */
    public OrderCreateBean(String consigneeId, String invoiceTitle, String invoiceType, String isNeedInvoice, String orderMemberMemo, String orderType) {
        this.consigneeId = consigneeId;
        this.invoiceTitle = invoiceTitle;
        this.invoiceType = invoiceType;
        this.isNeedInvoice = isNeedInvoice;
        this.orderMemberMemo = orderMemberMemo;
        this.orderType = orderType;
    }


    /**
     * One product in the order; the ids are strings and goodsAmt is the quantity to buy, which
     * stays 0 unless set.
     */
    public static class Product{
        /**
         * flashSaleGoodsId
         * 秒杀商品id， 秒杀 必传
         */
        public String flashSaleGoodsId;
        /**

         * goodsAmt
         * 商品数量
         * goodsId
         * 商品id
         * skuId
         * 商品skuId
         * storeId
         * 店铺id
         */
        public int goodsAmt;
        public String goodsId;
        public String skuId;
        public String storeId;
    }


}

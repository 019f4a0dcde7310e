/*
 * Shipping form data for one order. convertManageList fills the receiver name, phone, address,
 * memo and orderId, and leaves the courier fields null.
 */
package com.renrenia.czg.ui_biz.order.model;

public class SendGoodsModel {
    public String orderId;
    public String receiveGoodsName;
    public String receiveGoodsPhone;
    public String receiveGoodsAddress;
    public String memo;

    /**
     * 快递公司Id
     */
    public String expressCompanyId;

    public String expressCompanyCode;

}

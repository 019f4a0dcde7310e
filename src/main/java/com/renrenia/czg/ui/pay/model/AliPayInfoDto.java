/*
 * Holds the single order string used to start an Alipay payment.
 */
package com.renrenia.czg.ui.pay.model;

/**
 * 支付宝支付订单信息（签名后的订单串）
 */
public class AliPayInfoDto {
    public String orderInfo;
}

/*
 * The two payment channels that PayParams and PayMethodModel carry.
 */
package com.renrenia.czg.ui.pay.enums;

/**
 * 支付方式
 */
public enum PayWay {
    ALiPay, WeChatPay
}

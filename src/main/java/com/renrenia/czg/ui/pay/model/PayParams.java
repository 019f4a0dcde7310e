/*
 * Carries what a payment needs: the starting activity, the order id and the payment channel, all
 * filled through the nested Builder; the WeChat app id is the only field with a public setter and
 * is added after building.
 */
package com.renrenia.czg.ui.pay.model;

import android.app.Activity;

import com.renrenia.czg.ui.pay.enums.PayWay;

/**
 * 支付参数：发起支付的页面、订单号、支付方式，微信支付时的appId
 */
public class PayParams {
    private Activity activity;
    private String orderId;
    private PayWay payWay;
    private String weChatAppID;

    public Activity getActivity() {
        return activity;
    }

    public String getOrderId() {
        return orderId;
    }

    public PayWay getPayWay() {
        return payWay;
    }

    public String getWeChatAppID() {
        return weChatAppID;
    }

    public void setWeChatAppID(String weChatAppID) {
        this.weChatAppID = weChatAppID;
    }

    /**
     * The builder writes straight into one PayParams instance and build returns that same
     * instance, so calling build twice gives the same object, and setters used after build change
     * the object already handed out.
     */
    public static class Builder {
        private PayParams params = new PayParams();

        public Builder(Activity activity) {
            params.activity = activity;
        }

        public Builder setOrderId(String orderId) {
            params.orderId = orderId;
            return this;
        }

        public Builder payWay(PayWay payWay) {
            params.payWay = payWay;
            return this;
        }

        public PayParams build() {
            return params;
        }
    }
}

/*
 * Final payment outcome: success, cancel, or error with the result code.
 */
package com.renrenia.czg.ui.pay.listener;

import com.renrenia.czg.ui.pay.enums.PayWay;

/**
 * 支付结果回调
 */
public interface PayCallback {
    void onSuccess(PayWay payWay);

    void onError(PayWay payWay, int code);

    void onCancel(PayWay payWay);
}

/*
 * Base for payment executors. It keeps the payment parameters, the order DTO from the server, and
 * the listener that receives the result code.
 */
package com.renrenia.czg.ui.pay.executor;

import com.renrenia.czg.ui.pay.PayManager;
import com.renrenia.czg.ui.pay.model.PayParams;

/**
 * 支付执行器
 */
public abstract class PayExecutor implements PayAction {
    protected PayParams params;
    protected Object data;
    protected PayManager.PayResultListener listener;

    public PayExecutor(PayParams params, Object data, PayManager.PayResultListener listener) {
        this.params = params;
        this.data = data;
        this.listener = listener;
    }
}

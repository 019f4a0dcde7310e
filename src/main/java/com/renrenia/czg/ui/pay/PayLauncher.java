/*
 * Wraps one PayAction and starts it on execute; a null action makes execute do nothing.
 */
package com.renrenia.czg.ui.pay;

import com.renrenia.czg.ui.pay.executor.PayAction;

/**
 * 启动支付.执行不同的付款方式
 */
public class PayLauncher {
    private PayAction executor;

    public PayLauncher(PayAction executor) {
        this.executor = executor;
    }

    public void execute() {
        if (executor != null)
            executor.start();
    }
}

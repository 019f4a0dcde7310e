/*
 * Single start command that PayLauncher runs for each payment way.
 */
package com.renrenia.czg.ui.pay.executor;

/**
 * 支付命令
 */
public interface PayAction {
    void start();
}

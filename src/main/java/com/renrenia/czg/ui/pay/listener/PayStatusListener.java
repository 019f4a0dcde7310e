/*
 * Tracks the order request: started, order fetched, or request failed.
 */
package com.renrenia.czg.ui.pay.listener;

/**
 * 支付状态监听
 */
public interface PayStatusListener {
    void onStart();

    void onSuccess();

    void onFailure();
}

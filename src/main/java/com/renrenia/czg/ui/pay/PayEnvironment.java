/*
 * Payment is treated as available whenever NetworkUtil reports a network connection.
 */
package com.renrenia.czg.ui.pay;

import android.content.Context;

import com.renrenia.kisoframe.util.NetworkUtil;

/**
 * 支付环境：支付需要网络连接
 */
public class PayEnvironment {

    public static boolean isSupported(Context context) {
        return NetworkUtil.isNetworkConnected();
    }
}

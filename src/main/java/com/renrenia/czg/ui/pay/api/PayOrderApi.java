/*
 * Fetches the server-side order data needed to launch Alipay or WeChat payment. Each method sends
 * the order id to its own URL, has the response parsed into the matching DTO class, and forwards
 * either the DTO or the error to the given ResultCallback. PayManager.pay calls one of them and
 * passes the DTO on to the executors.
 */
package com.renrenia.czg.ui.pay.api;

import okhttp3.Call;
import android.content.Context;

import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.DialogCallback;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.ui.pay.model.AliPayInfoDto;
import com.renrenia.czg.ui.pay.model.WeChatPayInfoDto;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 支付api
 */
public class PayOrderApi {
    /**
     * 获取支付宝支付订单信息
     */
    public static void requestAliPayOrder(Context context, String orderId, final ResultCallback callback) {
        // The request holds a single orderId entry; the two methods differ only in URL and DTO
        // type.
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        String url = ApiUrls.ALIPAY_PAY_INFO;
        ApiRequests.request(url, params, new DialogCallback<AliPayInfoDto>(context, AliPayInfoDto.class) {
            @Override
            public void onSuccess(AliPayInfoDto result, Call call, Response response) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(Call call, Response response, Exception error) {
                // The base class's error handling runs before the caller hears of the failure, and
                // the same order holds for the WeChat request.
                super.onError(call, response, error);
                callback.onError(call, response, error);
            }
        }, context);
    }

    /**
     * 获取微信支付订单信息
     */
    public static void requestWeChatPayOrder(Context context, String orderId, final ResultCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        String url = ApiUrls.WECHAT_PAY_INFO;
        ApiRequests.request(url, params, new DialogCallback<WeChatPayInfoDto>(context, WeChatPayInfoDto.class) {
            @Override
            public void onSuccess(WeChatPayInfoDto weChatPayInfoDto, Call call, Response response) {
                // The parsed DTO is passed on as-is; WeChatPayExecutor later casts it back to
                // WeChatPayInfoDto.
                callback.onSuccess(weChatPayInfoDto);
            }

            @Override
            public void onError(Call call, Response response, Exception error) {
                super.onError(call, response, error);
                callback.onError(call, response, error);
            }
        }, context);
    }
}

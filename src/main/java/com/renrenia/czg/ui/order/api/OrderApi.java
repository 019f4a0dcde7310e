/*
 * Sends order requests in two styles. The action calls take a raw okgo AbsCallback and hand it
 * straight to ApiRequests together with a caller-chosen tag, so the caller gets every event and
 * the unparsed response. The detail, logistics and count calls wrap a ResultCallback in a
 * DialogCallback or ObjectCallback bound to a DTO class and forward parsed results. Order codes
 * are appended to ApiUrls bases with no separator added here.
 */
package com.renrenia.czg.ui.order.api;

import android.content.Context;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.DialogCallback;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.ui.order.model.OrderNumberDto;
import com.renrenia.czg.ui.order_list.model.LogisticsDto;
import com.renrenia.czg.ui.order_list.model.OrderDetailBean;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class OrderApi {

    /**
     * Posts orderSource as the body, in the argument slot AfterSaleApi fills with JSON text, so
     * the caller supplies the finished body. The context is passed where the other action calls
     * pass a tag.
     */
    public static void submitOrderSource(Context context, String orderSource, AbsCallback callback) {
        ApiRequests.post(ApiUrls.orderSourceUrl, orderSource, callback, context);
    }

    public static void cancelOrder(Context context, String orderSource, String reason, AbsCallback callback, Object tag) {

        // Keys orderSourceId and reasonType are wrapped in a JSONObject. For example, "A1" and "2"
        // give an object holding orderSourceId "A1" and reasonType "2", with key order unfixed
        // because the source is a HashMap.
        HashMap<String, String> map = new HashMap<>();
        map.put("orderSourceId", orderSource);
        map.put("reasonType", reason);

        JSONObject jsonObject = new JSONObject(map);

        ApiRequests.post(ApiUrls.orderReasonUrl, jsonObject, callback, tag);
    }

    public static void remindShipment(Context context, String orderCode, AbsCallback callback, Object tag) {

        // Sends a GET to orderDetailPathUrl with orderCode appended. The raw callback receives the
        // response as is.
        ApiRequests.get(ApiUrls.orderDetailPathUrl + orderCode, callback, tag);
    }

    /**
     * 延时收货
     */
    public static void delayReceipt(Context context, String orderCode, AbsCallback callback, Object tag) {

        // Same GET-with-appended-code form as remindShipment, against orderActionUrl.
        ApiRequests.get(ApiUrls.orderActionUrl + orderCode, callback, tag);
    }

    /**
     * 确认收货
     */
    public static void confirmReceipt(Context context, String orderCode, AbsCallback callback, Object tag) {

        // Same form, against orderStatusUrl, and the raw callback and tag are passed through
        // unchanged.
        ApiRequests.get(ApiUrls.orderStatusUrl + orderCode, callback, tag);
    }

    /**
     * 删除订单
     */
    public static void deleteOrder(Context context, String orderCode, AbsCallback callback, Object tag) {

        // Same form, against orderExtraUrl.
        ApiRequests.get(ApiUrls.orderExtraUrl + orderCode, callback, tag);
    }

    /**
     * Posts the map id=orderCode and type=orderType to orderDetailUrl. Together with getLogistics,
     * it is one of the two calls here that forward all four events: start, success, error and end.
     */
    public static void getOrderDetail (Context context, String orderCode, String orderType, final ResultCallback callback) {

        HashMap<String, String> map = new HashMap<>();
        map.put("id", orderCode);
        map.put("type", orderType);

        ApiRequests.post(
                ApiUrls.orderDetailUrl,
                map,
                new DialogCallback<OrderDetailBean>(context, OrderDetailBean.class) {

                    @Override
                    public void onSuccess(OrderDetailBean orderDetailBean, Call call, Response response) {
                        deliver(orderDetailBean, call, response);
                    }

                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        callback.onStart();
                    }

                    public void deliver(OrderDetailBean result, Call call, Response response) {
                        callback.onSuccess(result);
                    }

                    // super.onError runs first, so the DialogCallback's own error handling happens
                    // before the caller's.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callback.onError(call, response, e);
                    }

                    @Override
                    public void onAfter(OrderDetailBean orderDetailBean, Exception e) {
                        deliverAfter(orderDetailBean, e);
                    }

                    // The base onAfter finishes before callback.onAfter, keeping the same
                    // base-then-caller order as onBefore and onError.
                    public void deliverAfter(OrderDetailBean result, Exception e) {
                        super.onAfter(result, e);
                        callback.onAfter(result, e);
                    }
                },
                context);
    }

    /**
     * Sends a GET to logisticsUrl with orderCode appended and forwards start, success, error and
     * end exactly as getOrderDetail does.
     */
    public static void getLogistics(Context context, String orderCode, final ResultCallback callback) {

        ApiRequests.get(
                ApiUrls.logisticsUrl + orderCode,
                new DialogCallback<LogisticsDto>(context, LogisticsDto.class) {

                    @Override
                    public void onSuccess(LogisticsDto logisticsDto, Call call, Response response) {
                        deliver(logisticsDto, call, response);
                    }

                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        callback.onStart();
                    }

                    public void deliver(LogisticsDto result, Call call, Response response) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callback.onError(call, response, e);
                    }

                    @Override
                    public void onAfter(LogisticsDto logisticsDto, Exception e) {
                        deliverAfter(logisticsDto, e);
                    }

                    public void deliverAfter(LogisticsDto result, Exception e) {
                        super.onAfter(result, e);
                        callback.onAfter(result, e);
                    }
                },
                context);
    }

    /**
     * Sends a GET to orderNumberUrl with no parameters. The ObjectCallback receives no context,
     * and only success reaches the caller, as an OrderNumberDto.
     */
    public static void getOrderNumber (Context context, final ResultCallback callback) {

        ApiRequests.get(
                ApiUrls.orderNumberUrl,
                new ObjectCallback<OrderNumberDto>(OrderNumberDto.class) {

                    @Override
                    public void onSuccess(OrderNumberDto result, Call call, Response response) {
                        deliver(result, call, response);
                    }

                    public void deliver(OrderNumberDto result, Call call, Response response) {
                        callback.onSuccess(result);
                    }
                },
                context);
    }

}

/*
 * Runs one payment from order request to final result. obtain keeps the parameters in a static
 * instance, pay asks the server for an Alipay or WeChat order, and the order data goes to a
 * matching executor whose result code becomes a PayCallback call. setPayCallback must run before
 * any result arrives, because dispatchResult calls payCallback without a null check. After a
 * result is dispatched, release clears params and the static instance, so the same manager cannot
 * pay again.
 */
package com.renrenia.czg.ui.pay;

import okhttp3.Call;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.ui.pay.api.PayOrderApi;
import com.renrenia.czg.ui.pay.enums.PayWay;
import com.renrenia.czg.ui.pay.executor.AliPayExecutor;
import com.renrenia.czg.ui.pay.executor.WeChatPayExecutor;
import com.renrenia.czg.ui.pay.listener.PayCallback;
import com.renrenia.czg.ui.pay.listener.PayStatusListener;
import com.renrenia.czg.ui.pay.model.PayParams;

import okhttp3.Response;

/**
 * 支付管理器
 */
public class PayManager {
    private static PayManager instance;
    private PayParams params;
    private PayCallback payCallback;
    private PayStatusListener statusListener;

    private PayManager(PayParams params) {
        this.params = params;
    }

    /**
     * A null argument returns the current instance, which is null before the first call and after
     * release. Any non-null argument replaces the shared instance, dropping an unfinished one.
     */
    public static PayManager obtain(PayParams params) {
        if (params == null) {
            return instance;
        } else {
            instance = new PayManager(params);
            return instance;
        }
    }

    public PayManager pay(PayStatusListener listener) {
        if (params.getPayWay() == null) {
            throw new NullPointerException("请设置支付方式");
        }
        this.statusListener = listener;
        // onStart fires before the order request. The status listener's onSuccess and onFailure
        // report only whether the order data was fetched, not the payment itself.
        statusListener.onStart();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                statusListener.onSuccess();
                launchPayment(data);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                statusListener.onFailure();
                // A failed order request is reported as code 2, which dispatchResult routes to
                // payCallback.onError.
                dispatchResult(2);
            }
        };

        PayWay payWay = params.getPayWay();
        // Any other PayWay makes no request, so neither status nor result callbacks follow
        // onStart.
        switch (payWay) {
            case ALiPay:
                PayOrderApi.requestAliPayOrder(params.getActivity(), params.getOrderId(), callback);
                break;
            case WeChatPay:
                PayOrderApi.requestWeChatPayOrder(params.getActivity(), params.getOrderId(), callback);
                break;
            default:
                break;
        }
        return this;
    }


    private void launchPayment(Object data) {
        // Returns at once when the manager was already released.
        if (params == null) {
            return;
        }
        PayResultListener resultListener = new PayResultListener() {
            @Override
            public void onResult(int resultCode) {
                dispatchResult(resultCode);
            }
        };
        PayLauncher launcher = null;
        PayWay payWay = params.getPayWay();
        // data is the order DTO from PayOrderApi, and each executor casts it to its own DTO type,
        // so the PayWay here must match the request made in pay.
        switch (payWay) {
            case ALiPay:
                launcher = new PayLauncher(new AliPayExecutor(params, data, resultListener));
                break;
            case WeChatPay:
                launcher = new PayLauncher(new WeChatPayExecutor(params, data, resultListener));
                break;
            default:
                break;
        }

        if (launcher != null) {
            launcher.execute();
        }
    }

    public void setPayCallback(PayCallback payCallback) {
        this.payCallback = payCallback;
        // If PayEnvironment reports no support for the application context, code 1 goes to onError
        // at once and the manager is released.
        if (!PayEnvironment.isSupported(params.getActivity().getApplicationContext())) {
            dispatchResult(1);
        }
    }

    private void dispatchResult(int resultCode) {
        if (params != null) {
            // Example: Alipay status 9000 arrives as 0 and calls onSuccess, and 6001 arrives as -2
            // and calls onCancel. Codes such as 2, -7 or 6005 all fall to onError with that code.
            switch (resultCode) {
                case 0://支付成功
                    payCallback.onSuccess(params.getPayWay());
                    break;
                case -2://取消支付
                    payCallback.onCancel(params.getPayWay());
                    break;
                default:
                    payCallback.onError(params.getPayWay(), resultCode);
                    break;
            }
            // Release follows every dispatch, so a second result for the same payment finds params
            // null and is ignored.
            release();
        }
    }

    public String getAppId() {
        // Holds a value only after WeChatPayExecutor.start stores the app id, and throws once
        // release has cleared params.
        return params.getWeChatAppID();
    }

    private void release() {
        if (params != null) {
            params.getActivity();
            params = null;
            instance = null;
        }
    }

    /**
     * Executors report one int code here. 0 means success, -2 means cancel, and anything else is
     * an error.
     */
    public interface PayResultListener {
        void onResult(int resultCode);
    }
}

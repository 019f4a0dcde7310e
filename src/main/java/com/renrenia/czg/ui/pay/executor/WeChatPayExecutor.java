/*
 * Launches a WeChat payment through the open SDK and waits for its outcome on a local broadcast.
 * start reads the WeChatPayInfoDto, stores its app id in params, checks the WeChat app, registers
 * the receiver and sends a PayReq. The receiver forwards the result code to the listener and
 * unregisters itself. If no broadcast with the result action arrives, the listener is never
 * called.
 */
package com.renrenia.czg.ui.pay.executor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.renrenia.czg.ui.pay.PayManager;
import com.renrenia.czg.ui.pay.model.PayParams;
import com.renrenia.czg.ui.pay.model.WeChatPayInfoDto;

/**
 * 微信支付执行器
 */
public class WeChatPayExecutor extends PayExecutor {
    private Context context;
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing result extra yields -100, which PayManager reports as an error.
            int resultCode = intent.getIntExtra("com.tencent.mm.opensdk.WECHAT_PAY_RESULT_EXTRA", -100);
            listener.onResult(resultCode);
            // Unregistering after the first result drops later broadcasts for this executor.
            unregisterReceiver();
        }
    };

    public WeChatPayExecutor(PayParams params, Object data, PayManager.PayResultListener listener) {
        super(params, data, listener);
        context = params.getActivity();
    }

    @Override
    public void start() {
        WeChatPayInfoDto payInfoDto = (WeChatPayInfoDto) data;
        // Storing the app id here is what makes PayManager.getAppId return it.
        params.setWeChatAppID(payInfoDto.appid);
        final com.tencent.mm.opensdk.openapi.IWXAPI wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(context.getApplicationContext(), params.getWeChatAppID(), true);
        if (!wxApi.isWXAppInstalled()) {
            // A missing WeChat app reports -7 and an unsupported API reports -5. In both cases no
            // request is sent and no receiver is registered.
            listener.onResult(-7);
        } else if (!wxApi.isWXAppSupportAPI()) {
            listener.onResult(-5);
        } else {
            wxApi.registerApp(params.getWeChatAppID());
            // The receiver is registered before sendReq, so the result broadcast cannot arrive
            // before anything is listening.
            registerReceiver();
            // Each PayReq field is copied from the DTO, with wPackage filling packageValue.
            com.tencent.mm.opensdk.modelpay.PayReq wxReq = new com.tencent.mm.opensdk.modelpay.PayReq();
            wxReq.appId = payInfoDto.appid;
            wxReq.partnerId = payInfoDto.partnerid;
            wxReq.prepayId = payInfoDto.prepayid;
            wxReq.packageValue = payInfoDto.wPackage;
            wxReq.nonceStr = payInfoDto.noncestr;
            wxReq.timeStamp = payInfoDto.timestamp;
            wxReq.sign = payInfoDto.sign;
            wxApi.sendReq(wxReq);
        }
    }

    private void registerReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(context.getApplicationContext());
        IntentFilter filter = new IntentFilter("com.tencent.mm.opensdk.WECHAT_PAY_RESULT_ACTION");
        broadcastManager.registerReceiver(receiver, filter);
    }

    private void unregisterReceiver() {
        // Both fields are nulled afterwards, so a second call does nothing.
        if (broadcastManager != null && receiver != null) {
            broadcastManager.unregisterReceiver(receiver);
            broadcastManager = null;
            receiver = null;
        }
    }

}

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
            int resultCode = intent.getIntExtra("com.tencent.mm.opensdk.WECHAT_PAY_RESULT_EXTRA", -100);
            listener.onResult(resultCode);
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
        params.setWechatAppID(payInfoDto.appid);
        final com.b.a.a.g.a_2 wxApi = com.b.a.a.g.d.a(context.getApplicationContext(), params.getWeChatAppID(), true);
        if (!wxApi.a()) {
            listener.onResult(-7);
        } else if (!wxApi.b()) {
            listener.onResult(-5);
        } else {
            wxApi.a(params.getWeChatAppID());
            registerReceiver();
            com.b.a.a.f.a_2 wxReq = new com.b.a.a.f.a_2();
            wxReq.c = payInfoDto.appid;
            wxReq.d = payInfoDto.partnerid;
            wxReq.e = payInfoDto.prepayid;
            wxReq.h = payInfoDto.wPackage;
            wxReq.f = payInfoDto.noncestr;
            wxReq.g = payInfoDto.timestamp;
            wxReq.i = payInfoDto.sign;
            wxApi.a(wxReq);
        }
    }

    private void registerReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(context.getApplicationContext());
        IntentFilter filter = new IntentFilter("com.tencent.mm.opensdk.WECHAT_PAY_RESULT_ACTION");
        broadcastManager.registerReceiver(receiver, filter);
    }

    private void unregisterReceiver() {
        if (broadcastManager != null && receiver != null) {
            broadcastManager.unregisterReceiver(receiver);
            broadcastManager = null;
            receiver = null;
        }
    }

}

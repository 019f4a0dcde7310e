/*
 * Turns connectivity-change broadcasts into EventBus events: onReceive checks current availability
 * through CompatUtils and posts a NetChangeEvent carrying NET_CONNECTED or NET_DISCONNECTED to the
 * default bus. The @Subscribe method only logs such events, and it receives them only while this
 * instance is registered with EventBus.
 */
package com.renrenia.kisoframe.manager.netManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.renrenia.kisoframe.response.NetChangeEvent;
import com.renrenia.kisoframe.util.LogUtil;
import com.renrenia.kisoframe.util.CompatUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description: 网络广播接收器
 */
public class NetBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.log("NetBroadcastReceiver...onReceive...接受到广播");
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            boolean isNetActive = CompatUtils.isNetworkAvailable();
            //发送网络变化的通知
            EventBus.getDefault().post(new NetChangeEvent(isNetActive ? NetChangeEvent.NET_CONNECTED : NetChangeEvent.NET_DISCONNECTED, "网络发生变化"));
        }
    }


    @Subscribe
    public void onEventMainThread(NetChangeEvent netChangeEvent) {
        LogUtil.log("onEventNetChange...." + netChangeEvent.message + netChangeEvent.code);
    }
}

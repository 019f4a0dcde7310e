/*
 * A click listener that opens OrderListActivity from an EvaluationSuccessActivity, passing
 * OrderStatusHelper.TYPE_ORDER_STATUS_ALL as the status type. The navigation is wrapped in NBS
 * click enter and exit events.
 */
package com.renrenia.czg.ui.user;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.renrenia.czg.ui.order_list.OrderListActivity;
import com.renrenia.czg.ui.order_list.model.OrderStatusHelper;

@NBSInstrumented
class OrderListClickListener implements View.OnClickListener {
    /**
     * Kept so that onClick can start the order list from this activity. The listener holds the
     * activity for as long as the listener itself is held.
     */
    final EvaluationSuccessActivity activity;

    OrderListClickListener(EvaluationSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        //进入订单列表界面
        OrderListActivity.start(activity, OrderStatusHelper.TYPE_ORDER_STATUS_ALL);
        NBSEventTraceEngine.onClickEventExit();
    }
}

package com.renrenia.czg.ui.shop;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click listener that closes the shopping activity, wrapped in the monitoring agent's trace calls.
 */
@NBSInstrumented
class CommodityShoppingActivity$1 implements View.OnClickListener {
    final /* synthetic */ CommodityShoppingActivity this$0;

    CommodityShoppingActivity$1(CommodityShoppingActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        // The exit call follows finish, so the traced span covers the close request.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        this.this$0.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}

package com.renrenia.czg.ui.order_list;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.renrenia.czg.bean.Index;
import com.renrenia.czg.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
class OrderListActivity$1 implements View.OnClickListener {
    final OrderListActivity this$0;

    OrderListActivity$1(OrderListActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        // Enter and exit calls bracket the handler for click tracing; keep the real work between
        // them.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The event is posted before MainActivity starts, so subscribers see index 2 before the
        // new screen appears.
        EventBus.getDefault().post(new Index(2));
        MainActivity.start(this.this$0.context, "");
        NBSEventTraceEngine.onClickEventExit();
    }
}

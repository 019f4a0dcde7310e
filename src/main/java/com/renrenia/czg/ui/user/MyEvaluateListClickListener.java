/*
 * A click listener that opens the my-evaluations list from an EvaluationSuccessActivity, with the
 * navigation wrapped in NBS click enter and exit events.
 */
package com.renrenia.czg.ui.user;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MyEvaluateListClickListener implements View.OnClickListener {
    final EvaluationSuccessActivity activity;

    MyEvaluateListClickListener(EvaluationSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        //进入我的评价界面
        MyEvaluateListActivity.start(activity);
        // The exit event is recorded only if start returns normally. An exception from start skips
        // this call.
        NBSEventTraceEngine.onClickEventExit();
    }
}

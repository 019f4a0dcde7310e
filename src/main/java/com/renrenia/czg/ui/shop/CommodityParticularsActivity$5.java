package com.renrenia.czg.ui.shop;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * A click listener that closes the activity. Its body is wrapped in the instrumentation agent's
 * enter and exit calls.
 */
@NBSInstrumented
class CommodityParticularsActivity$5
  implements View.OnClickListener
{
  final CommodityParticularsActivity activity;

  CommodityParticularsActivity$5(CommodityParticularsActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    // Enter and exit must stay paired around the work. If finish were moved outside them, or an
    // early return added between them, the traced event would be left open.
    NBSEventTraceEngine.onClickEventEnter(view, this);
    this.activity.finish();
    NBSEventTraceEngine.onClickEventExit();
  }
}

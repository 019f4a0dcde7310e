package com.renrenia.czg.ui.shop;

import android.support.v4.view.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Page change listener for the photo pager that updates the caption text; the class is marked for
 * tracing by the monitoring agent.
 */
@NBSInstrumented
class CommodityParticularsPhotoActivity$1 implements ViewPager.OnPageChangeListener {
    final /* synthetic */ CommodityParticularsPhotoActivity this$0;

    CommodityParticularsPhotoActivity$1(CommodityParticularsPhotoActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Enter and exit calls bracket the work so the agent can time the page selection.
     */
    @Override
    public void onPageSelected(int position) {
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        // Position is zero based, so the first page shows 1.
        this.this$0.commodityParticularsPhotoTv.setText("图片(" + (position + 1));
        NBSEventTraceEngine.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

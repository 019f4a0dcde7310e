/*
 * Compound layout that inflates its own pager layout, builds one page view per entry in
 * guideLayouts and shows them in a ViewPager through GuidePagerAdapter. Each scroll event is
 * logged and forwarded to the TransforView found in the same layout, so the two views stay in step
 * with the swipe. Page selections are reported to NBSEventTraceEngine as an enter/exit pair. All
 * setup happens in initView, which both constructors call.
 */
package com.renrenia.czg.ui.welcome;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.renrenia.czg.R;
import com.renrenia.kisoframe.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideViewPager extends RelativeLayout {
    private ViewPager viewPager;
    private List<View> views = new ArrayList<>();
    private GuidePagerAdapter adapter;

    private TransforView transforView;

    /**
     * Page order and page count follow this array: three layouts give three pages.
     */
    private int[] guideLayouts = {
            R.layout.guide_view_one,
            R.layout.guide_view_two,
            R.layout.guide_view_three};

    public GuideViewPager(Context context) {
        super(context);
        initView();
    }

    public GuideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout to this view, which is why the
        // findViewById calls below can find the pager and the TransforView.
        inflate(getContext(), R.layout.guide_viewpager, this);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        transforView = (TransforView) findViewById(R.id.transfor_view);
        for (int i = 0; i < guideLayouts.length; i++) {
            // Pages are inflated without a parent because the adapter adds them to the pager
            // later, and a view can have only one parent.
            View view = View.inflate(getContext(), guideLayouts[i], null);
            views.add(view);
        }
        adapter = new GuidePagerAdapter(views, getContext());
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtil.log("position===" + position + ",,,,," + "positionOffset===" + positionOffset + ",,,,," + "positionOffsetPixels===" + positionOffsetPixels);
                // Called on every scroll frame; position is the leftmost visible page and
                // positionOffset is the fraction scrolled toward the next page, from 0 up to but
                // not including 1.
                transforView.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // The enter and exit calls bracket the selection so the tracing engine records it
                // as one event.
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}

/*
 * Wraps an auto-scrolling pager of string items together with a row of indicator images, both
 * inflated from one layout. setData is the entry point: it installs a looping BannerPagerAdapter,
 * starts scrolling every 2000 ms, jumps to a middle page and builds one indicator per item. A
 * page-change listener then maps each selected page back to a list index through the adapter and
 * marks only that indicator selected. setOnItemClickListener works only after setData, since the
 * adapter is created there.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.adapter.BannerPagerAdapter;
import com.renrenia.kisoframe.util.DensityUtil;
import com.renrenia.kisoframe.util.ListUtils;

import java.util.List;

public class MyAutoScrollViewPager extends FrameLayout {

    public static final String TAG = MyAutoScrollViewPager.class.getName();

    private Context context;
    AutoScrollViewPager viewPager;
    List<String> data;
    LinearLayout indicatorLayout;
    int indicatorResId;
    BannerPagerAdapter adapter;

    public MyAutoScrollViewPager(Context context) {
        super(context);
        init(context);
    }

    public MyAutoScrollViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyAutoScrollViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyAutoScrollViewPager);
            // A missing attribute yields the default shape drawable here.
            indicatorResId  = ta.getResourceId(R.styleable.MyAutoScrollViewPager_indicatorDrawable,R.drawable.viewpager_sliding_shape);
            ta.recycle();
        }
        init(context);
    }

    private void init(Context context){
        this.context = context;
        inflate(this.context, R.layout.view_my_auto_scroll_view_pager,this);
        viewPager = ButterKnife.findById(this,R.id.viewpager);
        indicatorLayout = ButterKnife.findById(this,R.id.indicator_layout);
        // Covers the Context-only constructor and a null AttributeSet, where indicatorResId is
        // still 0 at this point.
        if(indicatorResId == 0) {
            indicatorResId = R.drawable.viewpager_sliding_shape;
        }
    }

    public void setData(List<String> data){
        this.data = data;
        viewPager.setAdapter(adapter= new BannerPagerAdapter(context,data).setLooping(true));
        // Clearing first keeps repeated setData calls from stacking listeners that would each
        // re-run selectIndicator.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new PageChangeListener());
        viewPager.setInterval(2000);
        viewPager.startAutoScroll();
        if (ListUtils.size(data) > 0) {
            // Starts far from both ends so swipes work in either direction, on a multiple of the
            // list size: with 4 items, Integer.MAX_VALUE/2 = 1073741823, minus 1073741823 % 4 = 3,
            // gives 1073741820.
            viewPager.setCurrentItem(Integer.MAX_VALUE/2 - (Integer.MAX_VALUE/2) % ListUtils.size(data));
        }
        addIndicators();
    }

    @NBSInstrumented
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            NBSEventTraceEngine.onPageSelectedEnter(position, this);
            int truePosition = adapter.getRealPosition(position);
            Log.d(TAG,"truePosition = " + truePosition);
            selectIndicator(truePosition);
            NBSEventTraceEngine.onPageSelectedExit();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private void addIndicators(){
        // Removing the old views first keeps the indicator count equal to the current list size
        // across calls; each image gets a 3 dp right margin.
        indicatorLayout.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, DensityUtil.dpToPx(3), 0);
            imageView.setLayoutParams(params);
            imageView.setImageResource(indicatorResId);
            indicatorLayout.addView(imageView);
        }
    }

    private void selectIndicator(int position) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ImageView indicator = (ImageView) indicatorLayout.getChildAt(i);
            // Marks only the indicator whose index equals position as selected and clears the
            // rest; a position outside the row clears all of them.
            indicator.setSelected(i == position);
        }
    }

    public void setCurrentItem(int item) {
        viewPager.scrollToItem(item);
    }

    public void setOnItemClickListener(BannerPagerAdapter.OnBannerClickListener l){
        // adapter is null until setData has run.
        adapter.setOnBannerClickListener(l);
    }

}

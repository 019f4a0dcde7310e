/*
 * ViewPager that moves forward one page every interval milliseconds once startAutoScroll is
 * called, wrapping from the last page back to the first. A single Handler runnable reposts itself
 * after each step, and detaching from the window removes it.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 自动翻页的 ViewPager：startAutoScroll 后每隔 interval 毫秒翻到下一页
 */
public class AutoScrollViewPager extends ViewPager {
    /**
     * The default is 1500 ms. A new value takes effect from the next posting.
     */
    private long interval = 1500;
    private final Handler handler = new Handler();
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // With no adapter or only one page the move is skipped, but the task still reposts, so
            // paging begins once more pages exist.
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                // For example, with 3 pages and the current page at 2, (2 + 1) % 3 = 0, which goes
                // back to the first page.
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        // Removing any pending task first keeps only one task queued, so repeated calls do not
        // speed up paging.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void scrollToItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}

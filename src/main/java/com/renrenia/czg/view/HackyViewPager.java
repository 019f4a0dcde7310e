/*
 * ViewPager for image browsing that catches an IllegalArgumentException from the standard touch
 * interception and reports that event as not intercepted.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 图片浏览用的ViewPager：多点触摸时ViewPager可能抛出的IllegalArgumentException被忽略
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event to the child view, which keeps handling the
            // gesture.
            return false;
        }
    }
}

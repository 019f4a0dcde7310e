/*
 * ObservableScrollView that also passes every scroll change, with the new and old offsets, to one
 * optional OnScrollListener. The base class handling always runs first.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

/**
 * 可观察滚动的 ScrollView，另把每次滚动的新旧位置交给 OnScrollListener（据此显示或隐藏悬浮按钮）
 */
public class ScrollAwareFABBehavior extends ObservableScrollView {
    private OnScrollListener onScrollListener;

    public ScrollAwareFABBehavior(Context context) {
        super(context);
    }

    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // super runs first, so the library's own scroll callbacks fire before this listener.
        super.onScrollChanged(x, y, oldX, oldY);
        // The listener is null until it is set, and each new set replaces the previous one.
        if (onScrollListener != null) {
            onScrollListener.onScrollChanged(x, y, oldX, oldY);
        }
    }

    public interface OnScrollListener {
        void onScrollChanged(int x, int y, int oldX, int oldY);
    }
}

/*
 * A frame that holds a content view, a retry view and a lazily inflated loading view as children,
 * and shows the chosen one by hiding every other child.
 */
package com.renrenia.kisoframe.manager.pageManager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Description: 页面状态布局，包住内容 view，在内容和状态页之间切换
 */
public class PageStateLayout extends FrameLayout {

    private View contentView;
    private View retryView;
    private View loadingView;

    public PageStateLayout(Context context) {
        super(context);
    }

    public void setContentView(View view) {
        contentView = view;
        addView(view);
    }

    public void setDefaultLayout(int layoutId) {
        setCustomLayout(layoutId);
    }

    public void setCustomLayout(int layoutId) {
        setCustomView(LayoutInflater.from(getContext()).inflate(layoutId, this, false));
    }

    /**
     * The retry view starts hidden. Each call adds another child and points retryView at the
     * newest, and show later hides any older one.
     */
    public void setCustomView(View view) {
        retryView = view;
        view.setVisibility(GONE);
        addView(view);
    }

    public View getRetryView() {
        return retryView;
    }

    public void showContent() {
        show(contentView);
    }

    /**
     * 显示 {@link PageStateManager#loadingLayoutId} 的加载页
     */
    public void showLoading() {
        // Inflated on first use only; if loadingLayoutId is 0, nothing is added and show(null)
        // hides every child.
        if (loadingView == null && PageStateManager.loadingLayoutId != 0) {
            loadingView = LayoutInflater.from(getContext()).inflate(PageStateManager.loadingLayoutId, this, false);
            addView(loadingView);
        }
        show(loadingView);
    }

    public void showRetry() {
        show(retryView);
    }

    /**
     * Loops over all children, not just the three fields, so any other view added here is hidden
     * too.
     */
    private void show(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? VISIBLE : GONE);
        }
    }
}

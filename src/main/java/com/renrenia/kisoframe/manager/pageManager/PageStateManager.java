/*
 * Wraps a page's content in a PageStateLayout so that loading, content and retry states can be
 * switched. The constructor finds the parent of an Activity's content, a Fragment's view or a
 * plain View. It swaps that content for a new PageStateLayout at the same child position and puts
 * the old content inside it. It then applies state layouts from the config, or from itself when
 * none is given, and passes the retry view to the config. showLoading, showContent and showRetry
 * forward to that layout.
 */
package com.renrenia.kisoframe.manager.pageManager;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Description: 页面状态管理器
 *
 */
public class PageStateManager extends PageStateConfig {

    /**
     * Process-wide ids shared by every instance; of these only defaultLayoutId is read here, as
     * the fallback in applyState.
     */
    public static int loadingLayoutId = 0;
    public static int defaultLayoutId = 0;
    public static int contentLayoutId = 0;

    public PageStateLayout stateLayout;

    @Override
    public void onRetryViewReady(View retry) {

    }

    public PageStateManager(Object object, PageStateConfig stateConfig) {
        // With no config, this manager's empty onRetryViewReady and its no-custom-state defaults
        // are used.
        if (stateConfig == null) {
            stateConfig = this;
        }
        int index = 0;
        ViewGroup activityRoot = null;
        Context context = null;
        boolean isViewPager = false;
        if (object instanceof Activity) {
            Activity act = ((Activity) object);
            context = act;
            activityRoot = (ViewGroup) act.findViewById(android.R.id.content);
        } else if (object instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            FragmentActivity activity = fragment.getActivity();
            // The fragment's view must already exist; its parent is the container that gets
            // changed.
            activityRoot = (ViewGroup) fragment.getView().getParent();
            isViewPager = (activityRoot instanceof ViewPager);
            context = activity;
        } else if (object instanceof View) {
            View v = (View) object;
            activityRoot = (ViewGroup) v.getParent();
            context = v.getContext();
        } else {
            throw new IllegalArgumentException("the argument's type must be Fragment or Activity: init(context)");
        }
        int count = activityRoot.getChildCount();
        View oldContent = null;
        // A View or a ViewPager page keeps its slot: the loop finds its index, so a page at index
        // 2 is replaced at index 2. Otherwise the first child of the parent is wrapped at index 0.
        if ((object instanceof View) ||
                ((object instanceof Fragment) && isViewPager)) {
            View view = null;
            if (object instanceof View) {
                view = (View) object;
            } else {
                Fragment fragment = (Fragment) object;
                view = fragment.getView();
            }
            oldContent = view;
            for (int i = 0; i < count; i++) {
                if (activityRoot.getChildAt(i) == view) {
                    index = i;
                    break;
                }
            }
        } else {
            oldContent = activityRoot.getChildAt(0);
        }
        activityRoot.removeView(oldContent);
        PageStateLayout stateLayout = new PageStateLayout(context);
        // Reusing the old layout params keeps the wrapper sized like the content it replaces.
        activityRoot.addView(stateLayout, index, oldContent.getLayoutParams());
        stateLayout.setContentView(oldContent);
        applyState(stateConfig, stateLayout);
        stateConfig.onRetryViewReady(stateLayout.getRetryView());
        this.stateLayout = stateLayout;
    }

    private void applyState(PageStateConfig stateConfig, PageStateLayout stateLayout) {
        // A custom layout id wins over a custom view; defaultLayoutId applies only when neither is
        // set.
        if (stateConfig.hasCustomState()) {
            int stateId = stateConfig.getLayoutId();
            if (stateId != 0) {
                stateLayout.setCustomLayout(stateId);
            } else {
                stateLayout.setCustomView(stateConfig.getCustomView());
            }
        } else if (defaultLayoutId != 0) {
            stateLayout.setDefaultLayout(defaultLayoutId);
        }
    }

    public static PageStateManager create(Object object, PageStateConfig stateConfig) {
        return new PageStateManager(object, stateConfig);
    }

    public void showLoading() {
        stateLayout.showLoading();
    }

    public void showContent() {
        stateLayout.showContent();
    }

    public void showRetry() {
        stateLayout.showRetry();
    }

}

/*
 * Fragment base that defers work until it has a view and is also marked visible through
 * setUserVisibleHint, as pager pages are. The first time both hold, lazyLoad and then onLazyLoaded
 * run once. After that, onVisibilityChanged reports each change. Whichever comes second,
 * onViewCreated or a true setUserVisibleHint, triggers the load. resetState runs in onCreate and
 * onDestroyView, which re-arms the one-time load for the next view.
 */
package com.renrenia.kisoframe.base;

import android.os.Bundle;
import android.view.View;

import com.renrenia.kisoframe.util.LogUtil;

/**
 * 懒加载fragment
 */
public class BaseLazyFragment extends BaseFragment {

    private boolean isLoaded; // 是否被加载，防止重复加载
    private boolean callOnce; // 是否还未进行懒加载
    private View rootView;
    private boolean isFragmentVisible;
    private boolean userVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // userVisible 是当前fragment 是否是当前显示的
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the view exists are ignored here; onViewCreated reads
        // getUserVisibleHint instead.
        if (rootView != null) {
            // callOnce stops lazyLoad from running again when visibility is set to true
            // repeatedly.
            if (callOnce && isVisibleToUser) {
                lazyLoad();
                callOnce = false;
                isLoaded = true;
                onLazyLoaded();
            }
            if (isVisibleToUser) {
                onVisibilityChanged(true);
                userVisible = true;
            } else if (userVisible) {
                userVisible = false;
                onVisibilityChanged(false);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.log(getClass() + "..onHiddenChanged......." + hidden);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetState();
        LogUtil.log(getClass() + "..onCreate......." + isAdded());
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isFragmentVisible is set in onStop. So this branch runs when a loaded fragment resumes
        // after being stopped: it calls onLazyPause and clears the flag.
        if (isLoaded() && isFragmentVisible()) {
            onLazyPause();
            isFragmentVisible = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        isFragmentVisible = true;
    }

    protected boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // rootView is kept until onDestroyView clears it. If the hint is still false here, a later
        // setUserVisibleHint(true) performs the load.
        if (rootView == null) {
            rootView = view;
            if (getUserVisibleHint()) {
                if (callOnce) {
                    lazyLoad();
                    callOnce = false;
                    isLoaded = true;
                    onLazyLoaded();
                }

                onVisibilityChanged(true);
                userVisible = true;
            }
        }
        // useCachedView is true both from its initializer and from resetState, so the stored
        // rootView is what gets passed on.
        super.onViewCreated(useCachedView ? rootView : view, savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        resetState();
    }

    /**
     * 重置状态
     */
    private void resetState() {
        // Because onCreate and onDestroyView both call this, a recreated view loads again the next
        // time it becomes visible.
        callOnce = true;
        isLoaded = false;
        userVisible = false;
        rootView = null;
        useCachedView = true;
    }

    // 是否使用上次缓存的rootView显示
    private boolean useCachedView = true;

    /**
     * 懒加载
     */
    protected void lazyLoad() {
        //真正意义上的懒加载
    }

    protected void onLazyPause() {
    }

    protected void onLazyLoaded() {
        //懒加载完成后回调
    }

    protected void onVisibilityChanged(boolean visibility) {
    }

    protected boolean isLoaded() {
        return isLoaded;
    }

}

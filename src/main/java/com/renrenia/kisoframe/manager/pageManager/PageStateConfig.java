/*
 * Callback a page uses to pick its state layout: a nonzero layout id or a non-null custom view
 * counts as custom state, and the retry view is handed back once built.
 */
package com.renrenia.kisoframe.manager.pageManager;

import android.view.View;

/**
 * Description: 页面状态管理配置类
 */
public abstract class PageStateConfig {

    /**
     * 重置的按钮
     * @param retry 重试按钮的View
     */
    public abstract void onRetryViewReady(View retry);

    /**
     * 自定义状态布局的id,默认0表示不使用
     */
    public int getLayoutId() {
        return 0;
    }

    /**
     * 自定义状态的View,默认null表示不使用
     */
    public View getCustomView() {
        return null;
    }

    /**
     * 判断是否有自定义的View状态,满足一项就行
     */
    public boolean hasCustomState() {
        return getLayoutId() != 0 || getCustomView() != null;
    }


}

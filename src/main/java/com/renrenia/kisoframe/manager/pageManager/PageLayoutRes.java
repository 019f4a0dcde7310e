/*
 * Gives each implementing adapter a shared default empty-state layout id.
 */
package com.renrenia.kisoframe.manager.pageManager;

import com.renrenia.kisoframe.R;

/**
 * Description: 全局页面资源分发
 */
public interface PageLayoutRes {
    public static final int emptyLayoutRes = R.layout.base_empty;

}

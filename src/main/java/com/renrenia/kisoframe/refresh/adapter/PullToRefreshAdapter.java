/*
 * Quick adapter base with BaseViewHolder as its holder type that gives BaseQuickAdapter layout id
 * 0.
 */
package com.renrenia.kisoframe.refresh.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Description:刷新布局的适配器
 */
public abstract class PullToRefreshAdapter<D> extends BaseQuickAdapter<D, BaseViewHolder> {
    protected PullToRefreshAdapter() {
        super(0);
    }

}

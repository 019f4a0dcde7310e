/*
 * Supplies the load-more footer layout to the adapter library's LoadMoreView, plus the ids of the
 * three child views it switches between for the loading, failed and finished states.
 */
package com.renrenia.kisoframe.refresh.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.renrenia.kisoframe.R;

/**
 * Description: 文字加载更多布局
 */
public class LoadMoreFooterView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.kiso_load_more_footer;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_fail;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_end;
    }
}

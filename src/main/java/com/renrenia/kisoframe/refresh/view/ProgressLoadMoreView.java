/*
 * Swaps only the layout, which must still hold the three ids inherited from LoadMoreFooterView.
 */
package com.renrenia.kisoframe.refresh.view;

import com.renrenia.kisoframe.R;

/**
 * Description: 加载中显示进度圈的加载更多布局
 */
public class ProgressLoadMoreView extends LoadMoreFooterView {

    @Override
    public int getLayoutId() {
        return R.layout.kiso_load_more_progress;
    }
}

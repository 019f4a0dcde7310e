/*
 * Pull-to-refresh view identical to its parent except that setupLoadMore installs a
 * ProgressLoadMoreView footer, so setOnLoadMoreListener sets that footer before reattaching the
 * adapter.
 */
package com.renrenia.kisoframe.refresh.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Description:使用ProgressLoadMoreView作为加载更多布局的刷新控件
 */
public class NewKisoPullToRefreshView  extends KisoPullToRefreshView{
    public NewKisoPullToRefreshView(Context context) {
        super(context);
    }

    public NewKisoPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void setupLoadMore() {
        adapter.setLoadMoreView(new ProgressLoadMoreView());
        recyclerView.setAdapter(adapter);
    }
}

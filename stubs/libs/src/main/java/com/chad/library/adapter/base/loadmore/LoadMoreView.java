// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library): LoadMoreView, the load-more row and its states.
package com.chad.library.adapter.base.loadmore;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int status = STATUS_DEFAULT;
    private boolean loadEndGone;

    public void setLoadMoreStatus(int status) {
        this.status = status;
    }

    public int getLoadMoreStatus() {
        return status;
    }

    public void setLoadMoreEndGone(boolean gone) {
        loadEndGone = gone;
    }

    public boolean isLoadEndGone() {
        return getLoadEndViewId() == 0 || loadEndGone;
    }

    /** Shows the view of the current state. */
    public void convert(BaseViewHolder holder) {
        if (getLayoutId() == 0) return;
        // In STATUS_DEFAULT the loading view is shown here, while the library hides all three
        // views in that state.
        show(holder, getLoadingViewId(), status == STATUS_LOADING || status == STATUS_DEFAULT);
        show(holder, getLoadFailViewId(), status == STATUS_FAIL);
        show(holder, getLoadEndViewId(), status == STATUS_END);
    }

    private void show(BaseViewHolder holder, int viewId, boolean visible) {
        if (viewId != 0) holder.getView(viewId).setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    public abstract int getLayoutId();

    public int getLoadingViewId() {
        return 0;
    }

    public int getLoadFailViewId() {
        return 0;
    }

    public int getLoadEndViewId() {
        return 0;
    }
}

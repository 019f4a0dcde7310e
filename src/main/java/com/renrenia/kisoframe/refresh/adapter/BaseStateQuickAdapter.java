/*
 * Single-type quick adapter that sets an empty view after setNewData or addData leaves no items.
 * The view is created lazily and cached, taken from createCustomEmptyView, a positive
 * getEmptyLayoutId, or the shared emptyLayoutRes, in that order.
 */
package com.renrenia.kisoframe.refresh.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.kisoframe.manager.pageManager.PageLayoutRes;

import java.util.List;

/**
 * Description:支持自定空布局
 */
public abstract class BaseStateQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> implements PageLayoutRes {

    public BaseStateQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    private LayoutInflater inflater;
    private View emptyView;

    @Override
    public void setNewData(List<T> data) {
        super.setNewData(data);
        refreshEmptyState();
    }

    @Override
    public void addData(List<T> newData) {
        super.addData(newData);
        refreshEmptyState();
    }

    /**
     * Null data and a list of size 0 both count as empty.
     */
    public boolean isDataEmpty() {
        return getData() == null || getData().size() <= 0;
    }

    public void refreshEmptyState() {
        if (isDataEmpty()) {
            setEmptyView(ensureEmptyView());
        }
    }

    /**
     * 创建Empty View
     */
    public View createCustomEmptyView() {
        return null;
    }

    /**
     * Repeated empty states reuse the cached view instead of inflating a new one.
     */
    private View ensureEmptyView() {
        if (this.emptyView != null) {
            return this.emptyView;
        } else {
            this.emptyView = createCustomEmptyView();
            if (this.emptyView == null) {
                if (mLayoutInflater == null) {
                    inflater = LayoutInflater.from(getRecyclerView().getContext());
                } else {
                    inflater = mLayoutInflater;
                }
                // Only an id above 0 is used, so 0 or a negative id falls back to emptyLayoutRes.
                this.emptyView = inflater.inflate(getEmptyLayoutId() > 0 ? getEmptyLayoutId() : emptyLayoutRes,
                        getRecyclerView(), false);
            }

        }
        return this.emptyView;
    }

    /**
     * Override to supply a layout id for the default empty view.
     */
    public int getEmptyLayoutId() {
        return 0;
    }
}

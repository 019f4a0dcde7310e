/*
 * Multi-type quick adapter that installs an empty view whenever data is replaced or appended and
 * the list turns out empty. The empty view is built once and cached. It comes from
 * createCustomEmptyView first, else from getEmptyLayoutId when nonzero, else from the shared
 * emptyLayoutRes.
 */
package com.renrenia.kisoframe.refresh.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renrenia.kisoframe.manager.pageManager.PageLayoutRes;

import java.util.List;

/**
 * Description:多样式状态类的Adapter<br>
 * 支持状态样式的适配器(继承{@link BaseMultiItemQuickAdapter})的基类,可以方便设置空数据等状态
 */

public abstract class BaseMultiItemStateQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> implements PageLayoutRes {
    private LayoutInflater inflater;
    private View emptyView;

    public BaseMultiItemStateQuickAdapter(List<T> data) {
        super(data);
    }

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
     * Only sets the view when empty; with data present nothing is changed here.
     */
    public void refreshEmptyState() {
        if (isDataEmpty()) {
            setEmptyView(ensureEmptyView());
        }
    }

    public boolean isDataEmpty() {
        return getData() == null || getData().size() <= 0;
    }

    /**
     * The first result is kept, so the two override hooks are consulted only once per adapter.
     */
    private View ensureEmptyView() {
        if (this.emptyView != null) {
            return this.emptyView;
        } else {
            this.emptyView = createCustomEmptyView();
            if (this.emptyView == null) {
                // Without the base adapter's inflater, the adapter must already be bound to a
                // RecyclerView to supply the context.
                if (mLayoutInflater == null) {
                    inflater = LayoutInflater.from(getRecyclerView().getContext());
                } else {
                    inflater = mLayoutInflater;
                }
                // Inflating against the RecyclerView without attaching gives the view layout
                // params from that parent.
                this.emptyView = inflater.inflate(getEmptyLayoutId() != 0 ? getEmptyLayoutId() : emptyLayoutRes,
                        getRecyclerView(), false);
            }
        }
        return this.emptyView;

    }

    /**
     * 自定义空数据布局
     */
    public View createCustomEmptyView() {
        return null;
    }

    /**
     * 自定义空数据布局的id
     */
    public int getEmptyLayoutId() {
        return 0;
    }

}

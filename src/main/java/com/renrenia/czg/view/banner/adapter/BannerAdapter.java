/*
 * Base adapter for the bulletin bar. It holds the context and the item list, counts the items, and
 * leaves building each page view to subclasses, which can use inflateItemView.
 */
package com.renrenia.czg.view.banner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

/**
 * 公告轮播的适配器：每一项一页
 */
public abstract class BannerAdapter<T> {

    protected Context context;
    protected List<T> items;

    public BannerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public int getCount() {
        // A null list counts as zero pages.
        return items == null ? 0 : items.size();
    }

    public abstract View getItemView(int position);

    protected View inflateItemView(int layoutRes) {
        // The view is inflated with no parent; the bar adds it later.
        return LayoutInflater.from(context).inflate(layoutRes, null);
    }
}

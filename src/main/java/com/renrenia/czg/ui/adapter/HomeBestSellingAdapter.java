/*
 * A home-page best-selling adapter that reuses AllBestSellingAdapter's rows and data type. It
 * loads the list through setNewData and adapts click handling to a two-argument listener.
 */
package com.renrenia.czg.ui.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrenia.czg.ui.bean.HomeBestSelling;

import java.util.List;

/**
 * 首页热销品牌：行同全部热销品牌，点击交给监听
 */
public class HomeBestSellingAdapter extends AllBestSellingAdapter {

    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }

    public HomeBestSellingAdapter(Context context, List<HomeBestSelling.ResultDataBean> data) {
        setNewData(data);
    }

    /**
     * The given listener is wrapped in BaseQuickAdapter's listener, and the adapter argument is
     * dropped, so only the view and position reach the caller.
     */
    public void setOnItemClickListener(final OnItemClickListener2 onItemClickListener) {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener.onItemClick(view, position);
            }
        });
    }
}

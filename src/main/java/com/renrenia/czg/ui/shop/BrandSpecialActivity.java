/*
 * Paged two-column goods list for one brand sale, with tabs that change the sort order. It fills
 * targetId, adapter and refreshView, which it inherits from BaseBrandSpecialActivity. It also sets
 * the inherited sortType, isDesc and pageNum before calling the inherited loadData. A tab tap
 * updates the sort state and then refreshes, which starts again from page 1.
 */
package com.renrenia.czg.ui.shop;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrenia.czg.R;
import com.renrenia.czg.base.BaseBrandSpecialActivity;
import com.renrenia.czg.ui.adapter.BrandSpecialAdapter;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;

/**
 * 品牌特卖：默认、销量、价格（再点一次换升降序）排序
 */
public class BrandSpecialActivity extends BaseBrandSpecialActivity implements KisoPullToRefreshView.RefreshListener, KisoPullToRefreshView.LoadMoreListener {
    TextView brandSpecialDefault;
    TextView brandSpecialSell;
    TextView brandSpecialPic;
    LinearLayout takeGoodsPicClickLayout;
    LinearLayout brandSpecialLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Target is the ad id sent by BrandBestSellerActivity under BRANDSPECIALADID.
        targetId = getIntent().getStringExtra("BRANDSPECIALADID");
        // Adapter is created before the layout so it can be attached to the refresh view below.
        adapter = new BrandSpecialAdapter();
        setContentView(R.layout.activity_new_products);
        setTitle(getIntent().getStringExtra("BRANDHEADLINE"));
        ButterKnife.bind(this);
        refreshView = (KisoPullToRefreshView) findViewById(R.id.commentPullToRefreshView);
        // Two columns, so goods show as a grid.
        refreshView.setRecyclerLayoutManager(new GridLayoutManager(this, 2));
        refreshView.setAdapter(adapter);
        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);
    }

    /**
     * sortType 0 is default order, 1 is sales, 2 is price; isDesc 1 means descending. Default and
     * sales always reset to ascending.
     */
    void clickPageViewTabs(View view) {
        switch (view.getId()) {
            case R.id.brand_special_default:
                sortType = 0;
                isDesc = 0;
                break;
            case R.id.brand_special_sell:
                sortType = 1;
                isDesc = 0;
                break;
            case R.id.take_goods_pic_click_layout:
                // 已按价格排序时再点一次换成降序，再点换回升序
                isDesc = sortType == 2 && isDesc == 0 ? 1 : 0;
                sortType = 2;
                break;
        }
        // Label shows the down arrow only for price in descending order; every other state,
        // non-price sorts included, shows the up arrow.
        brandSpecialPic.setText(sortType == 2 && isDesc == 1 ? "价格↓" : "价格↑");
        // Refresh goes through onRefresh, so the new order loads from page 1 and replaces the
        // list.
        refreshView.refresh();
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Raises the inherited page number before loading, so the next page is fetched with the
        // current sort settings.
        pageNum++;
        loadData();
    }
}

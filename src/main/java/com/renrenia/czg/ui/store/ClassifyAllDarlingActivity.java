/*
 * Shows a paged goods grid for a store's whole catalogue or for one category, with sales, overall
 * and price sorts and a big/small picture switch. Five fields, classifyId, pageNum, sortType,
 * isDesc and searchKey, form the request. onCreate loads page 1 directly, pull-down reloads page
 * 1, and load-more increments pageNum. clickPageViewTabs updates the sort state, tab highlights,
 * price icon or list layout, then reloads from page 1 unless an already active sales or overall
 * tab was tapped. Each response decides whether the empty view or the list is shown.
 */
package com.renrenia.czg.ui.store;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.ui.bean.AllTreasure;
import com.renrenia.czg.ui.store.adapter.AllTreasureAdapter;
import com.renrenia.kisoframe.base.BaseNavigationActivity;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;
import com.renrenia.kisoframe.widget.KisoEmptyView;

import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 店铺的全部宝贝（Search_Key "1"，CommodityClassify 为店铺id）或某个分类的宝贝（"2"，分类id），排序与大小图同全部宝贝
 */
public class ClassifyAllDarlingActivity extends BaseNavigationActivity implements KisoPullToRefreshView.LoadMoreListener, KisoPullToRefreshView.RefreshListener {

    TextView allTreasureMultipleTv;
    TextView allTreasureSellTv;
    TextView allTreasurePicTv;
    TextView allTreasureBtnTvs;
    LinearLayout allTreasurePicClickLayout;
    LinearLayout allTreasureBtnLayout;
    LinearLayout allTreasureGridViewTabLayout;
    LinearLayout allTreasureLayout;
    KisoPullToRefreshView allTreasurePullToRefreshView;
    KisoEmptyView kisoEmptyView_login;

    /**
     * Sort tabs in highlight order; the sales tab comes first to match the starting sortType 1.
     */
    List<View> tabViews;
    AllTreasureAdapter adapter;
    public String classifyId;
    public String searchKey;
    public int sortType = 1;
    public int isDesc = 1;
    /**
     * Remembered price direction; it flips only on a repeat price tap, and isDesc is derived from
     * it.
     */
    private String sortOrder = "Ascending";
    int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify_all_darling);
        ButterKnife.bind(this);
        classifyId = getIntent().getStringExtra("CommodityClassify");
        searchKey = getIntent().getStringExtra("Search_Key");
        setTitle(getIntent().getStringExtra("CommodityClassifyheadline"));
        kisoEmptyView_login.setViewInfo(R.mipmap.evaluate_empty_img, "暂无相关宝贝～", null, null);

        tabViews = Arrays.asList(allTreasureSellTv, allTreasureMultipleTv, allTreasurePicClickLayout);
        tabViews.get(0).setSelected(true);
        // The selected state of this button means grid mode, two columns with item_store_home,
        // which matches the manager and adapter set up below.
        allTreasureBtnLayout.setSelected(true);
        allTreasurePullToRefreshView.setRecyclerLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new AllTreasureAdapter(R.layout.item_store_home);
        allTreasurePullToRefreshView.setAdapter(adapter);
        allTreasurePullToRefreshView.setOnRefreshListener(this);
        allTreasurePullToRefreshView.setOnLoadMoreListener(this);
        loadData();
    }

    void clickPageViewTabs(View view) {
        switch (view.getId()) {
            case R.id.all_treasure_sell_tv:
                if (sortType == 1) {
                    // Tapping the active sort returns before any reload.
                    return;
                }
                sortType = 1;
                break;
            case R.id.all_treasure_multiple_tv:
                if (sortType == 3) {
                    return;
                }
                sortType = 3;
                break;
            case R.id.all_treasure_pic_click_layout:
                if (sortType == 2) {
                    // Tracing from the start, the first price tap leaves sortOrder at Ascending,
                    // so isDesc is 0 and search_descending_icon shows; a second tap flips to
                    // Descending, isDesc 1 and search_ascending_icon. Leaving price sort keeps
                    // sortOrder and isDesc, so isDesc is still sent with the other sorts and the
                    // next price tap resumes the old direction.
                    sortOrder = sortOrder.equals("Descending") ? "Ascending" : "Descending";
                }
                sortType = 2;
                isDesc = sortOrder.equals("Descending") ? 1 : 0;
                allTreasurePicTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(
                        isDesc == 1 ? R.mipmap.search_ascending_icon : R.mipmap.search_descending_icon), null);
                break;
            case R.id.all_treasure_btn_layout:
                allTreasureBtnLayout.setSelected(!allTreasureBtnLayout.isSelected());
                boolean grid = allTreasureBtnLayout.isSelected();
                allTreasureBtnTvs.setText(grid ? "小图" : "大图");
                allTreasurePullToRefreshView.setRecyclerLayoutManager(new StaggeredGridLayoutManager(grid ? 2 : 1, StaggeredGridLayoutManager.VERTICAL));
                // A new adapter replaces the old one and starts empty; the page-1 reload below
                // refills it, and later callbacks fill whichever adapter the field holds.
                adapter = new AllTreasureAdapter(grid ? R.layout.item_store_home : R.layout.item_all_darling);
                allTreasurePullToRefreshView.setAdapter(adapter);
                break;
        }
        // Sales and overall taps put back the neutral price icon, while the price case sets its
        // own icon and the layout case keeps the current one.
        if (view.getId() != R.id.all_treasure_pic_click_layout && view.getId() != R.id.all_treasure_btn_layout) {
            allTreasurePicTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.search_sequence_icon), null);
        }
        // The layout switch leaves the sort highlight unchanged.
        if (view.getId() != R.id.all_treasure_btn_layout) {
            for (View tabView : tabViews) {
                tabView.setSelected(tabView == view);
            }
        }
        pageNum = 1;
        loadData();
    }

    public void loadData() {
        // For example, page 1 of a store catalogue sorted by price descending sends
        // ?pageNum=1&sortType=2&isDesc=1&searchKey=1 after the id.
        ApiRequests.request(ApiUrls.STORE_GOODS_LIST + classifyId + "?pageNum=" + pageNum + "&sortType=" + sortType
                + "&isDesc=" + isDesc + "&searchKey=" + searchKey, new ObjectCallback<AllTreasure>(AllTreasure.class) {
            @Override
            public void onSuccess(AllTreasure allTreasure, Call call, Response response) {
                if (pageNum == 1) {
                    adapter.setNewData(allTreasure.resultData);
                } else {
                    adapter.addData(allTreasure.resultData);
                }
                // Emptiness is judged on all rows held, not just this page, so an empty later page
                // keeps the list visible.
                boolean empty = adapter.getData().isEmpty();
                kisoEmptyView_login.setVisibility(empty ? View.VISIBLE : View.GONE);
                allTreasureLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
                allTreasurePullToRefreshView.onLoadComplete();
            }
        }, this);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        pageNum++;
        loadData();
    }
}

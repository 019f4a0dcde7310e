/*
 * Lists the stores that sell one product and opens a store's goods page on tap. start() packs the
 * product id into the intent, and onCreate reads it back, sets up the toolbar and binds an empty
 * quick adapter to the RecyclerView. It then requests GOODS_DETAILS plus that id and swaps the
 * returned store list into the adapter. The tap handler looks the store up by position in the
 * adapter's current data, so it follows the last list delivered.
 */
package com.renrenia.czg.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.DialogCallback;
import com.renrenia.czg.ui.bean.AllStore;
import com.renrenia.czg.ui.store.StoreGoodsBaseActivity;
import com.renrenia.kisoframe.base.BaseActivity;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 在售店铺：销售该商品的全部店铺，点击进入店铺
 */
public class CommodityShoppingActivity extends BaseActivity {

    public String goodsId;
    RecyclerView recyclerView;
    BaseQuickAdapter<AllStore.StoresBean, BaseViewHolder> adapter;

    /**
     * Launches this screen for the given product id, stored under the goodsId extra that onCreate
     * reads.
     */
    public static void start(Context context, String goodsId) {
        Intent intent = new Intent(context, CommodityShoppingActivity.class);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_shopping);
        goodsId = getIntent().getStringExtra("goodsId");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar, true, "在售店铺");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new BaseQuickAdapter<AllStore.StoresBean, BaseViewHolder>(R.layout.item_commodity_store) {
            @Override
            protected void convert(BaseViewHolder helper, AllStore.StoresBean store) {
                helper.setText(R.id.store_name_tv, store.storeName);
                // Each row shows the name, the overall score after a fixed prefix, and the area as
                // province and city names joined with no separator, so 广东 and 深圳 give 广东深圳.
                helper.setText(R.id.store_score_tv, "综合评分 " + store.totalScore);
                helper.setText(R.id.store_area_tv, store.provinceName + store.cityName);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                StoreGoodsBaseActivity.start(CommodityShoppingActivity.this, adapter.getData().get(position).id);
            }
        });
        // The adapter is bound before the request is sent, so the list stays empty until onSuccess
        // replaces its data with setNewData.
        adapter.bindToRecyclerView(recyclerView);
        ApiRequests.request(ApiUrls.GOODS_DETAILS + goodsId, new DialogCallback<AllStore>(this, AllStore.class) {
            @Override
            public void onSuccess(AllStore allStore, Call call, Response response) {
                adapter.setNewData(allStore.stores);
            }
        }, this);
    }

    @Override
    public ViewGroup getContentContainer() {
        return recyclerView;
    }
}

/*
 * Shows every best-selling brand in a paged list, and a tap opens BrandSpecialActivity for that
 * brand. The refresh view calls back into this activity. loadBrands uses the shared page field
 * both to build the request and to choose between replacing and appending rows. Whether more pages
 * exist is worked out from the page numbers in each response.
 */
package com.renrenia.czg.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.ui.adapter.AllBestSellingAdapter;
import com.renrenia.czg.ui.bean.HomeBestSelling;
import com.renrenia.kisoframe.base.BaseNavigationActivity;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 全部热销品牌，点击进入品牌特卖
 */
public class BrandBestSellerActivity extends BaseNavigationActivity implements KisoPullToRefreshView.RefreshListener, KisoPullToRefreshView.LoadMoreListener {
    KisoPullToRefreshView pullToRefreshRecyclerView;
    private AllBestSellingAdapter adapter;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_heat);
        setTitle(R.string.title_brand_best_seller);
        // Binding follows setContentView so that pullToRefreshRecyclerView refers to the view in
        // this layout before it is used below.
        ButterKnife.bind(this);
        adapter = new AllBestSellingAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Sends the ad id and ad name under the keys BrandSpecialActivity reads for its
                // target id and its title.
                Intent intent = new Intent(context, BrandSpecialActivity.class);
                intent.putExtra("BRANDSPECIALADID", adapter.getData().get(position).id);
                intent.putExtra("BRANDHEADLINE", adapter.getData().get(position).adName);
                startActivity(intent);
            }
        });
        pullToRefreshRecyclerView.setAdapter(adapter);
        pullToRefreshRecyclerView.setOnRefreshListener(this);
        pullToRefreshRecyclerView.setOnLoadMoreListener(this);
        // First load goes through onRefresh, so page starts at 1.
        pullToRefreshRecyclerView.refresh();
    }

    public void loadBrands() {
        // Page number is appended straight to the endpoint, so page 2 requests BEST_SELLING
        // followed by "2".
        ApiRequests.request(ApiUrls.BEST_SELLING + page, new ObjectCallback<HomeBestSelling>(HomeBestSelling.class) {
            @Override
            public void onSuccess(HomeBestSelling bestSelling, Call call, Response response) {
                if (page == 1) {
                    adapter.setNewData(bestSelling.resultData);
                } else {
                    adapter.addData(bestSelling.resultData);
                }
                // More pages exist while the returned page is below the total; pageNum 2 of 3
                // keeps load-more, and pageNum 3 of 3 ends it.
                pullToRefreshRecyclerView.onLoadFinished(bestSelling.pageNum < bestSelling.pages);
            }
        }, this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadBrands();
    }

    @Override
    public void onLoadMoreRequested() {
        // Raises the counter first so the request asks for the page after the last one shown.
        page++;
        loadBrands();
    }
}

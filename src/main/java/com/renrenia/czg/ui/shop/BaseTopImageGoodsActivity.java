/*
 * Shared paging for the goods lists behind a home-page top entry, identified by topImageId.
 * Subclasses call setupList with the entry id and their adapter. It hooks this activity to the
 * pull-to-refresh view as refresh and load-more listener and starts the first load. Refresh resets
 * the page counter and load-more raises it; the response callback reads the counter to choose
 * between replacing and appending rows.
 */
package com.renrenia.czg.ui.shop;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.ui.bean.BrandCake;
import com.renrenia.kisoframe.base.BaseNavigationActivity;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 首页顶部入口（品牌热卖、热推、每日必抢）的商品列表：按入口 id 分页加载
 */
public abstract class BaseTopImageGoodsActivity extends BaseNavigationActivity implements KisoPullToRefreshView.RefreshListener, KisoPullToRefreshView.LoadMoreListener {
    KisoPullToRefreshView pullToRefreshRecyclerView;
    BaseQuickAdapter<BrandCake.GoodsBean.ListBean, BaseViewHolder> adapter;
    String topImageId;
    int page = 1;

    /**
     * 在 setContentView 之后调用
     */
    protected void setupList(String topImageId, BaseQuickAdapter<BrandCake.GoodsBean.ListBean, BaseViewHolder> adapter) {
        // Binds the view fields from the inflated layout; pullToRefreshRecyclerView is used right
        // after, so the content view must already be set.
        ButterKnife.bind(this);
        this.topImageId = topImageId;
        this.adapter = adapter;
        pullToRefreshRecyclerView.setAdapter(adapter);
        pullToRefreshRecyclerView.setOnRefreshListener(this);
        pullToRefreshRecyclerView.setOnLoadMoreListener(this);
        // First load goes through onRefresh, so page is 1 and the list is replaced.
        pullToRefreshRecyclerView.refresh();
    }

    public void loadGoods() {
        // URL is the entry id, then "/", then the page; id "12" and page 3 give an ending of
        // "12/3".
        ApiRequests.request(ApiUrls.TOP_IMAGE_GOODS + topImageId + "/" + page, new ObjectCallback<BrandCake>(BrandCake.class) {
            @Override
            public void onSuccess(BrandCake brandCake, Call call, Response response) {
                if (page == 1) {
                    adapter.setNewData(brandCake.goods.list);
                } else {
                    adapter.addData(brandCake.goods.list);
                }
                // Offers another load-more only when the response's goods report that more exist.
                pullToRefreshRecyclerView.onLoadFinished(brandCake.goods.isHasMore());
            }
        }, this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadGoods();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        loadGoods();
    }
}

/*
 * Shows the home page's best-selling goods in a two-column grid under a header view, with
 * pull-to-refresh, load-more and a page-count view. Nothing is set up until lazyLoad runs; it
 * finds the views, installs the adapter and listeners, adds the header and starts a refresh.
 * onRefresh and onLoadMoreRequested both set the shared pageIndex and then call loadProducts. The
 * loadProducts callback replaces the list for page 1, appends any later page, and on failure moves
 * pageIndex back one page.
 */
package com.renrenia.czg.ui.shop.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.ui.adapter.HomeNewProductsAdapter;
import com.renrenia.czg.ui.bean.HomeMoreBestSelling;
import com.renrenia.czg.ui.shop.CommodityParticularsActivity;
import com.renrenia.czg.view.HomeHeadView;
import com.renrenia.czg.view.PageNumView;
import com.renrenia.kisoframe.base.BaseLazyFragment;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 首页-全部
 */

public class HomeAllFragment extends BaseLazyFragment implements KisoPullToRefreshView.LoadMoreListener, KisoPullToRefreshView.RefreshListener {

    private KisoPullToRefreshView pullToRefreshView;
    List<MultiItemEntity> items = new ArrayList<>();
    public static final String CLASS_NAME = HomeAllFragment.class.getName();
    private PageNumView pageNumView;
    private int spanCount = 2;
    private HomeNewProductsAdapter newProductsAdapter;

    public static HomeAllFragment newInstance() {
        return new HomeAllFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_all, container, false);

        return view;
    }

    @Override
    protected void lazyLoad() {
        // findViews has to run first because every later step uses pullToRefreshView or
        // pageNumView. The refresh is started only once the adapter and both listeners are in
        // place.
        super.lazyLoad();
        findViews();
        setupRecyclerView();
        addHeaderView();
        pullToRefreshView.refresh();
        pageNumView.setRecyclerView(pullToRefreshView.getRecyclerView());
    }

    private void setupRecyclerView() {
        newProductsAdapter = new HomeNewProductsAdapter();
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        pullToRefreshView.setRecyclerLayoutManager(manager);
        pullToRefreshView.setAdapter(newProductsAdapter);
        pullToRefreshView.setOnRefreshListener(this);
        pullToRefreshView.setOnLoadMoreListener(this);
    }

    /**
     * This is the next page to fetch. onRefresh resets it to 1, and onLoadMoreRequested increments
     * it before calling loadProducts.
     */
    public int pageIndex = 1;

    public void loadProducts() {
        // The page number is appended directly to the base URL, so page 2 requests
        // HOME_BEST_SELLING followed by "2".
        String url = ApiUrls.HOME_BEST_SELLING + pageIndex;
        // The callback tests requestedPage rather than pageIndex because pageIndex can change
        // before the response arrives. For example, if a refresh sets pageIndex to 1 while page 3
        // is loading, the page-3 response is still appended instead of replacing the list.
        final int requestedPage = pageIndex;
        ApiRequests.request(url, new ObjectCallback(HomeMoreBestSelling.class) {
            @Override
            public void onSuccess(Object result, Call call, Response response) {
                final HomeMoreBestSelling products = (HomeMoreBestSelling) result;

                // The server's total goes to pageNumView before the list is updated.
                pageNumView.setDataCount(products.total);
                // Page 1 replaces whatever the grid held, and any other page is added after the
                // existing items.
                if (requestedPage == 1) {
                    newProductsAdapter.setNewData(products.resultData);
                } else {
                    newProductsAdapter.addData(products.resultData);
                }
                // isHasMore() from the response tells the refresh view whether further pages
                // exist.
                pullToRefreshView.onLoadFinished(products.isHasMore());
                // The listener is set again on each response and reads positions from the full
                // adapter list.
                newProductsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CommodityParticularsActivity.start(HomeAllFragment.this.context, newProductsAdapter.getData().get(position).goodsId, "1");
                    }
                });
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed later page is asked for again on the next load-more.
                pullToRefreshView.setErr(requestedPage > 1);
                // Worked case: with pageIndex at 2, load-more raises it to 3. If page 3 fails,
                // pageIndex goes back to 2, so the next load-more requests 3 again. A failed page
                // 1 leaves pageIndex at 1.
                if (requestedPage > 1) {
                    pageIndex = requestedPage - 1;
                }
                // After an error this passes true, the same value a page with more data would
                // give. The success path instead passes the server's flag.
                pullToRefreshView.onLoadFinished(true);
            }
        }, this);

    }


    private void findViews() {
        // getView() is non-null only after onCreateView has returned, and lazyLoad depends on that
        // here.
        pullToRefreshView = (KisoPullToRefreshView) getView().findViewById(R.id.kiso_pull_to_refresh_view);
        // In lazyLoad, setupRecyclerView runs right after this and sets a vertical two-column grid
        // manager on the same view.
        pullToRefreshView.setRecyclerLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.HORIZONTAL, false));
        pageNumView = (PageNumView) getView().findViewById(R.id.pageNumView);
    }

    /**
     * 添加头部
     */
    private void addHeaderView() {
        // Each run of lazyLoad creates a new header and adds it.
        HomeHeadView headView = new HomeHeadView(context);
        pullToRefreshView.addHeader(headView);
    }


    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadProducts();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request and is rolled back if the request fails.
        pageIndex += 1;
        loadProducts();
    }

    private static String debugTag = "kiso_debug";

    public List<String> dataList = new ArrayList<>();
}

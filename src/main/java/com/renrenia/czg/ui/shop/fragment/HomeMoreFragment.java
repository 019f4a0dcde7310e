/*
 * Lists one home channel's goods in a two-column grid with pull-to-refresh, load-more and a
 * page-count view. newInstance stores the channel id in the arguments, and onCreate reads it back.
 * lazyLoad sends the first request and then wires up the adapter and listeners. Refresh and
 * load-more share pageIndex and call loadProducts, whose callback replaces the list for page 1,
 * appends later pages, and steps pageIndex back on failure.
 */
package com.renrenia.czg.ui.shop.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.ui.adapter.HomeNewProductsAdapter;
import com.renrenia.czg.ui.bean.HomeMoreBestSelling;
import com.renrenia.czg.view.PageNumView;
import com.renrenia.kisoframe.base.BaseLazyFragment;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 首页：更多
 */

public class HomeMoreFragment extends BaseLazyFragment implements KisoPullToRefreshView.LoadMoreListener, KisoPullToRefreshView.RefreshListener {
    @BindView(R.id.kisoPullToRefreshView)
    KisoPullToRefreshView mKisoPullToRefreshView;
    @BindView(R.id.pageNumView)
    PageNumView pageNumView;
    private HomeNewProductsAdapter adapter;
    /**
     * This is set from the arguments in onCreate and becomes a path segment of every request URL.
     */
    public String channelId;
    /**
     * This is read from "args_page", which newInstance never puts, so getInt leaves it at 0.
     */
    private int page;

    public static HomeMoreFragment newInstance(String channelId) {
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        HomeMoreFragment fragment = new HomeMoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        page = args.getInt("args_page");
        channelId = args.getString("channelId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_more, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadProducts();
        adapter = new HomeNewProductsAdapter();
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        mKisoPullToRefreshView.setRecyclerLayoutManager(manager);
        mKisoPullToRefreshView.setAdapter(adapter);
        mKisoPullToRefreshView.setOnRefreshListener(this);
        mKisoPullToRefreshView.setOnLoadMoreListener(this);
        // This marks the view as refreshing while the request already sent by loadProducts is
        // pending.
        mKisoPullToRefreshView.setRefreshing(true);
        pageNumView.setRecyclerView(mKisoPullToRefreshView.getRecyclerView());
    }

    /**
     * This is the next page to fetch. It starts at 1, onRefresh resets it to 1, and
     * onLoadMoreRequested raises it.
     */
    public int pageIndex = 1;

    public void loadProducts() {
        // For channel id c and page 2, the URL is HOME_CHANNEL_GOODS followed by c, a slash and 2.
        String url = ApiUrls.HOME_CHANNEL_GOODS + channelId + "/" + pageIndex;
        // requestedPage is captured so the callback acts on the page this request asked for, even
        // if pageIndex has moved since.
        final int requestedPage = pageIndex;
        ApiRequests.request(url, new ObjectCallback(HomeMoreBestSelling.class) {
            @Override
            public void onSuccess(Object result, Call call, Response response) {
                HomeMoreBestSelling products = (HomeMoreBestSelling) result;
                // Page 1 replaces the grid contents, and each later page is appended.
                if (requestedPage == 1) {
                    adapter.setNewData(products.resultData);
                } else {
                    adapter.addData(products.resultData);
                }
                mKisoPullToRefreshView.onLoadComplete();
                pageNumView.setDataCount(products.total);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed later page is asked for again on the next load-more.
                mKisoPullToRefreshView.setErr(requestedPage > 1);
                if (requestedPage > 1) {
                    // Example: pages 1 and 2 are loaded, and load-more raises pageIndex to 3. If
                    // page 3 fails, pageIndex returns to 2. A failed page 1 leaves pageIndex at 1.
                    pageIndex = requestedPage - 1;
                }
                // Loading is marked complete on both the error path and the success path.
                mKisoPullToRefreshView.onLoadComplete();
            }
        }, this);

    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadProducts();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page goes up before the request and is rolled back if it fails.
        pageIndex += 1;
        loadProducts();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

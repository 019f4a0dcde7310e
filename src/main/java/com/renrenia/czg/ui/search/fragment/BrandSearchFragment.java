/*
 * Shows a paged list of brands in a pull-to-refresh view, either hot brands or search results,
 * depending on the type passed to newInstance. A refresh sets the page back to 1 and a load-more
 * raises it by one, and both then call loadBrands, which builds the request URL from the type, the
 * page and the keyword. Each callback keeps the page it asked for. Page 1 replaces the adapter's
 * rows and later pages append to them. A failed later page sets the counter back. The keyword must
 * be set through setKeyword before a load for it to appear in the URL.
 */
package com.renrenia.czg.ui.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.ui.search.adapter.BrandSearchAdapter;
import com.renrenia.czg.ui.search.model.BrandHotBean;
import com.renrenia.kisoframe.base.BaseFragment;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 搜索结果-品牌
 */

public class BrandSearchFragment extends BaseFragment implements KisoPullToRefreshView.LoadMoreListener, KisoPullToRefreshView.RefreshListener {

    /**
     * Bundle key for the search type chosen in newInstance; onCreate reads it back.
     */
    private static String SEARCH_OPTION_KEY = "KEY_SEARCH_OPTION";
    // 热组，搜索
    public static int TYPE_HOT = 0;

    /**
     * Any value other than TYPE_HOT makes loadBrands use the search URL.
     */
    public static int TYPE_SEARCH = 1;

    private String keyword;
    private int searchType = TYPE_HOT;

    private KisoPullToRefreshView refreshView;

    private BrandSearchAdapter adapter;

    public static BrandSearchFragment newInstance(int searchType) {
        BrandSearchFragment fragment = new BrandSearchFragment();
        Bundle args = new Bundle();
        args.putInt(SEARCH_OPTION_KEY, searchType);
        fragment.setArguments(args);
        return fragment;
    }

    public BrandSearchFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments written by newInstance: with no arguments getArguments() is null,
        // and with the key missing the cast unboxes null; both throw.
        searchType = (int) getArguments().get(SEARCH_OPTION_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_brand_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * 加载品牌
     */
    private void loadBrands() {
        // For example, TYPE_HOT, page 2 and keyword "abc" request ApiUrls.BRAND_HOT + "2/abc"; any
        // other type uses ApiUrls.BRAND_SEARCH with the same "page/keyword" suffix.
        String url = searchType == TYPE_HOT ? ApiUrls.BRAND_HOT + page + "/" + keyword : ApiUrls.BRAND_SEARCH + page + "/" + keyword;
        // Captured so the callback works with the page this request asked for, even if page
        // changes before the response arrives.
        final int requestedPage = page;
        ApiRequests.get(url, new ObjectCallback<BrandHotBean>(BrandHotBean.class) {
            @Override
            public void onSuccess(BrandHotBean data, Call call, Response response) {
                handleResult(data, call, response);
            }

            public void handleResult(BrandHotBean result, Call call, Response response) {
                if (requestedPage == 1) {
                    adapter.setNewData(result.resultData);
                } else {
                    adapter.addData(result.resultData);
                }
                refreshView.onLoadComplete();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed later page is asked for again on the next load-more.
                refreshView.setErr(requestedPage > 1);
                if (requestedPage > 1) {
                    page = requestedPage - 1;
                }
                refreshView.onLoadComplete();
            }
        }, this);
    }

    private void initViews() {
        // Runs from onViewCreated, so getView() is already the inflated layout.
        refreshView = (KisoPullToRefreshView) getView().findViewById(R.id.kisoPullToRefreshView);
        adapter = new BrandSearchAdapter();
        refreshView.setAdapter(adapter);
        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);
        // Called last, after the adapter and both listeners are attached to the view.
        refreshView.refresh();

        if (searchType == TYPE_SEARCH) {

        }
    }

    /**
     * 1-based page counter shared by onRefresh, onLoadMoreRequested and the error callback in
     * loadBrands.
     */
    int page = 1;

    @Override
    public void onRefresh() {
        // Page 1 makes the response replace the list instead of appending to it.
        page = 1;
        loadBrands();
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is advanced before the request and rolled back when the request fails.
        page++;
        loadBrands();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

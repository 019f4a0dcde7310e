/*
 * Shows one tab of a product listing as a two-column staggered grid with pull-to-refresh and
 * load-more. onCreate reads the tab position, channel id and category id list from the arguments.
 * onRefresh resets page to 1 and onLoadMoreRequested advances it. Both call loadData(), which
 * builds the URL from the channel, the tab's category and the page. A page-1 response replaces the
 * adapter data, and any later page is appended to it.
 */
package com.renrenia.czg.ui.shop.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.ui.adapter.SuperiorProductsGoodsAdapter;
import com.renrenia.czg.ui.bean.CollectionOptimal;
import com.renrenia.kisoframe.util.LogUtil2;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 品质优品二级Fragment
 */
@NBSInstrumented
public class SuperiorProductsFragment extends Fragment implements KisoPullToRefreshView.LoadMoreListener, KisoPullToRefreshView.RefreshListener {

    /**
     * Here page is the tab position, stored under ARG_PAGE and read into tabPosition, not the
     * paging counter. channelId is stored under MGOODSID.
     */
    public static SuperiorProductsFragment newInstance(int page, ArrayList<String> categoryIds, String channelId) {

        Bundle args = new Bundle();
        args.putInt("ARG_PAGE", page);
        args.putStringArrayList("CATEGORYID", categoryIds);
        args.putString("MGOODSID", channelId);
        SuperiorProductsFragment fragment = new SuperiorProductsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.kiso_pull_to_refresh_view)
    KisoPullToRefreshView kisoPullToRefreshView;
    /**
     * Request page number: 1 after a refresh, then one more for each load-more.
     */
    private int page;
    /**
     * Counts from 1, since loadData() reads categoryIds at tabPosition - 1. A value of 0 or above
     * the list size makes that lookup throw.
     */
    private int tabPosition;
    private boolean loaded = false;
    private String channelId;
    private List<String> categoryIds;

    SuperiorProductsGoodsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_home_all, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecycler();

        // Forces one refresh per view lifetime; onDestroyView() resets the flag.
        if (!loaded && getUserVisibleHint()) {
            loaded = true;
            kisoPullToRefreshView.refresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean value) {
        super.setUserVisibleHint(value);
    }

    private void setupRecycler() {
        RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        kisoPullToRefreshView.setRecyclerLayoutManager(layoutManager);
        adapter = new SuperiorProductsGoodsAdapter();
        kisoPullToRefreshView.setAdapter(adapter);
        kisoPullToRefreshView.setOnRefreshListener(this);
        kisoPullToRefreshView.setOnLoadMoreListener(this);
        kisoPullToRefreshView.onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before loadData(), so the URL carries the next page and handleResult()
        // appends because page is no longer 1.
        page = page + 1;
        loadData();
    }

    public void loadData() {
        // URL shape is base + channelId + "/" + category + "/" + page, e.g. tab 2, page 3 gives base
        // + channelId + "/" + categoryIds[1] + "/3".
        LogUtil2.logError("saadscffgrgtrgttgtge", ApiUrls.URL_COLLECTION_OPTIMAL + channelId + "/" + categoryIds.get(tabPosition - 1) + "/" + page);
        ApiRequests.request(ApiUrls.URL_COLLECTION_OPTIMAL + channelId + "/" + categoryIds.get(tabPosition - 1) + "/" + page, new ObjectCallback<CollectionOptimal>(CollectionOptimal.class) {

            @Override
            public void onSuccess(CollectionOptimal data, Call call, Response response) {
                handleResult(data, call, response);
            }

            public void handleResult(CollectionOptimal resultData, Call call, Response response) {
                // The field page is read when the response arrives, so this branch follows
                // whatever the latest refresh or load-more set.
                if (page == 1) {
                    adapter.setNewData(resultData.resultData);
                } else {
                    adapter.addData(resultData.resultData);
                }
                // setHasMore is never called here, so load-more stays enabled after each page.
                kisoPullToRefreshView.onLoadComplete();
            }
        }, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loaded = false;
    }
    /** Instrumented **/
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The arguments are read without a null check, so the fragment must come from
        // newInstance(). categoryIds.size() below also needs the list to be present.
        tabPosition = getArguments().getInt("ARG_PAGE");
        channelId = getArguments().getString("MGOODSID");
        categoryIds = getArguments().getStringArrayList("CATEGORYID");
        LogUtil2.logError("sfasafsfasaf", tabPosition);
        LogUtil2.logError("sfadssaddasadsfd", channelId + "UYKUIIIIIIIIIIII" + categoryIds.size());
        NBSTraceEngine.startTracing(getClass().getName());
    }
    public void onPause() {
        // The tracer gets the session stop before super.onPause() and the start before
        // super.onStart().
        NBSFragmentSession.getInstance().fragmentSessionStopped(getClass().getName(),isVisible());
        super.onPause();
    }
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName());
        super.onStart();
    }
    /** Instrumented **/

}

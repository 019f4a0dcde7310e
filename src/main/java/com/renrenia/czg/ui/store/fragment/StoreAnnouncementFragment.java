/*
 * Shows a store's announcements in a paged pull-to-refresh list. newInstance puts the store id in
 * the arguments, and onCreateView reads it, binds the view, attaches the adapter and both
 * listeners, and then starts a refresh. onRefresh and onLoadMoreRequested both adjust page and
 * then call loadAnnouncements. That method requests a URL built from the store id and page. Its
 * callback replaces the adapter data for page 1 and appends it for later pages. page is the state
 * these methods share: it is changed before each request and rolled back when a later page fails.
 */
package com.renrenia.czg.ui.store.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.renrenia.czg.ui.bean.ShopAnnouncement;
import com.renrenia.czg.ui.store.adapter.StoreAnnouncementAdapter;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 文件描述 店铺公告
 */
@NBSInstrumented
public class StoreAnnouncementFragment extends Fragment implements KisoPullToRefreshView.LoadMoreListener, KisoPullToRefreshView.RefreshListener {
    @BindView(R.id.kiso_pull_to_refresh_view)
    KisoPullToRefreshView kisoPullToRefreshView;

    /**
     * Bundle key shared by newInstance and onCreateView; both must use this exact string
     * or storeId reads back as null.
     */
    private static String storeIdKey = "Key_Stror_id";

    /**
     * Set from the arguments in onCreateView and used in every request URL, so requests made
     * before then carry a null id.
     */
    public String storeId;
    /**
     * The next page to request, counting from 1; only onRefresh, onLoadMoreRequested and the error
     * rollback change it.
     */
    int page = 1;
    StoreAnnouncementAdapter adapter;

    public static StoreAnnouncementFragment newInstance(String storeId) {

        Bundle args = new Bundle();
        args.putString(storeIdKey, storeId);
        StoreAnnouncementFragment fragment = new StoreAnnouncementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments is only set when the fragment comes from newInstance; created any other
        // way, this line throws.
        storeId = (String) getArguments().get(storeIdKey);
        View view = inflater.inflate(R.layout.fragment_home_all, container, false);
        ButterKnife.bind(this, view);
        // The adapter starts with no data, and the first successful page-1 response fills it
        // through setNewData.
        adapter = new StoreAnnouncementAdapter(getActivity(), null);
        kisoPullToRefreshView.setAdapter(adapter);
        kisoPullToRefreshView.setOnRefreshListener(this);
        kisoPullToRefreshView.setOnLoadMoreListener(this);
        // Called last, once the adapter and both listeners are in place.
        kisoPullToRefreshView.onRefresh();

        return view;


    }

    public void loadAnnouncements() {
        // The page is captured when the request is made, so the callback acts on the page this
        // response belongs to even if page changes while it is in flight.
        final int requestedPage = page;
        // With store id "12" and page 2, the path ends in STORE_ANNOUNCEMENT followed by "12/2".
        ApiRequests.request(ApiUrls.STORE_ANNOUNCEMENT + storeId + "/" + page, new ObjectCallback<ShopAnnouncement>(ShopAnnouncement.class) {
            @Override
            public void onSuccess(ShopAnnouncement shopAnnouncement, Call call, Response response) {
                if (requestedPage == 1) {
                    adapter.setNewData(shopAnnouncement.resultData);
                } else {
                    adapter.addData(shopAnnouncement.resultData);
                }
                // Both callbacks end with onLoadComplete, so the view leaves its loading state
                // whether the request succeeds or fails.
                kisoPullToRefreshView.onLoadComplete();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed later page is asked for again on the next load-more.
                kisoPullToRefreshView.setErr(requestedPage > 1);
                // If page 3 fails, page goes back to 2, so the next increment asks for 3 again. A
                // failed page 1 leaves page at 1.
                if (requestedPage > 1) {
                    page = requestedPage - 1;
                }
                kisoPullToRefreshView.onLoadComplete();
            }
        }, this);
    }

    @Override
    public void onRefresh() {
        // Reset before loading so the request is for page 1 and its callback calls setNewData.
        page = 1;
        loadAnnouncements();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; a failed request steps it back.
        page++;
        loadAnnouncements();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts in onCreate, and the session is marked started before super.onStart and
        // stopped before super.onPause.
        NBSTraceEngine.startTracing(getClass().getName());

    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionStopped(getClass().getName(), this.isVisible());
        super.onPause();

    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName());
        super.onStart();

    }
}

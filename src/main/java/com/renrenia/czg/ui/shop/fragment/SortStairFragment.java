/*
 * Shows one category's sort page as a three-column grid: first-level categories, each followed by
 * its second-level ones, then a brands header and the recommended brands. onCreate reads the
 * category id from the arguments. onViewCreated builds the grid and registers this fragment as the
 * refresh listener. Each refresh calls loadData(), which requests the page for that id, flattens
 * it with buildItems() and replaces the adapter data.
 */
package com.renrenia.czg.ui.shop.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzy.okgo.request.BaseRequest;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.ui.adapter.SortStairAdapter;
import com.renrenia.czg.ui.bean.SortStair;
import com.renrenia.kisoframe.base.BaseActivity;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

@NBSInstrumented
public class SortStairFragment extends Fragment implements KisoPullToRefreshView.RefreshListener {

    /**
     * categoryId goes in the arguments, so it is kept when the fragment is recreated from its
     * bundle.
     */
    public static SortStairFragment newInstance(int page, String categoryId) {
        Bundle args = new Bundle();
        args.putInt("ARG_PAGE", page);
        args.putString("ARG_CATEGORY_ID", categoryId);
        SortStairFragment fragment = new SortStairFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.kiso_pull_to_refresh_view)
    KisoPullToRefreshView kisoPullToRefreshView;

    private int page;
    private boolean loaded = false;

    SortStairAdapter adapter;

    /**
     * This one list is handed to the adapter. Each successful load clears and refills it rather
     * than replacing it, so the adapter and this fragment share it.
     */
    List<MultiItemEntity> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home_all, container, false);
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupRecycler() has to run before the refresh below, since it creates the adapter that
        // loadData() fills.
        setupRecycler();

        // The loaded flag keeps the forced refresh to once per view lifetime; onDestroyView() clears it again.
        if (!loaded && getUserVisibleHint()) {
            loaded = true;
            kisoPullToRefreshView.refresh();
        }
    }


    @Override
    public void setUserVisibleHint(boolean value) {
        super.setUserVisibleHint(value);
    }

    /**
     * Set from the arguments in onCreate. It is both appended to the request URL and passed to the
     * adapter as its channel id.
     */
    public String categoryId;

    private void setupRecycler() {


        adapter = new SortStairAdapter(getActivity(), null);
        // The grid has three spans per row, and the span lookup below divides them between header
        // and item rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);

        kisoPullToRefreshView.setRecyclerLayoutManager(layoutManager);
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // the brands header takes the whole row
                return adapter.getData().get(position).getItemType() == SortStair.head ? SortStair.head_SPAN_SIZE : SortStair.item_SPAN_SIZE;
            }
        });
        kisoPullToRefreshView.setAdapter(adapter);
        kisoPullToRefreshView.setOnRefreshListener(this);

        kisoPullToRefreshView.onRefresh();
    }

    @Override
    public void onRefresh() {
        // Each refresh reloads the whole list for categoryId. No page number is sent.
        loadData();
    }

    /**
     * Flattens the response in order: each first category, then its own second categories, then
     * one header, then all brands. For example, 2 first categories with 2 and 3 children plus 4
     * brands give 2+5+1+4 = 12 rows. The header is added even when there are no brands.
     */
    private List<MultiItemEntity> buildItems(SortStair resultData) {

        List<MultiItemEntity> items = new ArrayList<>();

        List<SortStair.FirstCategorys> firstCategorys = resultData.firstCategorys;
        List<SortStair.RecommendBrands> recommendBrands = resultData.recommendBrands;

        for (SortStair.FirstCategorys first : firstCategorys) {
            items.add(first);

            List<SortStair.SecondCategorysBean> second = first.secondCategorys;
            for (SortStair.SecondCategorysBean b : second) {
                items.add(b);
            }
        }

        items.add(new SortStair.RecommendBrandsHead());

        for (SortStair.RecommendBrands r : recommendBrands) {
            items.add(r);
        }

        return items;
    }

    // 加载数据
    public void loadData() {
        // The category id is appended directly to the URL with no separator. The loading dialog
        // is shown and dismissed on the activity of the request, which is gone from a fragment
        // detached meanwhile.
        final BaseActivity activity = (BaseActivity) getActivity();
        ApiRequests.request(ApiUrls.URL_SORT_STAIR + categoryId, new ObjectCallback<SortStair>(SortStair.class) {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                activity.showLoading();
            }

            @Override
            public void onSuccess(SortStair data, Call call, Response response) {
                handleResult(data, call, response);
            }

            public void handleResult(SortStair resultData, Call call, Response response) {

                // The rows are built before the old ones are cleared, so if buildItems() throws,
                // the list on screen stays as it was.
                List<MultiItemEntity> newItems = buildItems(resultData);
                items.clear();
                items.addAll(newItems);
                adapter.setNewData(items);
                adapter.setChannelId(categoryId);
                kisoPullToRefreshView.onLoadComplete();
                // The whole page arrives in one response, so load-more is turned off after each
                // success.
                kisoPullToRefreshView.setHasMore(false);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On error only the loading state ends, and rows already shown are kept.
                kisoPullToRefreshView.onLoadComplete();
            }

            @Override
            public void onAfter(SortStair paginate, Exception e) {

                // OkGo calls onAfter last, after success or error, so the dialog is dismissed on
                // both paths.
                finishLoad(paginate, e);
            }

            public void finishLoad(SortStair paginate, Exception e) {
                // Inside this anonymous callback, super refers to the callback's own superclass,
                // so the helper still chains its onAfter.
                super.onAfter(paginate, e);
                activity.dismissLoading();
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
        // The arguments are read without a null check, so the fragment must be created through
        // newInstance().
        page = getArguments().getInt("ARG_PAGE");
        categoryId = getArguments().getString("ARG_CATEGORY_ID");
        NBSTraceEngine.startTracing(getClass().getName());
    }
    public void onPause() {
        // The session stop is reported before super.onPause() and the start before
        // super.onStart(). isVisible() tells the tracer whether the fragment was showing.
        NBSFragmentSession.getInstance().fragmentSessionStopped(getClass().getName(),isVisible());
        super.onPause();
    }
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName());
        super.onStart();
    }
    /** Instrumented **/
}

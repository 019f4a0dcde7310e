/*
 * Builds a store's home page as a two-column grid inside a pull-to-refresh recycler view.
 * onCreateView binds the view and reads the store id. setupRecyclerView then attaches the adapter
 * with a span lookup and sends two independent requests: one for the column data and one for the
 * banner images and bottom ad. The column response is flattened so that each column gives a header
 * row followed by its goods, and each row's span size decides how many of the two columns it
 * takes. The head response adds a header view when it has images and a footer view when it has a
 * bottom ad image.
 */
package com.renrenia.czg.ui.store.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.DialogCallback;
import com.renrenia.czg.ui.adapter.SorteHomeAdapter;
import com.renrenia.czg.ui.bean.StoreHome;
import com.renrenia.czg.ui.bean.StoreHomeHead;
import com.renrenia.czg.view.StoreHomeFootView;
import com.renrenia.czg.view.StoreHomeHeadView;
import com.renrenia.kisoframe.util.DensityUtil;
import com.renrenia.kisoframe.util.LogUtil2;
import com.renrenia.kisoframe.refresh.view.NewKisoPullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

@NBSInstrumented
public class StoreHomeFragment extends Fragment {
    private static String storeIdKey = "Key_Stror_id";
    private static String storeNameKey = "Key_Stror_Name";
    @BindView(R.id.pullToRefreshRecyclerView)
    NewKisoPullToRefreshView pullToRefreshRecyclerView;


    StoreHomeHeadView headView;
    StoreHomeFootView footView;
    public String storeId;
    SorteHomeAdapter adapter;


    GridLayoutManager layoutManager;
    /**
     * Filled by loadHeadData's callback and handed to the header view.
     */
    List<String> headerImages = new ArrayList<>();

    public static StoreHomeFragment newInstance(String storeId) {

        Bundle args = new Bundle();
        args.putString(storeIdKey, storeId);
        StoreHomeFragment fragment = new StoreHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.single_pull_to_refresh_recyclerview, container, false);
        ButterKnife.bind(this, view);
        // The id must be read before setupRecyclerView, because both requests put it into their
        // URLs.
        storeId = (String) getArguments().get(storeIdKey);
        setupRecyclerView();

        return view;


    }

    private void setupRecyclerView() {
        adapter = new SorteHomeAdapter(getActivity(), null);
        // Two columns in total, so every row's span size is measured against 2.
        layoutManager = new GridLayoutManager(getActivity(), 2);

        pullToRefreshRecyclerView.setRecyclerLayoutManager(layoutManager);

        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Every adapter entry is a StoreHome built in loadHomeData, and its own span size
                // sets the row's width; adding any other type to the adapter makes this cast
                // throw.
                return ((StoreHome) adapter.getData().get(position)).getSpanSize();
            }
        });
        pullToRefreshRecyclerView.setAdapter(adapter);
        // The two requests are not ordered against each other, and each callback only touches its
        // own part of the view.
        loadHomeData();
        loadHeadData();

    }


    public void loadHeadData() {
        // Cleared before requesting, so the header gets only this response's images.
        headerImages.clear();
        LogUtil2.logError("gdsdgsddfdf", storeId);
        ApiRequests.request(ApiUrls.STORE_HOME_HEAD + storeId, new DialogCallback<StoreHomeHead>(getActivity(), StoreHomeHead.class) {
            @Override
            public void onSuccess(StoreHomeHead storeHomeHead, Call call, Response response) {
                for (int i = 0; i < storeHomeHead.resultData.size(); i++) {
                    headerImages.add(storeHomeHead.resultData.get(i).img);
                }

                // A header is added only when at least one image came back; an empty result leaves
                // the grid without a banner.
                if (headerImages.size() > 0) {
                    addHeadView(headerImages);
                }
                // A footer needs both the bottom ad and its image to be present; if either is
                // null, no footer is added.
                if(storeHomeHead.buttomAd!=null&&storeHomeHead.buttomAd.img!=null){
                    addFootView(storeHomeHead.buttomAd.img);
                }


            }

        }, this);
    }

    private void addHeadView(List<String> headerImages) {

        headView = new StoreHomeHeadView(getActivity(), storeId, headerImages);
        pullToRefreshRecyclerView.addHeader(headView);

    }
    private void addFootView(String url) {

        footView = new StoreHomeFootView(getActivity(), url);
        // The footer is full width and 120 dp tall, converted to pixels for the current screen
        // density.
        footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(120.0F)));
        pullToRefreshRecyclerView.addFooter(footView);

    }

    public void loadHomeData() {
        LogUtil2.logError("gdsdfdfdf",ApiUrls.STORE_HOME + storeId);
        ApiRequests.request(ApiUrls.STORE_HOME + storeId, new DialogCallback<StoreHome>(getActivity(), StoreHome.class) {
            @Override
            public void onSuccess(StoreHome storeHome, Call call, Response response) {
                // If there are two columns with 3 and 2 goods, the list gets 7 rows: a header, 3
                // items, a header, then 2 items.
                ArrayList<StoreHome> list = new ArrayList<>();
                for (int i = 0; i < storeHome.resultData.size(); i++) {
                    StoreHome.ResultDataBean bean = storeHome.resultData.get(i);
                    // A header row uses the header span size and carries the column's type, date
                    // and name along with the whole column bean.
                    list.add(new StoreHome(StoreHome.head, StoreHome.IMG_TEXT_SPAN_SIZE_MIN, bean.type, bean.date, bean.columnName, bean));
                    for (StoreHome.ResultDataBean.ColumnGoodsBean columnGoodsBean : bean.columnGoods) {
                        list.add(new StoreHome(StoreHome.item01, StoreHome.item_SPAN_SIZE, columnGoodsBean));
                    }
                }
                // addData appends, so each successful call adds rows after any rows already shown.
                adapter.addData(list);
                LogUtil2.logError("fsdafsfsdfsafsd", list);
            }

        }, this);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

/*
 * Shows one store's goods in a pull-to-refresh grid that pages through a server list sorted by the
 * tab the user picks. newInstance puts the store id in the arguments. onCreateView binds the
 * views, sets a two-column grid, attaches the adapter and registers this fragment as refresh and
 * load-more listener, then starts a refresh. clickPageViewTabs, onRefresh and onLoadMoreRequested
 * set sortType, isDesc and pageNum, and loadData reads them to build the request URL. The response
 * callback then replaces or extends the adapter data.
 */
package com.renrenia.czg.ui.store.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.ui.bean.AllTreasure;
import com.renrenia.czg.ui.store.adapter.AllTreasureAdapter;
import com.renrenia.kisoframe.util.LogUtil2;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;

import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * desc   : 店铺全部宝贝
 */
@NBSInstrumented
public class AllTreasureFragment extends Fragment implements KisoPullToRefreshView.LoadMoreListener, KisoPullToRefreshView.RefreshListener {
    @BindView(R.id.all_treasure_sell_tv)
    TextView allTreasureSellTv;
    @BindView(R.id.all_treasure_multiple_tv)
    TextView allTreasureMultipleTv;
    @BindView(R.id.all_treasure_pic_tv)
    TextView allTreasurePicTv;
    @BindView(R.id.all_treasure_btn_tvs)
    TextView allTreasureBtnTvs;
    @BindView(R.id.all_treasure_pic_click_layout)
    LinearLayout allTreasurePicClickLayout;
    @BindView(R.id.all_treasure_btn_layout)
    LinearLayout allTreasureBtnLayout;
    @BindView(R.id.all_treasure_pullToRefreshView)
    KisoPullToRefreshView allTreasurePullToRefreshView;
    @BindView(R.id.all_treasure_gridViewTabLayout)
    LinearLayout allTreasureGridViewTabLayout;
    @BindView(R.id.all_treasure_layout)
    LinearLayout allTreasureLayout;

    /**
     * Argument key written by newInstance and read back in onCreateView; CommodityClassifyFragment
     * uses the same string.
     */
    private static String storeIdKey="Key_Stror_id";

    /**
     * The three sort tabs in sell, multiple, pic order; clickPageViewTabs selects only the tapped
     * one among them.
     */
    List<View> tabViews;
    AllTreasureAdapter adapter;
    /**
     * Sort code sent to the server: 1 for the sell tab, 3 for the multiple tab, 2 for the pic tab.
     * It starts at 1 to match the sell tab selected in onCreateView.
     */
    public int sortType = 1;
    /**
     * Sent as isDesc. Only the pic tab changes it: 1 when sortOrder is Descending and 0 otherwise.
     */
    public int isDesc = 1;
    /**
     * Direction of the pic tab; it flips only when the pic tab is tapped while it is already the
     * active sort.
     */
    private String sortOrder = "Ascending";
    /**
     * Page for the next request; page 1 makes the callback replace the adapter data, and higher
     * pages append to it.
     */
    int pageNum = 1;
    /**
     * Read from the arguments in onCreateView.
     */
    public String storeId;

    /**
     * The id goes into the arguments bundle rather than a field, so it stays with the fragment
     * when the system re-creates it.
     */
    public static AllTreasureFragment newInstance(String id){
        Bundle args=new Bundle();
        args.putString(storeIdKey,id);
        AllTreasureFragment fragment=new AllTreasureFragment();
        fragment.setArguments(args);
        return  fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_all_treasure_goods, container, false);
        ButterKnife.bind(this, view);
        //选中样式
        tabViews = Arrays.asList(allTreasureSellTv, allTreasureMultipleTv, allTreasurePicClickLayout);
        // The sell tab starts selected, matching the initial sortType of 1.
        tabViews.get(0).setSelected(true);
        //默认小图布局
        allTreasureBtnLayout.setSelected(true);

        // A two-column staggered grid with item_store_home is the selected state of the layout
        // toggle. clickPageViewTabs builds the same pair again when the toggle is reselected.
        allTreasurePullToRefreshView.setRecyclerLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new AllTreasureAdapter(R.layout.item_store_home);
        allTreasurePullToRefreshView.setAdapter(adapter);
        // Registering this fragment makes a pull-down call onRefresh and reaching the end call
        // onLoadMoreRequested.
        allTreasurePullToRefreshView.setOnRefreshListener(this);
        allTreasurePullToRefreshView.setOnLoadMoreListener(this);

        //初始化加载全部宝贝网格视图
        allTreasurePullToRefreshView.refresh();
        // Read from the bundle that newInstance filled, cast back to String.
        storeId=(String) getArguments().get(storeIdKey);
        return view;
    }

    @OnClick({R.id.all_treasure_sell_tv, R.id.all_treasure_multiple_tv, R.id.all_treasure_pic_click_layout, R.id.all_treasure_btn_layout})
    void clickPageViewTabs(View view) {
        // Each case updates the sort or layout state. The sell and multiple cases return early
        // when already active, which skips the highlight update and the reload below.
        switch (view.getId()) {
            case R.id.all_treasure_sell_tv:
                if (sortType==1) {
                    return;
                }
                sortType = 1;
                break;
            case R.id.all_treasure_multiple_tv:
                if (sortType==3) {
                    return;
                }
                sortType = 3;
                break;
            case R.id.all_treasure_pic_click_layout:
                // Example from the initial state (sortType 1, Ascending). The first tap leaves
                // sortOrder as Ascending, giving isDesc 0, sortType 2 and the descending icon. The
                // second tap finds sortType 2 and flips to Descending, giving isDesc 1 and the
                // ascending icon. A third tap flips back.
                if(sortType==2){
                    if(sortOrder.equals("Descending")){
                        sortOrder="Ascending";
                    }else {
                        sortOrder="Descending";
                    }
                }
                if (sortOrder.equals("Descending")) {
                    isDesc=1;
                    sortType=2;
                    allTreasurePicTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getActivity().getResources().getDrawable(R.mipmap.search_ascending_icon), null);
                } else {
                    isDesc=0;
                    sortType=2;
                    allTreasurePicTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getActivity().getResources().getDrawable(R.mipmap.search_descending_icon), null);
                }

                break;
            case R.id.all_treasure_btn_layout:
                // Toggles between a two-column grid with item_store_home (label 小图) and a
                // one-column grid with item_all_darling (label 大图). A new adapter is built because
                // the item layout is given to its constructor. It starts empty until the reload
                // below fills it.
                allTreasureBtnLayout.setSelected(!allTreasureBtnLayout.isSelected());
                if (allTreasureBtnLayout.isSelected()) {
                    allTreasureBtnTvs.setText("小图");
                    allTreasurePullToRefreshView.setRecyclerLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                    adapter = new AllTreasureAdapter(R.layout.item_store_home);
                } else {
                    allTreasureBtnTvs.setText("大图");
                    allTreasurePullToRefreshView.setRecyclerLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                    adapter = new AllTreasureAdapter(R.layout.item_all_darling);
                }
                allTreasurePullToRefreshView.setAdapter(adapter);
                break;
        }
        //点击不是图片标签，都恢复默认默认箭头样式
        if (view.getId() != R.id.all_treasure_pic_click_layout && view.getId() != R.id.all_treasure_btn_layout) {
            allTreasurePicTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getActivity().getResources().getDrawable(R.mipmap.search_sequence_icon), null);
        }
        //点击高亮不是多列按钮时选中高亮状态
        if (view.getId() != R.id.all_treasure_btn_layout) {
            for (int i = 0; i < tabViews.size(); i++) {
                View tabView = tabViews.get(i);
                tabView.setSelected(tabView == view);
            }
        }
        // Every change that reaches here restarts from page 1, so the callback in loadData
        // replaces the adapter data instead of appending to it.
        pageNum = 1;
        adapter.notifyDataSetChanged();
        loadData();
    }

    public void loadData() {
        // Captured so the callback acts on the page this request asked for, even if pageNum
        // changes before the response arrives.
        final int requestedPage = pageNum;
        LogUtil2.logError("gfddfgddfgfd",ApiUrls.STORE_GOODS_LIST +storeId+ "?pageNum=" + pageNum
                + "&sortType=" + sortType + "&isDesc=" + isDesc);
        // URL shape: STORE_GOODS_LIST + storeId + ?pageNum=2&sortType=2&isDesc=0 for the second
        // page with sortType 2 and isDesc 0. The same string is logged just above.
        ApiRequests.request(ApiUrls.STORE_GOODS_LIST +storeId+ "?pageNum=" + pageNum
                + "&sortType=" + sortType + "&isDesc=" + isDesc, new ObjectCallback<AllTreasure>(AllTreasure.class) {
            @Override
            public void onSuccess(AllTreasure allTreasure, Call call, Response response) {
                handleResponse(allTreasure, call, response);
            }

            public void handleResponse(AllTreasure allTreasure, Call call, Response response) {
                // Page 1 replaces the list and later pages append; the page is the one the
                // request asked for.
                if (requestedPage == 1) {
                    adapter.setNewData(allTreasure.resultData);
                } else {
                    adapter.addData(allTreasure.resultData);
                }
                // Called on both success and error, so the refresh view leaves its loading state
                // either way.
                allTreasurePullToRefreshView.onLoadComplete();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // setErr receives true only when a later page failed; a failed page 1 passes
                // false.
                super.onError(call, response, e);
                // A failed later page is asked for again on the next load-more.
                allTreasurePullToRefreshView.setErr(requestedPage > 1);
                // Example: page 3 fails, pageNum drops to 2, and the next onLoadMoreRequested
                // increments it back to 3.
                if (requestedPage > 1) {
                    pageNum = requestedPage - 1;
                }
                allTreasurePullToRefreshView.onLoadComplete();
            }
        }, this);
    }

    @Override
    public void onRefresh() {
        // A pull-down reloads from page 1 with the current sort, so the callback replaces the
        // list.
        pageNum = 1;
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // pageNum advances before the request is made and is rolled back if the request fails.
        pageNum++;
        loadData();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts tracing under the class name. onStart and onPause then report the session start
        // and stop around the visible lifecycle.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPause() {
        // Reports the stop, with the current visibility, before the superclass pauses.
        NBSFragmentSession.getInstance().fragmentSessionStopped(this.getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName());
        super.onStart();
    }
}

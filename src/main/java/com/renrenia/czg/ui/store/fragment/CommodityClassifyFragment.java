/*
 * Shows one store's goods categories as a three-column grid of group headers and their child
 * categories, and opens ClassifyAllDarlingActivity from the all-goods row. newInstance stores the
 * id in the arguments. onCreateView binds the views, wires the all-goods click, reads the id into
 * categoryId and calls initAdapter. initAdapter sets up the grid and the span lookup, then starts
 * loadCategories. The response is flattened into header and item GoodsCategory entries, which the
 * span lookup sizes within the three columns.
 */
package com.renrenia.czg.ui.store.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.DialogCallback;
import com.renrenia.czg.ui.bean.GoodsCategory;
import com.renrenia.czg.ui.store.ClassifyAllDarlingActivity;
import com.renrenia.czg.ui.store.adapter.StoreCommodityClassifyAdapter;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * desc   : 店铺商品分类
 */
@NBSInstrumented
public class CommodityClassifyFragment extends Fragment {
    @BindView(R.id.complete_refresh_view)
    KisoPullToRefreshView kisoPullToRefreshView;
    @BindView(R.id.complete_treasure_rl)
    RelativeLayout completeTreasureRl;

    /**
     * Same key string as in AllTreasureFragment; newInstance writes it and onCreateView reads it
     * back.
     */
    private static String storeIdKey="Key_Stror_id";
    /**
     * Holds the id passed to newInstance. It is both the suffix of the category request URL and
     * the CommodityClassify extra.
     */
    public String categoryId;

    StoreCommodityClassifyAdapter adapter;

    public static CommodityClassifyFragment newInstance(String id){
        Bundle args=new Bundle();
        args.putString(storeIdKey,id);
        CommodityClassifyFragment fragment=new CommodityClassifyFragment();
        fragment.setArguments(args);
        return  fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_item_commodity, container, false);
        ButterKnife.bind(this, view);

        // The all-goods row opens ClassifyAllDarlingActivity with categoryId and fixed extras.
        // categoryId is set later in onCreateView, but that still happens before any click can be
        // dispatched.
        completeTreasureRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                Intent intent = new Intent();
                intent.setClass(getActivity(), ClassifyAllDarlingActivity.class);
                intent.putExtra("CommodityClassify", categoryId);
                intent.putExtra("Search_Key", "1");
                intent.putExtra("Key", "1");
                intent.putExtra("CommodityClassifyheadline", "全部宝贝");
                getActivity().startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Must come before initAdapter, since loadCategories appends categoryId to the request
        // URL.
        categoryId=(String) getArguments().get(storeIdKey);
        initAdapter();
        return view;
    }

    private void initAdapter() {
        // Starts with null data; entries arrive later through addData in loadCategories.
        adapter = new StoreCommodityClassifyAdapter(getActivity(), null, R.layout.store_item_commodity_classify_title, R.layout.store_commodity_classify_one);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        kisoPullToRefreshView.setRecyclerLayoutManager(gridLayoutManager);

        // Each entry reports its own span out of the grid's 3, so headers and items can take
        // different widths. The lookup casts adapter data by position, so every entry must be a
        // GoodsCategory.
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return ((GoodsCategory) adapter.getData().get(position)).getSpanSize();
            }
        });
        kisoPullToRefreshView.setAdapter(adapter);
        loadCategories();
    }


    public void loadCategories() {
        ApiRequests.request(ApiUrls.STORE_GOODS_CATEGORY + categoryId, new DialogCallback<GoodsCategory>(getActivity(), GoodsCategory.class) {
            @Override
            public void onSuccess(GoodsCategory goodsCategory, Call call, Response response) {
                handleResponse(goodsCategory, call, response);
            }

            public void handleResponse(GoodsCategory goodsCategory, Call call, Response response) {
                // Flattens the groups in order. Each group becomes one header entry (span
                // IMG_TEXT_SPAN_SIZE_MIN, with groupName and id) followed by one item entry per
                // child (span item_SPAN_SIZE). Example: groups with 3 and 1 children yield 6
                // entries: a header, 3 items, a header and 1 item. An empty resultData adds an
                // empty list.
                ArrayList<GoodsCategory> list = new ArrayList<>();
                for (int i = 0; i < goodsCategory.resultData.size(); i++) {
                    GoodsCategory.ResultDataBean resultDataBean = goodsCategory.resultData.get(i);
                    list.add(new GoodsCategory(GoodsCategory.head, GoodsCategory.IMG_TEXT_SPAN_SIZE_MIN, resultDataBean.groupName, resultDataBean.id));
                    for (GoodsCategory.ResultDataBean.ChildBean category : resultDataBean.child) {
                        list.add(new GoodsCategory(GoodsCategory.item01, GoodsCategory.item_SPAN_SIZE, category));
                    }
                }
                // Appends to whatever the adapter already holds, which is nothing on the first
                // load.
                adapter.addData(list);
            }
        }, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts tracing under the class name. onStart and onPause report the session start and
        // stop, and the stop also reports current visibility.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionStopped(this.getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName());
        super.onStart();
    }
}

package com.renrenia.czg.ui.shop.fragment;

import okhttp3.Response;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.DialogCallback;
import com.renrenia.czg.ui.adapter.GraphicDetailsAdapter;
import com.renrenia.czg.ui.bean.GoodsDetails;
import com.renrenia.kisoframe.base.BaseFragment;
import com.renrenia.kisoframe.util.LogUtil2;

import okhttp3.Call;

public class GraphicDetailsFragment extends BaseFragment{

    /**
     * The arguments key for the id that is appended to the details URL. The key string has to
     * match the one the creator of the fragment uses.
     */
    private static String KEY_GOODS_ID = "Key_Stror_id";
    //图文详情listview
    @BindView(R.id.graphicDetailsRecyclerView)
    RecyclerView graphicDetailsRecyclerView;
    //商品id
    public String goodsId;
    public GraphicDetailsAdapter adapter;

    public GraphicDetailsFragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must contain this key. If it is absent, goodsId is null and the request
        // URL ends in "null".
        goodsId = (String) getArguments().get(KEY_GOODS_ID);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_graphic_details_listview, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil2.logError("dffdfddffddff","gddddffdfd");
        // Nested scrolling is turned off so this list scrolls with its parent and not on its own.
        graphicDetailsRecyclerView.setNestedScrollingEnabled(false);
        // Runs on each call to onViewCreated, so every time the view is recreated the details
        // are fetched again.
        loadGoodsDetails();
    }

    /**
     * 加载商品详情图文介绍
     */
    private void loadGoodsDetails() {

        // DialogCallback is created with the fragment's context, and the request is tied to this
        // fragment.
        ApiRequests.request(ApiUrls.GOODS_DETAILS_URL + goodsId, new DialogCallback<GoodsDetails>(context, GoodsDetails.class) {
            @Override
            public void onSuccess(GoodsDetails goodsDetails, Call call, Response response) {
                handleDetails(goodsDetails, call, response);
            }

            /**
             * 请求成功处理
             *
             * @param details    实体
             * @param call     OKHTTP
             * @param response
             */
            public void handleDetails(GoodsDetails details, Call call, Response response) {

                //设置布局管理器
                LinearLayoutManager layoutManager = new LinearLayoutManager(GraphicDetailsFragment.this.context, LinearLayoutManager.VERTICAL, false);
                // A new layout manager and adapter are created on each success, which replaces any
                // earlier list.
                graphicDetailsRecyclerView.setLayoutManager(layoutManager);

                adapter = new GraphicDetailsAdapter(R.layout.recyclerview_commodity_image);
                // The whole details object is added as a single item.
                adapter.addData(details);
                graphicDetailsRecyclerView.setAdapter(adapter);
                // details.images is dereferenced, so a response with null images throws here.
                LogUtil2.logError("afsfssfssa",details.images.size());
            }
        }, this);
    }
}

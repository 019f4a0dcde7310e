/*
 * Shows the parameter list of one goods item in a vertical RecyclerView. onCreateView takes the
 * goods id from the arguments. Once the view exists, onViewCreated turns off nested scrolling and
 * requests the goods details. The success callback installs a layout manager and a fresh
 * ParameterSpecificationAdapter filled with the returned parameters.
 */
package com.renrenia.czg.ui.shop.fragment;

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
import com.renrenia.czg.ui.adapter.ParameterSpecificationAdapter;
import com.renrenia.czg.ui.bean.GoodsDetails;
import com.renrenia.kisoframe.base.BaseFragment;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 宝贝详情-参数规格-Fragment
 */
public class ParameterSpecificationFragment extends BaseFragment {
    /**
     * This is the argument key for the goods id, and the value is cast to String when read.
     */
    private static String goodsIdKey = "Key_Stror_id";
    public String goodsId;
    @BindView(R.id.parameter_specification_recyclerView)
    RecyclerView parameter_specification_recyclerView;
    public ParameterSpecificationAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // The goods id is read from arguments under goodsIdKey; if the arguments are missing, getArguments()
        // gives null and this throws.
        goodsId = (String) args.get(goodsIdKey);
        View view = inflater.inflate(R.layout.fragment_parameter_specification_listview, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With nested scrolling off, the list does not take part in nested scrolling, so an
        // enclosing scrolling container handles the scrolling.
        parameter_specification_recyclerView.setNestedScrollingEnabled(false);
        loadParameters();
    }

    private void loadParameters() {
        // goodsId is appended to GOODS_DETAILS as it is. It is set in onCreateView, which runs
        // before this.
        String url = ApiUrls.GOODS_DETAILS + goodsId;
        ApiRequests.request(url, new DialogCallback(context, GoodsDetails.class) {
            @Override
            public void onSuccess(Object result, Call call, Response response) {
                handleResult((GoodsDetails) result, call, response);
            }

            // Each successful response builds a new layout manager and adapter, replacing whatever
            // the list showed before.
            public void handleResult(GoodsDetails result, Call call, Response response) {
                LinearLayoutManager manager = new LinearLayoutManager(ParameterSpecificationFragment.this.context, LinearLayoutManager.VERTICAL, false);
                parameter_specification_recyclerView.setLayoutManager(manager);

                adapter = new ParameterSpecificationAdapter(R.layout.item_parameter_specification);
                parameter_specification_recyclerView.setAdapter(adapter);
                // A null or empty parameter list leaves the new adapter with no items, so the list
                // shows empty.
                if (result.goodsParamList != null && result.goodsParamList.size() > 0) {
                    adapter.addData(result.goodsParamList);
                }
            }
        }, this);
    }
}

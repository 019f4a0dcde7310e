/*
 * Shows the shipping track of one order. The goods image from the intent is displayed at once,
 * then OrderApi.getLogistics, called with the order id, fills in the express company, the waybill
 * number and the list of trace steps. The list adapter exists before the request is sent, so the
 * callback only has to hand it the new data.
 */
package com.renrenia.czg.ui.order_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.czg.R;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.ui.order.api.OrderApi;
import com.renrenia.czg.ui.order_list.model.LogisticsDto;
import com.renrenia.kisoframe.base.BaseNavigationActivity;
import com.renrenia.kisoframe.image.ImageLoader2;
import com.renrenia.kisoframe.widget.KisoImageView;

/**
 * 查看物流：快递公司、运单号和物流轨迹
 */
public class OrderLogisticsActivity extends BaseNavigationActivity {

    /**
     * Only the order id is sent to the server; the goods image URL is shown as it is passed in.
     */
    public static void start(Context context, String orderId, String goodsImgUrl) {
        Intent intent = new Intent(context, OrderLogisticsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("goodsImgUrl", goodsImgUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_logistics);
        setTitle("查看物流");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The image is loaded straight from the extra without waiting for the logistics response.
        ImageLoader2.getInstance().display((KisoImageView) findViewById(R.id.kisoImageView), getIntent().getStringExtra("goodsImgUrl"));

        // The adapter is final so the request callback can reach it; each trace row shows the
        // station text and its time.
        final BaseQuickAdapter<LogisticsDto.Trace, BaseViewHolder> adapter = new BaseQuickAdapter<LogisticsDto.Trace, BaseViewHolder>(R.layout.item_logistics_trace) {
            @Override
            protected void convert(BaseViewHolder helper, LogisticsDto.Trace item) {
                helper.setText(R.id.tv_station, item.acceptStation);
                helper.setText(R.id.tv_time, item.acceptTime);
            }
        };
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The logistics are requested once per screen creation; there is no refresh or reload.
        OrderApi.getLogistics(this, getIntent().getStringExtra("orderId"), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                LogisticsDto logistics = (LogisticsDto) data;
                ((TextView) findViewById(R.id.tv_express_company)).setText(logistics.expressCompanyName);
                ((TextView) findViewById(R.id.tv_delivery_id)).setText("运单号：" + logistics.deliveryId);
                // setNewData replaces the whole trace list with the steps from the response.
                adapter.setNewData(logistics.traces);
            }
        });
    }
}

package com.renrenia.czg.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.renrenia.czg.ui.order.model.OrderCreateBean;
import com.renrenia.kisoframe.base.BaseActivity;

/**
 * 确认订单：要购买的商品（CartDto.GoodsItemDto 列表的json）与订单类型
 */
public class OrderConfirmActivity extends BaseActivity {

    public String goodsJson;
    public String orderType;

    public static void start(Context context, String goodsJson) {
        start(context, goodsJson, OrderCreateBean.TYPE_ORDER_COMMON);
    }

    public static void start(Context context, String goodsJson, String orderType) {
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra("goodsJson", goodsJson);
        intent.putExtra("orderType", orderType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goodsJson = getIntent().getStringExtra("goodsJson");
        orderType = getIntent().getStringExtra("orderType");
    }

    @Override
    public ViewGroup getContentContainer() {
        return null;
    }
}

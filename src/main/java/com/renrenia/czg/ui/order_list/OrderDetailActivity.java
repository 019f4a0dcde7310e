/*
 * Shows one order and the actions allowed on it. onCreate reads the order id and type from the
 * intent, finds the section views and hands the bottom action bar's clicks to an OrderActionHelper
 * whose refreshOrders reloads this screen. Loading happens in onResume, not in onCreate, so the
 * order is fetched on first display and again each time the user comes back. showDetail fills
 * every section from the OrderDetailBean and builds an action item from the same bean for the
 * bottom bar. onDestroy stops both countdowns and releases the helper.
 */
package com.renrenia.czg.ui.order_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.renrenia.czg.R;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.ui.order.api.OrderApi;
import com.renrenia.czg.ui.order_list.adapter.OrderActionHelper;
import com.renrenia.czg.ui.order_list.adapter.OrderDetailGoodsAdapter;
import com.renrenia.czg.ui.order_list.model.OrderDetailBean;
import com.renrenia.czg.ui.order_list.model.OrderManageBean;
import com.renrenia.czg.ui.order_list.model.OrderStatusHelper;
import com.renrenia.czg.view.KisoAddressItemView;
import com.renrenia.czg.view.KisoOrderActionView;
import com.renrenia.czg.view.KisoOrderDetailBillView;
import com.renrenia.czg.view.KisoOrderDetailStateView;
import com.renrenia.czg.view.KisoOrderPayInfoView;
import com.renrenia.czg.view.KisoOrderStoreTitleView;
import com.renrenia.czg.view.KisoOrderTimeInfoView;
import com.renrenia.kisoframe.base.BaseNavigationActivity;
import com.renrenia.kisoframe.util.MoneyUtils;

import java.util.List;

/**
 * 订单详情：状态、收货人、店铺、商品（退款、投诉）、支付、发票、时间和底部操作
 */
public class OrderDetailActivity extends BaseNavigationActivity {

    private String orderId;
    private String orderType;
    private KisoOrderDetailStateView stateView;
    private KisoAddressItemView addressView;
    private KisoOrderStoreTitleView storeTitleView;
    private OrderDetailGoodsAdapter goodsAdapter;
    private KisoOrderPayInfoView payInfoView;
    private KisoOrderDetailBillView billView;
    private KisoOrderTimeInfoView timeInfoView;
    private KisoOrderActionView actionView;
    private OrderActionHelper actionHelper;

    /**
     * Both extras are passed unchanged to OrderApi.getOrderDetail on every load.
     */
    public static void start(Context context, String orderId, String orderType) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderType", orderType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        setTitle("订单详情");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        orderId = getIntent().getStringExtra("orderId");
        orderType = getIntent().getStringExtra("orderType");

        stateView = (KisoOrderDetailStateView) findViewById(R.id.kisoOrderDetailStateView);
        addressView = (KisoAddressItemView) findViewById(R.id.kisoAddressItemView);
        // The address row here is read-only, so its right-hand icon is hidden.
        addressView.setRightIconVisibility(View.GONE);
        storeTitleView = (KisoOrderStoreTitleView) findViewById(R.id.kisoOrderStoreTitleView);
        payInfoView = (KisoOrderPayInfoView) findViewById(R.id.kisoOrderPayInfoView);
        billView = (KisoOrderDetailBillView) findViewById(R.id.kisoOrderDetailBillView);
        timeInfoView = (KisoOrderTimeInfoView) findViewById(R.id.kisoOrderTimeInfoView);
        actionView = (KisoOrderActionView) findViewById(R.id.kisoOrderActionView);
        goodsAdapter = new OrderDetailGoodsAdapter();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter.bindToRecyclerView(recyclerView);

        // Overriding refreshOrders makes any refresh the helper asks for, after an order action,
        // re-fetch this one order.
        actionHelper = new OrderActionHelper(this) {
            @Override
            public void refreshOrders() {
                loadDetail();
            }
        };
        actionView.setOnOrderActionClickListen(actionHelper);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 退款、投诉、评价返回后重新加载
        loadDetail();
    }

    /**
     * Called from onResume and from the helper's refreshOrders; each successful response replaces
     * the content of every section.
     */
    private void loadDetail() {
        OrderApi.getOrderDetail(this, orderId, orderType, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                showDetail((OrderDetailBean) data);
            }
        });
    }

    private void showDetail(OrderDetailBean bean) {
        // The state label list is read at index 0 for the title and 1 for the subtitle, so it must
        // hold at least two entries.
        List<String> labels = OrderStatusHelper.getOrderDetailStateLabel(bean.orderStatus);
        stateView.setInfo(labels.get(0), labels.get(1));
        // Only two statuses count down: waiting for payment counts invalidSec toward the overtime
        // label, waiting for receipt counts consigneeSec toward the success label. Seconds become
        // milliseconds, so 900 s gives 900000; any other status passes 0 with the subtitle.
        if (TextUtils.equals(OrderStatusHelper.TYPE_ORDER_STATUS_PAY_WAIT, bean.orderStatus)) {
            stateView.setOverTime(bean.invalidSec * 1000, OrderStatusHelper.getOrderHeaderLabel(OrderStatusHelper.TYPE_ORDER_STATUS_OVERTIME));
        } else if (TextUtils.equals(OrderStatusHelper.TYPE_ORDER_STATUS_RECEIPT_WAIT, bean.orderStatus)) {
            stateView.setOverTime(bean.consigneeSec * 1000, OrderStatusHelper.getOrderHeaderLabel(OrderStatusHelper.TYPE_ORDER_STATUS_SUCCESS));
        } else {
            stateView.setOverTime(0, labels.get(1));
        }
        addressView.setAddressInfo(null, bean.nickName, bean.phone, bean.getSendAddress());
        storeTitleView.setInfo(bean.storeName);
        // Order id, status and paid price are set before setNewData so that rows bound by the new
        // data already see them.
        goodsAdapter.setOrderInfo(bean.id, bean.orderStatus, bean.payPrice);
        goodsAdapter.setNewData(bean.orderGoods);
        payInfoView.setInfo("￥" + MoneyUtils.formatTwoDecimals(bean.freight), "￥" + MoneyUtils.formatTwoDecimals(bean.payPrice));
        // Shows the invoice title only when an invoice is needed; a null buyer memo is shown as an
        // empty message instead of the text "null".
        billView.setInfo(bean.isNeedInvoice() ? "发票抬头：" + bean.invoiceTitle : "不开发票", "买家留言：" + (bean.memo == null ? "" : bean.memo));
        timeInfoView.setInfo(bean.id, bean.createTime, bean.payTime, bean.sendTime, bean.successTime);

        // The action item is built from the same bean so the bottom bar acts on this order; the
        // paid price fills both price arguments of the constructor.
        OrderManageBean.OrderActionItem actionItem = new OrderManageBean.OrderActionItem(bean.id, bean.orderStatus, bean.payPrice, bean.payPrice);
        actionItem.orderId = bean.id;
        actionItem.orderType = bean.type;
        actionItem.storeId = bean.storeId;
        actionItem.refundId = bean.refundId;
        actionItem.evaluationStatus = bean.evaluationStatus;
        // The first goods image is used, or null when the goods list is null or empty.
        actionItem.goodsImgUrl = bean.orderGoods != null && bean.orderGoods.size() > 0 ? bean.orderGoods.get(0).skuImg : null;
        // Which bottom actions appear depends on the order status and on whether the item already
        // counts as evaluated.
        actionView.setActions(OrderStatusHelper.getOrderBottomActions(bean.orderStatus, actionItem.isAlreadyEvaluate()));
        actionView.setOrderInfoToAction(actionItem);
        // The bar's own countdown runs only while waiting for payment; other statuses pass 0.
        actionView.setOverTime(TextUtils.equals(OrderStatusHelper.TYPE_ORDER_STATUS_PAY_WAIT, bean.orderStatus) ? bean.invalidSec * 1000 : 0, null);
    }

    @Override
    protected void onDestroy() {
        // Both countdowns are cancelled and the helper released before the activity goes away, so
        // they don't keep running for a destroyed screen.
        stateView.cancelTimer();
        actionView.cancelCountDown();
        actionHelper.release();
        super.onDestroy();
    }
}

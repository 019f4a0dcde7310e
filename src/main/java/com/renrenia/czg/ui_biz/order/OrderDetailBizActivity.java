/*
 * Merchant order detail. It reads orderId and pagerStatus from the Intent and loads the detail
 * through OrderApi behind a loading indicator. showDetail then fills the state, receiver, goods,
 * amount, invoice and time views and stores the bean in detail. onActionClick reads that stored
 * bean, so actions work only after a successful load. An action is run through
 * OrderListBizActivity.act, and on success the screen finishes. onDestroy cancels the state view's
 * countdown timer.
 */
package com.renrenia.czg.ui_biz.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renrenia.czg.R;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.ui_biz.order.apdater.OrderDetailGoodsBizAdapter;
import com.renrenia.czg.ui_biz.order.model.OnOrderBizActionListen;
import com.renrenia.czg.ui_biz.order.model.OrderActionBizItem;
import com.renrenia.czg.ui_biz.order.model.OrderDetailBizBean;
import com.renrenia.czg.ui_biz.order.model.OrderGoodsBizItem;
import com.renrenia.czg.ui_biz.order.model.OrderStatusBizHelper;
import com.renrenia.czg.ui_biz.order.model.SendGoodsModel;
import com.renrenia.czg.ui_biz.order.request.OrderApi;
import com.renrenia.czg.view.KisoOrderActionBizView;
import com.renrenia.czg.view.KisoOrderDetailBillView;
import com.renrenia.czg.view.KisoOrderDetailStateView;
import com.renrenia.czg.view.KisoOrderPayInfoView;
import com.renrenia.czg.view.KisoOrderStoreTitleView;
import com.renrenia.czg.view.KisoOrderTimeInfoBizView;
import com.renrenia.kisoframe.base.BaseNavigationActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家订单详情：状态和倒计时、收货人、商品、金额、发票备注、订单信息；底部是该列表的订单操作，完成后回到列表
 */
public class OrderDetailBizActivity extends BaseNavigationActivity implements OnOrderBizActionListen {

    KisoOrderDetailStateView stateView;
    KisoOrderActionBizView actionView;
    private OrderDetailGoodsBizAdapter adapter;
    private String pagerStatus;
    private OrderDetailBizBean detail;

    /**
     * pagerStatus tells the screen which list the order came from. It decides the adapter mode,
     * the load call, the state labels and the offered actions.
     */
    public static void start(Context context, String orderId, String pagerStatus) {
        Intent intent = new Intent(context, OrderDetailBizActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("pagerStatus", pagerStatus);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_biz);
        setTitle("订单详情");
        // pagerStatus is read before the adapter and the load call are built, because both take it
        // as an argument.
        pagerStatus = getIntent().getStringExtra("pagerStatus");
        stateView = (KisoOrderDetailStateView) findViewById(R.id.stateView);
        actionView = (KisoOrderActionBizView) findViewById(R.id.actionView);
        actionView.setOnOrderActionClickListen(this);
        RecyclerView goodsView = (RecyclerView) findViewById(R.id.recyclerView);
        goodsView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the goods list moves with the outer page instead of
        // scrolling by itself.
        goodsView.setNestedScrollingEnabled(false);
        adapter = new OrderDetailGoodsBizAdapter(pagerStatus);
        adapter.bindToRecyclerView(goodsView);

        // onStart shows the loading indicator and onAfter, which receives both data and exception,
        // dismisses it. Only onSuccess fills the page.
        OrderApi.loadOrderDetail(this, pagerStatus, getIntent().getStringExtra("orderId"), new ResultCallback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Object data) {
                // The callback hands over an Object. The cast assumes this call returns an
                // OrderDetailBizBean.
                showDetail((OrderDetailBizBean) data);
            }

            @Override
            public void onAfter(Object data, Exception e) {
                dismissLoading();
            }
        });
    }

    private void showDetail(OrderDetailBizBean bean) {
        detail = bean;
        // The time is multiplied by 1000L to turn seconds into milliseconds as a long. For
        // example, 3600 becomes 3600000.
        long overTime = bean.getOverTime(pagerStatus) * 1000L;
        // Indexes 0 and 1 are read next, so the helper's list must hold at least two labels.
        List<String> labels = OrderStatusBizHelper.getOrderDetailStateLabel(pagerStatus, bean.orderStatus, overTime);
        stateView.setInfo(labels.get(0), labels.get(1));
        // The countdown starts only for a positive time. Zero or a negative value leaves just the
        // static labels. When the countdown ends, the view shows the given end text.
        if (overTime > 0) {
            stateView.setOverTime(overTime, "已结束");
        }
        ((TextView) findViewById(R.id.tv_receiver)).setText(bean.nickName + "  " + bean.phone);
        ((TextView) findViewById(R.id.tv_address)).setText(bean.getDetailAddress());
        ((KisoOrderStoreTitleView) findViewById(R.id.storeTitleView)).setInfo(bean.storeName);
        // The goods list is replaced as a whole. onActionClick later collects every goods id from
        // this same list.
        adapter.setNewData(bean.orderGoods);
        ((KisoOrderPayInfoView) findViewById(R.id.payInfoView)).setInfo("￥" + bean.freight, "￥" + bean.payPrice);
        KisoOrderDetailBillView billView = (KisoOrderDetailBillView) findViewById(R.id.billView);
        // Without an invoice the whole bill view is hidden, memo included.
        if (bean.isNeedInvoice()) {
            billView.setInfo(bean.invoiceTitle, bean.memo);
        } else {
            billView.setVisibility(View.GONE);
        }
        ((KisoOrderTimeInfoBizView) findViewById(R.id.timeInfoView)).setInfo(bean.getOrderType(), bean.getPayWay(),
                bean.id, bean.createTime, bean.payTime, null);
        // The action keys depend on both pagerStatus and orderStatus, so the same order can show
        // different buttons depending on the list it was opened from.
        actionView.setOrderInfoToAction(bean.id, bean.orderStatus);
        actionView.setActions(pagerStatus, OrderStatusBizHelper.getOrderBizActionKeys(pagerStatus, bean.orderStatus), null);
    }

    @Override
    public void onActionClick(String orderStatus, String actionKey, int pagerPosition) {
        // The item is built from the stored detail, which stays null until showDetail has run.
        // orderId takes orderSourceId, while the shipping model below takes id.
        OrderActionBizItem item = new OrderActionBizItem();
        item.orderId = detail.orderSourceId;
        item.orderItemIds = new ArrayList<>();
        // Every goods line of the order is added, so an action taken from the detail page covers
        // the whole order.
        for (OrderGoodsBizItem goods : detail.orderGoods) {
            item.orderItemIds.add(goods.id);
        }
        item.sendGoodsModel = new SendGoodsModel();
        item.sendGoodsModel.orderId = detail.id;
        item.sendGoodsModel.receiveGoodsName = detail.nickName;
        item.sendGoodsModel.receiveGoodsPhone = detail.phone;
        item.sendGoodsModel.receiveGoodsAddress = detail.getDetailAddress();
        item.sendGoodsModel.memo = detail.memo;
        // On success only the detail screen closes. The list below it reloads in its own
        // onRestart.
        OrderListBizActivity.act(this, actionKey, item, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before super.onDestroy so countdown ticks no longer reach the
        // destroyed view.
        stateView.cancelTimer();
        super.onDestroy();
    }
}

/*
 * Merchant order list for the one pagerStatus passed in the Intent: the fly list, the wait-accept
 * list, or the manage list for any other status. onRefresh resets pageIndex to 1 and
 * onLoadMoreRequested increments it. Both call loadOrders, which picks the matching OrderApi
 * request and converts the response to adapter items. Item actions from the adapter and from
 * OrderDetailBizActivity go through the static act. act sends receive, return or cancel requests
 * directly, or opens the shipping dialog for send and modify-send. A successful action here, and
 * every restart of the activity, reloads the list from page 1.
 */
package com.renrenia.czg.ui_biz.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.cache.AppCache;
import com.renrenia.czg.ui.bean.AppPage;
import com.renrenia.czg.ui_biz.order.apdater.OrderActionListener;
import com.renrenia.czg.ui_biz.order.apdater.OrderListBizAdapter;
import com.renrenia.czg.ui_biz.order.model.OrderActionBizItem;
import com.renrenia.czg.ui_biz.order.model.OrderDataBizHelper;
import com.renrenia.czg.ui_biz.order.model.OrderFlyListBizBean;
import com.renrenia.czg.ui_biz.order.model.OrderManagerListBizBean;
import com.renrenia.czg.ui_biz.order.model.OrderReceiveParams;
import com.renrenia.czg.ui_biz.order.model.OrderStatusBizHelper;
import com.renrenia.czg.ui_biz.order.model.OrderWaitListBizBean;
import com.renrenia.czg.ui_biz.order.model.SendGoodsModel;
import com.renrenia.czg.ui_biz.order.request.OrderApi;
import com.renrenia.kisoframe.base.BaseNavigationActivity;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;

import java.util.List;

/**
 * 商家订单列表：飘单（"1"）、待回应（"2"）、订单管理（"3"），分页；抢单、接单、放弃、发货和修改发货后重新加载
 */
public class OrderListBizActivity extends BaseNavigationActivity implements KisoPullToRefreshView.RefreshListener,
        KisoPullToRefreshView.LoadMoreListener, OrderActionListener {

    KisoPullToRefreshView refreshView;
    OrderListBizAdapter adapter;
    private String pagerStatus;
    /**
     * This is the page being requested. Pages start at 1, and page 1 also means the data replaces
     * the list instead of being appended.
     */
    private int pageIndex = 1;

    /**
     * title becomes the screen title. pagerStatus selects the list: the fly key and the wait key
     * get their own lists, and any other value gets the manage list.
     */
    public static void start(Context context, String pagerStatus, String title) {
        Intent intent = new Intent(context, OrderListBizActivity.class);
        intent.putExtra("pagerStatus", pagerStatus);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_kiso_refresh_simple);
        pagerStatus = getIntent().getStringExtra("pagerStatus");
        setTitle(getIntent().getStringExtra("title"));

        refreshView = (KisoPullToRefreshView) findViewById(R.id.kisoPullToRefreshView);
        adapter = new OrderListBizAdapter(pagerStatus);
        adapter.setActionListener(this);
        refreshView.setPageRule(false);
        refreshView.setAdapter(adapter);
        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);
        // Shows the refreshing state and starts the first load through refresh().
        refreshView.setRefreshing(true);
        refreshView.refresh();
    }

    /** 从订单详情回来时，订单可能已被处理 */
    @Override
    protected void onRestart() {
        super.onRestart();
        refreshView.refresh();
    }

    @Override
    public void onRefresh() {
        // Goes back to the first page so loadOrders replaces the adapter data.
        pageIndex = 1;
        loadOrders();
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, after pages 1 and 2 have been shown, the next request asks for page 3.
        pageIndex += 1;
        loadOrders();
    }

    private void loadOrders() {
        // The page is captured when the request is made. The callback therefore chooses between
        // replace and append by the page it actually asked for, even if pageIndex has changed
        // since, for example when a refresh resets it to 1 while page 3 is still pending.
        final int requestedPage = pageIndex;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                List<MultiItemEntity> items;
                // The converter is chosen by the response type, not by pagerStatus. Any response
                // that is neither the fly bean nor the wait bean is cast to the manage bean.
                if (data instanceof OrderFlyListBizBean) {
                    items = OrderDataBizHelper.convertFlyList((OrderFlyListBizBean) data);
                } else if (data instanceof OrderWaitListBizBean) {
                    items = OrderDataBizHelper.convertWaitList((OrderWaitListBizBean) data);
                } else {
                    items = OrderDataBizHelper.convertManageList((OrderManagerListBizBean) data);
                }
                // Page 1 replaces the list and later pages are appended.
                if (requestedPage == 1) {
                    adapter.setNewData(items);
                } else {
                    adapter.addData(items);
                }
                // Each list bean must also be an AppPage for this cast to work. Its flag tells the
                // refresh view whether more pages are offered.
                refreshView.setHasMore(((AppPage) data).isHasMore());
                refreshView.onLoadComplete();
            }
        };
        // TextUtils.equals accepts a null pagerStatus. Null matches neither key and falls through
        // to the manage list.
        if (TextUtils.equals(pagerStatus, OrderStatusBizHelper.KEY_PAGER_STATUS_FLY)) {
            OrderApi.loadFlyOrders(this, pagerStatus, pageIndex, callback);
        } else if (TextUtils.equals(pagerStatus, OrderStatusBizHelper.KEY_PAGER_STATUS_ACCEPT_WAIT)) {
            OrderApi.loadWaitOrders(this, pagerStatus, pageIndex, callback);
        } else {
            OrderApi.loadManagerOrders(this, pagerStatus, pageIndex, callback);
        }
    }

    @Override
    public void onOrderAction(String actionKey, OrderActionBizItem item, int position) {
        // After a successful action the list reloads from the top, because the order may have
        // changed or left this list.
        act(this, actionKey, item, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                refreshView.setRefreshing(true);
                refreshView.refresh();
            }
        });
    }

    /**
     * 执行订单操作：抢单、接单、放弃送出选中的商品；发货和修改发货先填写运单号、选择快递公司
     */
    static void act(Activity activity, String actionKey, OrderActionBizItem item, ResultCallback done) {
        // The item's orderId carries the source order id. Together with the item ids it forms the
        // request for receive, return and cancel.
        OrderReceiveParams params = new OrderReceiveParams();
        params.orderSourceId = item.orderId;
        params.orderItemIds = item.orderItemIds;
        // FLY_GET receives, ACCEPT returns, GIVE_UP cancels, and SEND or UPDATE_SEND opens the
        // dialog. Any other key does nothing and done is never called.
        if (TextUtils.equals(actionKey, OrderStatusBizHelper.KEY_ORDER_ACTION_FLY_GET)) {
            OrderApi.receiveOrder(activity, params, done);
        } else if (TextUtils.equals(actionKey, OrderStatusBizHelper.KEY_ORDER_ACTION_ACCEPT)) {
            OrderApi.returnOrder(activity, params, done);
        } else if (TextUtils.equals(actionKey, OrderStatusBizHelper.KEY_ORDER_ACTION_GIVE_UP)) {
            OrderApi.cancelOrder(activity, params, done);
        } else if (TextUtils.equals(actionKey, OrderStatusBizHelper.KEY_ORDER_ACTION_SEND)
                || TextUtils.equals(actionKey, OrderStatusBizHelper.KEY_ORDER_ACTION_UPDATE_SEND)) {
            // Only UPDATE_SEND sets isModify. isModify picks the dialog title and is passed on to
            // shipOrder.
            showSendDialog(activity, TextUtils.equals(actionKey, OrderStatusBizHelper.KEY_ORDER_ACTION_UPDATE_SEND), item.sendGoodsModel, done);
        }
    }

    /**
     * Builds the shipping dialog from the order's SendGoodsModel and the cached courier lists.
     * sendCompanyNames and sendCompanyIds are read at the same index, so they must stay aligned.
     */
    private static void showSendDialog(final Activity activity, final boolean isModify, final SendGoodsModel model, final ResultCallback done) {
        final AppCache cache = AppContent.getAppCore();
        // The view is inflated without a parent because the dialog hosts it. The receiver block
        // shows name and phone, then the address, and then the memo only when it is not empty.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_send_goods, null);
        ((TextView) view.findViewById(R.id.tv_receive_info)).setText(model.receiveGoodsName + "  " + model.receiveGoodsPhone
                + "\n" + model.receiveGoodsAddress + (TextUtils.isEmpty(model.memo) ? "" : "\n" + model.memo));
        final Spinner companyView = (Spinner) view.findViewById(R.id.spinner_express_company);
        // The spinner shows the cached company names. Its selected position is later used as the
        // index into sendCompanyIds.
        companyView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, cache.sendCompanyNames));
        final EditText deliveryView = (EditText) view.findViewById(R.id.et_delivery_id);
        // autoDismiss(false) keeps the dialog open when a check fails, so each button dismisses
        // the dialog itself.
        new MaterialDialog.Builder(activity)
                .title(isModify ? OrderStatusBizHelper.KEY_ORDER_ACTION_UPDATE_SEND_LABEL : OrderStatusBizHelper.KEY_ORDER_ACTION_SEND_LABEL)
                .customView(view, true)
                .positiveText("确定")
                .negativeText("取消")
                .autoDismiss(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The input is trimmed, so a waybill number made only of spaces counts as
                        // empty.
                        String deliveryId = deliveryView.getText().toString().trim();
                        if (TextUtils.isEmpty(deliveryId)) {
                            deliveryView.setError("请填写运单号");
                            return;
                        }
                        int index = companyView.getSelectedItemPosition();
                        // A spinner with no entries reports a negative position. Spinner has no
                        // setError, so the message is shown on the waybill field.
                        if (index < 0) {
                            deliveryView.setError("请选择快递公司");
                            return;
                        }
                        // The chosen company id is written back into the shared model before the
                        // request is sent.
                        model.expressCompanyId = cache.sendCompanyIds.get(index);
                        // The dialog closes before shipOrder runs, and done is passed through for
                        // OrderApi to report the result.
                        dialog.dismiss();
                        OrderApi.shipOrder(activity, isModify, model.orderId, deliveryId, model.expressCompanyId, done);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Cancel only closes the dialog, and done is not called.
                        dialog.dismiss();
                    }
                })
                .show();
    }
}

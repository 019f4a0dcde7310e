/*
 * Shows the goods to be ordered under a delivery address header, with an invoice and remark
 * footer, then creates the order and leads into payment. Goods arrive as JSON in the intent, and
 * the order type defaults to the common type. The address is fetched on every resume, so an
 * address added or chosen on another screen appears on return. Submitting checks the address and
 * bill and sends an OrderCreateBean. On success it removes cart-sourced goods from the cart, opens
 * the pay-method dialog and ends on the order list filtered by the outcome.
 */
package com.renrenia.czg.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.reflect.TypeToken;
import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.DialogCallback;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.api.model.BaseData;
import com.renrenia.czg.bean.OrderMode;
import com.renrenia.czg.ui.cart.model.CartDto;
import com.renrenia.czg.ui.order.adapter.OrderConfirmAdapter;
import com.renrenia.czg.ui.order.api.OrderApi;
import com.renrenia.czg.ui.order.model.OrderCreateBean;
import com.renrenia.czg.ui.order.model.OrderSuccessDto;
import com.renrenia.czg.ui.order_list.OrderListActivity;
import com.renrenia.czg.ui.order_list.model.OrderStatusHelper;
import com.renrenia.czg.ui.pay.PayManager;
import com.renrenia.czg.ui.pay.PayMethodDialog;
import com.renrenia.czg.ui.pay.enums.PayWay;
import com.renrenia.czg.ui.pay.listener.PayCallback;
import com.renrenia.czg.ui.pay.listener.PayStatusListener;
import com.renrenia.czg.ui.pay.model.PayParams;
import com.renrenia.czg.ui.user.AddressEditActivity;
import com.renrenia.czg.ui.user.AddressListActivity;
import com.renrenia.czg.ui.user.account.AddressApi;
import com.renrenia.czg.ui.user.model.AddressBean;
import com.renrenia.czg.view.KisoAddressHeaderView;
import com.renrenia.czg.view.KisoOrderBillView;
import com.renrenia.czg.view.KisoOrderFooterView;
import com.renrenia.kisoframe.base.BaseNavigationActivity;
import com.renrenia.kisoframe.util.JsonUtils;
import com.renrenia.kisoframe.util.MoneyUtils;
import com.renrenia.kisoframe.util.SnackbarBuilder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 确认订单：收货地址、商品、发票和留言、合计；提交后创建订单并进入支付
 */
public class OrderConfirmActivity extends BaseNavigationActivity implements KisoAddressHeaderView.AddressActionListener {

    private KisoAddressHeaderView addressHeaderView;
    private KisoOrderBillView billView;
    /**
     * Parsed once in onCreate and used for the totals, the order body and the cart ids to delete.
     */
    private List<CartDto.GoodsItemDto> goods;
    private String orderType;

    public static void start(Context context, String goodsJson) {
        // Overload for ordinary purchases; it passes TYPE_ORDER_COMMON as the order type.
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
        setContentView(R.layout.activity_order_confirm);
        setTitle("确认订单");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        goods = JsonUtils.fromJson(getIntent().getStringExtra("goodsJson"), new TypeToken<List<CartDto.GoodsItemDto>>() {
        }.getType());
        orderType = getIntent().getStringExtra("orderType");

        OrderConfirmAdapter adapter = new OrderConfirmAdapter();
        addressHeaderView = new KisoAddressHeaderView(this);
        addressHeaderView.setOnAddressActionListen(this);
        // The header shows the add-address prompt until loadAddress finds an address.
        addressHeaderView.setAddNewAddressView(true);
        adapter.addHeaderView(addressHeaderView);
        billView = new KisoOrderBillView(this);
        adapter.addFooterView(billView);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(goods);

        // count sums quantities and total sums line totals. For example, quantities 2 and 1 with
        // line totals 20.0 and 9.99 give count 3 and total 29.99, which is rounded to two decimals
        // for the footer; the second footer value is passed as 0.
        int count = 0;
        double total = 0;
        for (CartDto.GoodsItemDto item : goods) {
            count += item.goodsAmt;
            total += item.getGoodsTotalPrice();
        }
        ((KisoOrderFooterView) findViewById(R.id.kisoOrderFooterView)).setValue(count, 0, MoneyUtils.roundTwoDecimals(total));

        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrder();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again on each return, e.g. from AddressEditActivity or
        // AddressListActivity, so the header matches the current address list.
        loadAddress();
    }

    /**
     * 收货地址：默认地址在前，取第一个
     */
    private void loadAddress() {
        AddressApi.loadAddresses(this, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // Unchecked cast; the callback's data is taken to be a list of AddressBean.
                List<AddressBean> addresses = (List<AddressBean>) data;
                if (addresses == null || addresses.isEmpty()) {
                    addressHeaderView.setAddNewAddressView(true);
                } else {
                    // Only the first address is used; the area text and the detail line are joined
                    // with no separator.
                    AddressBean address = addresses.get(0);
                    addressHeaderView.setAddressInfo(address.id, address.consignee, address.mobile, address.getAreaDetail() + address.addressdetail);
                    addressHeaderView.setAddNewAddressView(false);
                }
            }
        });
    }

    @Override
    public void onAddAddressClick() {
        AddressEditActivity.start(this, null);
    }

    /**
     * 收货地址列表里设为默认的地址，回来后显示在这里
     */
    @Override
    public void onAddressItemClick() {
        AddressListActivity.start(this);
    }

    private void submitOrder() {
        // The header's address id is empty until an address has loaded, so an order cannot be
        // submitted before one exists.
        if (TextUtils.isEmpty(addressHeaderView.getAddressId())) {
            SnackbarBuilder.make(getWindow().getDecorView(), "请添加收货地址").show();
            return;
        }
        // billView decides validity itself; on failure this method returns without showing
        // anything.
        if (!billView.validate()) {
            return;
        }
        KisoOrderBillView.BillInfo bill = billView.getBillInfo();
        OrderCreateBean bean = new OrderCreateBean();
        bean.consigneeId = addressHeaderView.getAddressId();
        // The invoice type and title are filled only when an invoice is requested and are null
        // otherwise.
        bean.isNeedInvoice = bean.isNeedInvoice(bill.needInvoice);
        bean.invoiceType = bill.needInvoice ? OrderCreateBean.TYPE_INVOICE_COMMON : null;
        bean.invoiceTitle = bill.needInvoice ? bill.title : null;
        bean.orderMemberMemo = bill.remark;
        bean.orderType = orderType;
        // Each item is reduced to goods id, sku id, store id and quantity; no prices are sent.
        bean.goods = new ArrayList<>();
        for (CartDto.GoodsItemDto item : goods) {
            OrderCreateBean.Product product = new OrderCreateBean.Product();
            product.goodsId = item.goodsId;
            product.skuId = item.skuId;
            product.storeId = item.storeId;
            product.goodsAmt = item.goodsAmt;
            bean.goods.add(product);
        }
        OrderApi.submitOrderSource(this, JsonUtils.toJson(bean), new DialogCallback<OrderSuccessDto>(this, OrderSuccessDto.class) {
            @Override
            public void onSuccess(OrderSuccessDto orderSuccessDto, Call call, Response response) {
                // takeOutOfCart only starts its own request, so the pay dialog opens without
                // waiting for the cart deletion.
                takeOutOfCart();
                pay(orderSuccessDto.orderId);
            }
        });
    }

    /**
     * 购物车下单的商品（有购物车id）移出购物车；立即购买的不动购物车
     */
    private void takeOutOfCart() {
        StringBuilder ids = new StringBuilder();
        for (CartDto.GoodsItemDto item : goods) {
            if (item.id != null) {
                // Joins the cart ids with commas, e.g. "a" and "b" give "a,b"; items with a null
                // id, which were bought directly, are skipped.
                ids.append(ids.length() > 0 ? "," : "").append(item.id);
            }
        }
        if (ids.length() > 0) {
            // The comma list is appended to the CART url and sent as one DELETE; on success an
            // OrderMode TYPE_NORMAL event is posted on EventBus.
            ApiRequests.delete(ApiUrls.CART + ids, new ObjectCallback<BaseData>(BaseData.class) {
                @Override
                public void onSuccess(BaseData data, Call call, Response response) {
                    EventBus.getDefault().post(new OrderMode(OrderMode.TYPE_NORMAL));
                }
            }, this);
        }
    }

    /**
     * 选择支付方式并支付；结束后进入订单列表：支付成功看待发货，否则看待付款
     */
    private void pay(final String orderId) {
        PayMethodDialog.create().show(this, new PayMethodDialog.PaySelectListener() {
            @Override
            public void onClick(MaterialDialog dialog, PayWay payWay, boolean confirm) {
                // The dialog is dismissed first, whatever the choice.
                dialog.dismiss();
                // Declining the dialog leaves the order unpaid and opens the awaiting-payment
                // list.
                if (!confirm) {
                    showOrders(OrderStatusHelper.TYPE_ORDER_STATUS_PAY_WAIT);
                    return;
                }
                PayParams params = new PayParams.Builder(OrderConfirmActivity.this).setOrderId(orderId).payWay(payWay).build();
                // The status listener does nothing; the outcome is handled by the PayCallback
                // below.
                PayManager.obtain(params).pay(new PayStatusListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure() {
                    }
                }).setPayCallback(new PayCallback() {
                    @Override
                    public void onSuccess(PayWay payWay) {
                        // Only a successful payment opens the awaiting-shipment list; error and
                        // cancel both open the awaiting-payment list.
                        showOrders(OrderStatusHelper.TYPE_ORDER_STATUS_SEND_WAIT);
                    }

                    @Override
                    public void onError(PayWay payWay, int code) {
                        showOrders(OrderStatusHelper.TYPE_ORDER_STATUS_PAY_WAIT);
                    }

                    @Override
                    public void onCancel(PayWay payWay) {
                        showOrders(OrderStatusHelper.TYPE_ORDER_STATUS_PAY_WAIT);
                    }
                });
            }
        }).show();
    }

    private void showOrders(String pageType) {
        // finish runs after the list is started, so Back does not return to this already-submitted
        // order.
        OrderListActivity.start(this, pageType);
        finish();
    }
}

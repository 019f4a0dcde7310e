/*
 * Shows one refund request fetched by its id. onCreate reads the id from the launching intent,
 * wires three lists and the two bottom buttons, then loadDetail asks AfterSaleApi for the detail
 * and showDetail fills the status, progress steps, labelled fields and goods. Both buttons send
 * their request with the shared reload callback, so a successful cancel or confirm fetches the
 * detail again and redraws the screen from the server's answer instead of patching it locally.
 * Which button and whether the bottom bar shows is decided only in showDetail, from the refund
 * status.
 */
package com.renrenia.czg.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrenia.czg.R;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.ui.order.adapter.LabelAdapter;
import com.renrenia.czg.ui.order.adapter.RefundProgressAdapter;
import com.renrenia.czg.ui.order.adapter.SellAfterGoodsAdapter;
import com.renrenia.czg.ui.order.api.AfterSaleApi;
import com.renrenia.czg.ui.order.model.ApplyRefundParamsModel;
import com.renrenia.czg.ui.order.model.LabelBean;
import com.renrenia.czg.ui.order.model.RefundDetailDto;
import com.renrenia.czg.ui.order_list.model.OrderDataHelper;
import com.renrenia.czg.ui.order_list.model.OrderStatusHelper;
import com.renrenia.kisoframe.base.BaseNavigationActivity;
import com.renrenia.kisoframe.util.MoneyUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 退款详情：退款进度、退款信息、退款商品；等待卖家处理时可撤销，卖家拒绝后可接受处理结果
 */
public class RefundDetailActivity extends BaseNavigationActivity {

    private String refundId;
    private TextView statusView;
    private RefundProgressAdapter progressAdapter;
    private LabelAdapter labelAdapter;
    private SellAfterGoodsAdapter goodsAdapter;
    private View cancelButton;
    private View confirmButton;

    /**
     * The id stored under "refundId" is the screen's only input and is read back in onCreate; if
     * the screen is opened without it, a null id reaches every AfterSaleApi call.
     */
    public static void start(Context context, String refundId) {
        Intent intent = new Intent(context, RefundDetailActivity.class);
        intent.putExtra("refundId", refundId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sale_detail);
        setTitle("退款详情");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        refundId = getIntent().getStringExtra("refundId");
        statusView = (TextView) findViewById(R.id.tv_status);
        progressAdapter = new RefundProgressAdapter();
        labelAdapter = new LabelAdapter();
        goodsAdapter = new SellAfterGoodsAdapter(R.layout.item_order_detail_goods);
        bind(R.id.recyclerView_process, progressAdapter);
        bind(R.id.recyclerView_labels, labelAdapter);
        bind(R.id.recyclerView, goodsAdapter);

        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);
        ((TextView) cancelButton).setText("撤销申请");
        ((TextView) confirmButton).setText("接受处理");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing reload means a successful cancel re-fetches the detail, which then hides
                // this button because the status has changed.
                AfterSaleApi.cancelRefund(RefundDetailActivity.this, refundId, reload);
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AfterSaleApi.confirmRefund(RefundDetailActivity.this, refundId, reload);
            }
        });
        // The detail is loaded once here and has no onResume reload, so the screen refreshes only
        // after its own button actions.
        loadDetail();
    }

    /**
     * Gives each list a vertical linear layout and turns off its nested scrolling so the list
     * doesn't scroll on its own inside the page.
     */
    private void bind(int id, BaseQuickAdapter adapter) {
        RecyclerView recyclerView = (RecyclerView) findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter.bindToRecyclerView(recyclerView);
    }

    /**
     * Shared by both buttons; its onSuccess ignores the result data and just reloads the detail.
     */
    private final ResultCallback reload = new ResultCallback() {
        @Override
        public void onSuccess(Object data) {
            loadDetail();
        }
    };

    private void loadDetail() {
        AfterSaleApi.getRefundDetail(this, refundId, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // The callback's data is cast to RefundDetailDto, so getRefundDetail must deliver
                // that type.
                showDetail((RefundDetailDto) data);
            }
        });
    }

    private void showDetail(RefundDetailDto detail) {
        statusView.setText(OrderStatusHelper.getRefundTitleLabel(detail.refundStatus));
        progressAdapter.setNewData(OrderDataHelper.convertRefundProgress(detail));
        // Fields appear in this fixed order; the amount gets a yuan sign and two decimals, while
        // reason and description are shown as they come.
        List<LabelBean> labels = new ArrayList<>();
        labels.add(new LabelBean("退款金额", "￥" + MoneyUtils.formatTwoDecimals(detail.refundAmt)));
        // Refund type and goods state arrive as codes and are turned into display text through the
        // parallel option arrays of ApplyRefundParamsModel.
        labels.add(new LabelBean("退款类型", label(ApplyRefundParamsModel.RefundTypeOptions, ApplyRefundParamsModel.RefundTypeOptions_index, detail.refundType)));
        labels.add(new LabelBean("货物状态", label(ApplyRefundParamsModel.ReceiveStatusOptions, ApplyRefundParamsModel.ReceiveStatusOptions_index, detail.isReceive)));
        labels.add(new LabelBean("退款原因", detail.refundReason));
        labels.add(new LabelBean("退款说明", detail.refundDesc));
        labelAdapter.setNewData(labels);
        goodsAdapter.setNewData(detail.orderGoods);
        // Cancel is offered only while the seller is still handling the request, and confirm only
        // after the seller refused; any other status hides both.
        boolean canCancel = TextUtils.equals(OrderStatusHelper.KEY_REFUND_BIZER_DEALING, detail.refundStatus);
        boolean canConfirm = TextUtils.equals(OrderStatusHelper.KEY_REFUND_BIZER_REFUSE, detail.refundStatus);
        cancelButton.setVisibility(canCancel ? View.VISIBLE : View.GONE);
        confirmButton.setVisibility(canConfirm ? View.VISIBLE : View.GONE);
        // The whole bottom bar is hidden when neither action applies, so no empty bar is left on
        // screen.
        findViewById(R.id.layout_bottom).setVisibility(canCancel || canConfirm ? View.VISIBLE : View.GONE);
    }

    /**
     * Finds the code's position in codes and returns the label at the same position, so labels
     * must be at least as long as codes; for codes {"1","2"} and labels {"A","B"}, code "2" gives
     * index 1 and "B", while an unknown code gives an empty string.
     */
    private static String label(String[] labels, String[] codes, String code) {
        int index = Arrays.asList(codes).indexOf(code);
        return index < 0 ? "" : labels[index];
    }
}

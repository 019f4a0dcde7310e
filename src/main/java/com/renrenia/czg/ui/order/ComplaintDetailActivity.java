/*
 * Shows one complaint's status, its fields as label rows and its progress steps, and offers
 * buttons to cancel the complaint or confirm the result. The complaint id comes from the intent.
 * loadDetail fetches the detail, and showDetail fills the status, both lists and the bottom bar
 * from it. Both buttons call their API with the same reload callback, so a successful action
 * fetches the detail again and redraws the screen.
 */
package com.renrenia.czg.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renrenia.czg.R;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.ui.order.adapter.ComplainProcessAdapter;
import com.renrenia.czg.ui.order.adapter.LabelAdapter;
import com.renrenia.czg.ui.order.api.AfterSaleApi;
import com.renrenia.czg.ui.order.model.ComplaintDetailDto;
import com.renrenia.czg.ui.order.model.LabelBean;
import com.renrenia.czg.ui.order_list.model.OrderDataHelper;
import com.renrenia.czg.ui.order_list.model.OrderStatusHelper;
import com.renrenia.kisoframe.base.BaseNavigationActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉详情：投诉信息与处理进度；等待买家处理时可撤销投诉或确认处理结果
 */
public class ComplaintDetailActivity extends BaseNavigationActivity {

    private String complaintId;
    private TextView statusView;
    private ComplainProcessAdapter progressAdapter;
    private LabelAdapter labelAdapter;

    public static void start(Context context, String complaintId) {
        Intent intent = new Intent(context, ComplaintDetailActivity.class);
        intent.putExtra("complaintId", complaintId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sale_detail);
        setTitle("投诉详情");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        complaintId = getIntent().getStringExtra("complaintId");
        statusView = (TextView) findViewById(R.id.tv_status);
        progressAdapter = new ComplainProcessAdapter();
        labelAdapter = new LabelAdapter();
        RecyclerView progressView = (RecyclerView) findViewById(R.id.recyclerView_process);
        progressView.setLayoutManager(new LinearLayoutManager(this));
        progressAdapter.bindToRecyclerView(progressView);
        RecyclerView labelView = (RecyclerView) findViewById(R.id.recyclerView_labels);
        labelView.setLayoutManager(new LinearLayoutManager(this));
        labelAdapter.bindToRecyclerView(labelView);

        // One callback shared by both buttons; it ignores the returned data and calls loadDetail,
        // so the status and bottom bar are rebuilt from a fresh server response.
        final ResultCallback reload = new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                loadDetail();
            }
        };
        TextView cancelButton = (TextView) findViewById(R.id.btn_cancel);
        TextView confirmButton = (TextView) findViewById(R.id.btn_confirm);
        cancelButton.setText("撤销投诉");
        confirmButton.setText("确认处理结果");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AfterSaleApi.cancelComplaint(ComplaintDetailActivity.this, complaintId, reload);
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AfterSaleApi.confirmComplaint(ComplaintDetailActivity.this, complaintId, reload);
            }
        });
        // First fetch; every later fetch comes through reload.
        loadDetail();
    }

    private void loadDetail() {
        AfterSaleApi.getComplaintDetail(this, complaintId, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                showDetail((ComplaintDetailDto) data);
            }
        });
    }

    private void showDetail(ComplaintDetailDto detail) {
        // The status title is mapped from the complaint status code by OrderStatusHelper.
        statusView.setText(OrderStatusHelper.getComplaintTitleLabel(detail.complaintStatus));
        // Rows are built fresh on each load and replace the old ones through setNewData, so
        // repeated reloads do not duplicate them.
        List<LabelBean> labels = new ArrayList<>();
        labels.add(new LabelBean("投诉类型", detail.complaintType));
        labels.add(new LabelBean("投诉原因", detail.complantTypeMontage));
        labels.add(new LabelBean("投诉店铺", detail.storeName));
        labels.add(new LabelBean("联系人", detail.contactName));
        labels.add(new LabelBean("联系电话", detail.contactPhone));
        labels.add(new LabelBean("投诉时间", detail.createTime));
        labelAdapter.setNewData(labels);
        // Progress steps are derived by OrderDataHelper from the same detail object.
        progressAdapter.setNewData(OrderDataHelper.convertComplaintProgress(detail));
        // The bottom bar holding both buttons is visible only when isShowBottomView is true for
        // the fetched detail.
        findViewById(R.id.layout_bottom).setVisibility(detail.isShowBottomView() ? View.VISIBLE : View.GONE);
    }
}

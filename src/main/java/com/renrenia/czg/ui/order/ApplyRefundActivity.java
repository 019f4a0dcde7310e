/*
 * Collects a refund request for an order and submits it, either as a new request or, when start
 * receives a refundId, for that existing refund. The goods list arrives as JSON in the intent.
 * Refund type and receive status are picked from fixed option arrays by index, and the reason
 * comes from a two-level list held by the app core. The amount field is prefilled with the paid
 * amount. submit checks goods, reason and amount, maps the chosen indexes to the values the
 * request carries, and on success opens the refund detail and closes this form.
 */
package com.renrenia.czg.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.imagePicker.ImageAdapter;
import com.renrenia.czg.imagePicker.PictureHelper;
import com.renrenia.czg.ui.order.adapter.SellAfterGoodsAdapter;
import com.renrenia.czg.ui.order.api.AfterSaleApi;
import com.renrenia.czg.ui.order.model.ApplyRefundParamsModel;
import com.renrenia.czg.ui.order.model.ApplyRefundResultDto;
import com.renrenia.czg.ui.order.model.SellAfterGoodsDto;
import com.renrenia.czg.ui.version.model.RefundReasonDto;
import com.renrenia.kisoframe.base.BaseNavigationActivity;
import com.renrenia.kisoframe.util.JsonUtils;
import com.renrenia.kisoframe.util.MoneyUtils;
import com.renrenia.kisoframe.util.SnackbarBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请退款：选择商品、退款类型、货物状态、退款原因，填写金额、说明，上传凭证
 */
public class ApplyRefundActivity extends BaseNavigationActivity {

    private String orderId;
    private String refundId;
    private SellAfterGoodsAdapter goodsAdapter;
    private TextView typeView;
    private TextView receiveView;
    private TextView reasonView;
    private EditText amountEdit;
    private EditText descEdit;
    private ImageAdapter imageAdapter;
    /**
     * Index into both RefundTypeOptions and RefundTypeOptions_index; the dialog sets it to the
     * tapped position, so the two arrays must stay the same length and order.
     */
    private int typeIndex = ApplyRefundParamsModel.RefundTypPrice;
    /**
     * Index into ReceiveStatusOptions and its parallel ReceiveStatusOptions_index; set in onCreate
     * and changed by the dialog.
     */
    private int receiveIndex;
    /**
     * Label of the chosen reason; it stays null until a pick is made, and submit rejects that.
     */
    private String reason;

    /**
     * @param orderStatus 订单状态，决定是否已收到货
     * @param refundId    null为新的申请
     */
    public static void start(Context context, String orderId, String orderStatus, double payAmount, String goodsJson, String refundId) {
        Intent intent = new Intent(context, ApplyRefundActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderStatus", orderStatus);
        intent.putExtra("payAmount", payAmount);
        intent.putExtra("goodsJson", goodsJson);
        intent.putExtra("refundId", refundId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_refund);
        setTitle("申请退款");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        orderId = getIntent().getStringExtra("orderId");
        refundId = getIntent().getStringExtra("refundId");
        // Defaults to 0 when the extra is missing; the amount field and hint then show 0 formatted
        // to two decimals.
        double payAmount = getIntent().getDoubleExtra("payAmount", 0);
        // An order status that counts as goods received selects option 1; any other status selects
        // option 0.
        receiveIndex = ApplyRefundParamsModel.isReceiveGoods(getIntent().getStringExtra("orderStatus")) ? 1 : 0;

        // The TypeToken keeps the List element type, so Gson builds SellAfterGoodsDto objects
        // rather than generic maps.
        List<SellAfterGoodsDto> goods = JsonUtils.fromJson(getIntent().getStringExtra("goodsJson"), new TypeToken<List<SellAfterGoodsDto>>() {
        }.getType());
        goodsAdapter = new SellAfterGoodsAdapter(R.layout.item_order_detail_goods);
        RecyclerView goodsView = (RecyclerView) findViewById(R.id.recyclerView);
        goodsView.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter.bindToRecyclerView(goodsView);
        goodsAdapter.setNewData(goods);

        typeView = (TextView) findViewById(R.id.tv_refund_type);
        receiveView = (TextView) findViewById(R.id.tv_receive_status);
        reasonView = (TextView) findViewById(R.id.tv_refund_reason);
        amountEdit = (EditText) findViewById(R.id.et_refund_amount);
        descEdit = (EditText) findViewById(R.id.et_refund_desc);
        typeView.setText(ApplyRefundParamsModel.RefundTypeOptions[typeIndex]);
        receiveView.setText(ApplyRefundParamsModel.ReceiveStatusOptions[receiveIndex]);
        // The field starts at the paid amount, e.g. 59.9 shows as "59.90", and the hint presents
        // the same figure as the maximum.
        amountEdit.setText(MoneyUtils.formatTwoDecimals(payAmount));
        amountEdit.setHint("最多￥" + MoneyUtils.formatTwoDecimals(payAmount));

        typeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(ApplyRefundActivity.this).items(ApplyRefundParamsModel.RefundTypeOptions)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                // position comes from the same RefundTypeOptions array the dialog
                                // lists, so it stays a valid index for the _index array used in
                                // submit.
                                typeIndex = position;
                                typeView.setText(text);
                            }
                        }).show();
            }
        });
        receiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(ApplyRefundActivity.this).items(ApplyRefundParamsModel.ReceiveStatusOptions)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                receiveIndex = position;
                                receiveView.setText(text);
                            }
                        }).show();
            }
        });
        reasonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReasons();
            }
        });

        imageAdapter = PictureHelper.bindPicker(this, (RecyclerView) findViewById(R.id.recyclerView_images), 3, new ArrayList<LocalMedia>());

        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * 退款原因：一级原因与其下的二级原因
     */
    private void showReasons() {
        // Reasons are held by the app core; when they are null the tap does nothing and reason
        // stays unset.
        final List<RefundReasonDto.Reason> reasons = AppContent.getAppCore().getRefundReasons();
        if (reasons == null) {
            return;
        }
        final List<String> labels = new ArrayList<>();
        // childLabels runs parallel to labels: entry i holds the second-level labels of reason i,
        // or an empty list when it has none.
        final List<List<String>> childLabels = new ArrayList<>();
        for (RefundReasonDto.Reason item : reasons) {
            labels.add(item.dictLabel);
            List<String> children = new ArrayList<>();
            if (item.childs != null) {
                for (RefundReasonDto.Reason child : item.childs) {
                    children.add(child.dictLabel);
                }
            }
            childLabels.add(children);
        }
        OptionsPickerView picker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                List<String> children = childLabels.get(options1);
                // A parent without children is itself the reason; otherwise the chosen child's
                // label is used. For example, picking a childless parent "A" stores "A".
                reason = children.isEmpty() ? labels.get(options1) : children.get(options2);
                reasonView.setText(reason);
            }
        }).build();
        picker.setPicker(labels, childLabels);
        picker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imageAdapter.onPictureResult(requestCode, resultCode, data);
    }

    private void submit() {
        boolean hasGoods = false;
        // OR of every row's isCheck: true as soon as one row is ticked, and false for an empty
        // list.
        for (SellAfterGoodsDto goods : goodsAdapter.getData()) {
            hasGoods |= goods.isCheck;
        }
        String amount = amountEdit.getText().toString();
        // Checks run in the order goods, reason, amount, and only the first failure is shown.
        if (!hasGoods) {
            SnackbarBuilder.make(getWindow().getDecorView(), "请选择退款商品").show();
            return;
        }
        if (TextUtils.isEmpty(reason)) {
            SnackbarBuilder.make(getWindow().getDecorView(), "请选择退款原因").show();
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            SnackbarBuilder.make(getWindow().getDecorView(), "请填写退款金额").show();
            return;
        }
        ApplyRefundParamsModel model = new ApplyRefundParamsModel();
        model.orderId = orderId;
        model.refundId = refundId;
        // Options are shown by label but sent through the parallel _index arrays, e.g. typeIndex 0
        // sends RefundTypeOptions_index[0].
        model.refundType = ApplyRefundParamsModel.RefundTypeOptions_index[typeIndex];
        model.isReceive = ApplyRefundParamsModel.ReceiveStatusOptions_index[receiveIndex];
        model.refundReason = reason;
        model.refundDesc = descEdit.getText().toString();
        // The amount is sent as parsed from the field, e.g. "59.90" becomes 59.9.
        model.refundAmt = Double.parseDouble(amount);
        model.refundImgs = imageAdapter.getPaths();
        AfterSaleApi.applyRefund(this, model, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // Opens the detail of the refund id in the response, then finish removes this form
                // from the back stack.
                RefundDetailActivity.start(ApplyRefundActivity.this, ((ApplyRefundResultDto) data).refundId);
                finish();
            }
        });
    }
}

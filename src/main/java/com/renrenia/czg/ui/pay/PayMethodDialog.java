/*
 * Builds a non-cancelable Material dialog that lists Alipay and WeChat as radio rows and reports
 * the user's choice through PaySelectListener. buildPayMethods preselects the first row and seeds
 * selectedPayWay, and item clicks move the single check and update that field. The confirm and
 * cancel buttons both pass the current selection, with confirm set to true or false. The dialog is
 * returned built but not shown, and nothing here dismisses it; the listener receives the dialog so
 * the caller can do both.
 */
package com.renrenia.czg.ui.pay;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.pay.enums.PayWay;
import com.renrenia.czg.ui.pay.model.PayMethodModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式选择器
 */
public class PayMethodDialog {
    private MaterialDialog dialog;
    /**
     * Becomes ALiPay once buildPayMethods runs, so confirming without touching the list still
     * yields a selection.
     */
    private PayWay selectedPayWay;

    private PayMethodDialog() {
    }

    public static PayMethodDialog create() {
        return new PayMethodDialog();
    }

    public MaterialDialog show(Context context, final PaySelectListener listener) {
        // cancelable(false) and canceledOnTouchOutside(false) stop the back key and outside taps
        // from closing it, leaving the two buttons as the exits offered here.
        dialog = new MaterialDialog.Builder(context)
                .title("选择支付方式")
                .customView(R.layout.kiso_pay_select_view, true)
                .cancelable(false)
                .canceledOnTouchOutside(false).build();

        View contentView = dialog.getCustomView();
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        View btn_ok = contentView.findViewById(R.id.btn_confirm);
        View btn_cancel = contentView.findViewById(R.id.btn_cancel);

        final PayMethodAdapter adapter = new PayMethodAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // Must run before any click, because it also resets selectedPayWay to the first row.
        adapter.setNewData(buildPayMethods());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                PayMethodModel methodModel = adapter.getData().get(position);
                listener.onClick(dialog, methodModel.payMethodCode, false);
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PayMethodAdapter payAdapter = (PayMethodAdapter) adapter;
                PayMethodModel methodModel = payAdapter.getData().get(position);
                // Tapping the row that is already checked changes nothing. Otherwise every row is
                // unchecked first, so exactly one stays checked. Example: with Alipay checked,
                // tapping position 1 clears both rows, checks WeChat, sets selectedPayWay to
                // WeChatPay and redraws the list.
                if (!methodModel.check) {
                    for (PayMethodModel model : payAdapter.getData()) {
                        model.check = false;
                    }
                    payAdapter.getData().get(position).check = true;
                    selectedPayWay = payAdapter.getData().get(position).payMethodCode;
                    payAdapter.notifyDataSetChanged();
                }
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trace engine's enter and exit calls bracket the listener call. Both buttons
                // pass the same selectedPayWay, and only the confirm flag, true here, tells them
                // apart.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                listener.onClick(dialog, selectedPayWay, true);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Cancel still passes the current selection, so listeners must check the flag
                // rather than expect a null way.
                listener.onClick(dialog, selectedPayWay, false);
                NBSEventTraceEngine.onClickEventExit();
            }
        });


        return dialog;
    }

    private List<PayMethodModel> buildPayMethods() {
        List<PayMethodModel> methodModels = new ArrayList<>();
        methodModels.add(new PayMethodModel(PayWay.ALiPay, "支付宝支付", "推荐支付宝用户使用", R.mipmap.ic_pay_ali));
        methodModels.add(new PayMethodModel(PayWay.WeChatPay, "微信支付", "推荐微信用户使用", R.mipmap.ic_pay_wechat));
        // The first entry is checked by default and becomes the initial selection.
        methodModels.get(0).check = true;
        selectedPayWay = methodModels.get(0).payMethodCode;
        return methodModels;
    }


    /**
     * Binds each PayMethodModel to item_pay_method_item. convert delegates to bindItem, which sets
     * the icon, title, subtitle and radio state from the model's check flag.
     */
    private static class PayMethodAdapter extends BaseQuickAdapter<PayMethodModel, BaseViewHolder> {
        public PayMethodAdapter() {
            super(R.layout.item_pay_method_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayMethodModel item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, PayMethodModel item) {
            helper.setImageResource(R.id.img_header, item.resId);
            helper.setText(R.id.tv_title, item.payMethodTitle);
            helper.setText(R.id.tv_title_sub, item.payMethodSubTitle);
            helper.setChecked(R.id.radioButton, item.check);
        }
    }

    public interface PaySelectListener {
        /**
         * confirm is true only when the OK button was pressed.
         */
        void onClick(MaterialDialog dialog, PayWay payWay, boolean confirm);
    }
}

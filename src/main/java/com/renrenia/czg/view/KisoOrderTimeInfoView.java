/*
 * Order timeline block with five label-and-value rows: order number and the creation, payment,
 * shipping and completion times. initView keeps each row's container group and value text view.
 * setInfo fills each value and shows the container only when the value is non-empty, hiding it
 * otherwise. No other state is kept, so every call fully decides which rows show.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrenia.czg.R;

public class KisoOrderTimeInfoView extends LinearLayout {

    private Context context;
    private View rootView;

    /**
     * The groups are whole rows, label included, each paired by name with a value view below;
     * hiding the group hides the label with its value.
     */
    private ViewGroup layout_order_number,
            layout_order_create_time,
            layout_order_pay_time,
            layout_order_send_time,
            layout_order_finish_time;

    private TextView tv_order_number,
            tv_order_create_time,
            tv_order_pay_time,
            tv_order_send_time,
            tv_order_finish_time;

    public KisoOrderTimeInfoView(Context context) {
        super(context);
        initView(context);
    }

    public KisoOrderTimeInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KisoOrderTimeInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every row starts in whatever visibility the layout gives it until setInfo is first called.
     */
    private void initView(Context context) {
        this.context = context;
        rootView = inflate(this.context, R.layout.kiso_order_time_info_view, this);

        layout_order_number = (ViewGroup) rootView.findViewById(R.id.layout_order_number);
        layout_order_create_time = (ViewGroup) rootView.findViewById(R.id.layout_order_create_time);
        layout_order_pay_time = (ViewGroup) rootView.findViewById(R.id.layout_order_pay_time);
        layout_order_send_time = (ViewGroup) rootView.findViewById(R.id.layout_order_send_time);
        layout_order_finish_time = (ViewGroup) rootView.findViewById(R.id.layout_order_finish_time);

        tv_order_number = (TextView) rootView.findViewById(R.id.tv_order_number);
        tv_order_create_time = (TextView) rootView.findViewById(R.id.tv_order_create_time);
        tv_order_pay_time = (TextView) rootView.findViewById(R.id.tv_order_pay_time);
        tv_order_send_time = (TextView) rootView.findViewById(R.id.tv_order_send_time);
        tv_order_finish_time = (TextView) rootView.findViewById(R.id.tv_order_finish_time);
    }

    /**
     * An empty string hides the whole row; a non-empty value shows it again.
     */
    public void setInfo(String order_number,
                        String create_time,
                        String pay_time,
                        String send_time,
                        String finish_time) {
        // null counts as empty too. A hidden row keeps its previous text, which a later non-empty
        // value replaces before the row is shown again.
        if (!TextUtils.isEmpty(order_number)) {
            tv_order_number.setText(order_number);
            layout_order_number.setVisibility(VISIBLE);
        } else {
            layout_order_number.setVisibility(GONE);
        }

        // For example, an order that is paid but not shipped, passed as (number, created, paid,
        // null, null), shows three rows and hides shipping and completion.
        if (!TextUtils.isEmpty(create_time)) {
            tv_order_create_time.setText(create_time);
            layout_order_create_time.setVisibility(VISIBLE);
        } else {
            layout_order_create_time.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(pay_time)) {
            tv_order_pay_time.setText(pay_time);
            layout_order_pay_time.setVisibility(VISIBLE);
        } else {
            layout_order_pay_time.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(send_time)) {
            tv_order_send_time.setText(send_time);
            layout_order_send_time.setVisibility(VISIBLE);
        } else {
            layout_order_send_time.setVisibility(GONE);
        }

        // The completion row is decided like the others and does not depend on the earlier rows
        // being visible.
        if (!TextUtils.isEmpty(finish_time)) {
            tv_order_finish_time.setText(finish_time);
            layout_order_finish_time.setVisibility(VISIBLE);
        } else {
            layout_order_finish_time.setVisibility(GONE);
        }
    }
}

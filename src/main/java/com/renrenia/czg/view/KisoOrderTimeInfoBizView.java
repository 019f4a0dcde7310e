/*
 * Order information block with six label-and-value rows: order type, payment method, order number,
 * creation time, payment time and shipping time. initView keeps, for each row, its container group
 * and its value text view. setInfo then fills each value and shows or hides each container. No
 * other state is kept, so each setInfo call fully decides which rows appear.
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

public class KisoOrderTimeInfoBizView extends LinearLayout {

    private Context context;
    private View rootView;

    /**
     * Each group here is a whole row, label included, and is paired by name with the value view
     * below. Hiding the group hides the label too, so no label stands alone without a value.
     */
    private ViewGroup layout_order_type,
            layout_order_pay_way,
            layout_order_number,
            layout_order_create_time,
            layout_order_pay_time,
            layout_order_send_time;

    private TextView tv_order_type,
            tv_order_pay_way,
            tv_order_number,
            tv_order_create_time,
            tv_order_pay_time,
            tv_order_send_time;

    public KisoOrderTimeInfoBizView(Context context) {
        super(context);
        initView(context);
    }

    public KisoOrderTimeInfoBizView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KisoOrderTimeInfoBizView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * This view differs from the plain time-info view by inflating its own layout with the extra
     * type and payment rows.
     */
    private void initView(Context context) {
        this.context = context;
        rootView = inflate(this.context, R.layout.kiso_order_time_info_view_biz, this);

        layout_order_type = (ViewGroup) rootView.findViewById(R.id.layout_order_type);
        layout_order_pay_way = (ViewGroup) rootView.findViewById(R.id.layout_order_pay_way);
        layout_order_number = (ViewGroup) rootView.findViewById(R.id.layout_order_number);
        layout_order_create_time = (ViewGroup) rootView.findViewById(R.id.layout_order_create_time);
        layout_order_pay_time = (ViewGroup) rootView.findViewById(R.id.layout_order_pay_time);
        layout_order_send_time = (ViewGroup) rootView.findViewById(R.id.layout_order_send_time);

        tv_order_type = (TextView) rootView.findViewById(R.id.tv_order_type);
        tv_order_pay_way = (TextView) rootView.findViewById(R.id.tv_order_pay_way);
        tv_order_number = (TextView) rootView.findViewById(R.id.tv_order_number);
        tv_order_create_time = (TextView) rootView.findViewById(R.id.tv_order_create_time);
        tv_order_pay_time = (TextView) rootView.findViewById(R.id.tv_order_pay_time);
        tv_order_send_time = (TextView) rootView.findViewById(R.id.tv_order_send_time);
    }

    /**
     * An empty value hides the whole row, both label and value; a non-empty value shows it again.
     */
    public void setInfo(String order_type,
                        String order_pay_way,
                        String order_number,
                        String create_time,
                        String pay_time,
                        String send_time) {
        // null and "" both count as empty. A hidden row keeps its old text in the TextView, and a
        // later non-empty value overwrites it before showing the row.
        if (!TextUtils.isEmpty(order_type)) {
            tv_order_type.setText(order_type);
            layout_order_type.setVisibility(VISIBLE);
        } else {
            layout_order_type.setVisibility(GONE);
        }

        // For example, setInfo("A", null, "123", "", "t1", null) shows the type, number and
        // pay-time rows and hides the payment-method, creation and shipping rows.
        if (!TextUtils.isEmpty(order_pay_way)) {
            tv_order_pay_way.setText(order_pay_way);
            layout_order_pay_way.setVisibility(VISIBLE);
        } else {
            layout_order_pay_way.setVisibility(GONE);
        }

        // The order number is shown as given, with no trimming, so a value made only of spaces
        // still shows its row.
        if (!TextUtils.isEmpty(order_number)) {
            tv_order_number.setText(order_number);
            layout_order_number.setVisibility(VISIBLE);
        } else {
            layout_order_number.setVisibility(GONE);
        }

        // Each row is decided on its own; hiding one row never affects another, so any subset of
        // the six rows can appear.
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

        // Shipping time is handled like the rows above: an empty value hides both the label and
        // the value.
        if (!TextUtils.isEmpty(send_time)) {
            tv_order_send_time.setText(send_time);
            layout_order_send_time.setVisibility(VISIBLE);
        } else {
            layout_order_send_time.setVisibility(GONE);
        }
    }
}

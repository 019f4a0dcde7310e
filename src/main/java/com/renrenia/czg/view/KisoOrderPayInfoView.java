/*
 * Shows the delivery fee and the amount paid for an order; initView finds the two text views and
 * setInfo writes both.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrenia.czg.R;

public class KisoOrderPayInfoView extends LinearLayout {

    private Context context;
    private View rootView;

    private TextView tv_send_price, tv_pay_price;


    public KisoOrderPayInfoView(Context context) {
        super(context);
        initView(context);
    }

    public KisoOrderPayInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KisoOrderPayInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        rootView = inflate(this.context, R.layout.kiso_order_pay_info_view, this);

        tv_send_price = (TextView) rootView.findViewById(R.id.tv_send_price);
        tv_pay_price = (TextView) rootView.findViewById(R.id.tv_pay_price);
    }

    /**
     * Both values are shown as given, so the caller supplies any currency sign or decimal format,
     * unlike the footer view, which formats numbers itself.
     */
    public void setInfo(String sendPrice, String payPrice) {
        tv_send_price.setText(sendPrice);
        tv_pay_price.setText(payPrice);
    }
}

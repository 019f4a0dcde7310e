/*
 * Order summary footer showing a count label, an item count, a delivery fee and a total price.
 * initView finds the four text views; setCountLabel and setValue write into them on demand and
 * keep no other state.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrenia.czg.R;
import com.renrenia.kisoframe.util.MoneyUtils;

public class KisoOrderFooterView extends LinearLayout {

    private Context context;
    private View rootView;

    private TextView tv_count_label, tv_total_num, tv_send_price, tv_total_price;

    public KisoOrderFooterView(Context context) {
        super(context);
        initView(context);
    }

    public KisoOrderFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KisoOrderFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        rootView = inflate(this.context, R.layout.kiso_order_footer_view, this);

        tv_count_label = (TextView) rootView.findViewById(R.id.tv_count_label);
        tv_total_num = (TextView) rootView.findViewById(R.id.tv_total_num);
        tv_send_price = (TextView) rootView.findViewById(R.id.tv_send_price);
        tv_total_price = (TextView) rootView.findViewById(R.id.tv_total_price);
    }

    /**
     * Replaces the label before the item count, letting each screen word the count line its own
     * way.
     */
    public void setCountLabel(String countLabel) {
        tv_count_label.setText(countLabel);
    }

    /**
     * The count gets the piece-unit suffix, and each price gets the yuan sign before
     * MoneyUtils.formatTwoDecimals' output. For example, num 3 shows "3件", and the prices show "￥"
     * followed by the formatted values.
     */
    public void setValue(int num, double sendPrice, double totalPrice) {
        tv_total_num.setText(num + "件");
        tv_send_price.setText("￥" + MoneyUtils.formatTwoDecimals(sendPrice));
        tv_total_price.setText("￥" + MoneyUtils.formatTwoDecimals(totalPrice));
    }
}

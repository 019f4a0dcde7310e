/*
 * A read-only block showing an order's invoice title and remark: initView inflates the layout and
 * finds the two text views, and setInfo writes both values straight into them.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renrenia.czg.R;

public class KisoOrderDetailBillView extends FrameLayout {

    private Context context;
    private View rootView;
    private TextView tv_bill_header, tv_remark_content;


    public KisoOrderDetailBillView(Context context) {
        super(context);
        initView(context);
    }

    public KisoOrderDetailBillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KisoOrderDetailBillView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // The layout is attached to this FrameLayout, and the returned root is this view, so the
        // lookups search the inflated children.
        rootView = inflate(this.context, R.layout.kiso_order_detail_bill_view, this);

        tv_bill_header = (TextView) rootView.findViewById(R.id.tv_bill_header);
        tv_remark_content = (TextView) rootView.findViewById(R.id.tv_remark_content);
       
    }

    /**
     * Neither value is checked for emptiness, so an empty title or remark leaves its row in place
     * with blank text.
     */
    public void setInfo(String billTitle, String remark) {
        tv_bill_header.setText(billTitle);
        tv_remark_content.setText(remark);
    }
}

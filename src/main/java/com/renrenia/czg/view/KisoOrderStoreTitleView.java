/*
 * A one-line header showing the store name for an order group; setInfo writes the name into the
 * single text view.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrenia.czg.R;

public class KisoOrderStoreTitleView extends LinearLayout {

    private Context context;
    private View rootView;

    private TextView tv_store_name;

    public KisoOrderStoreTitleView(Context context) {
        super(context);
        initView(context);
    }

    public KisoOrderStoreTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KisoOrderStoreTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        rootView = inflate(this.context, R.layout.kiso_order_store_title_view, this);

        tv_store_name = (TextView) rootView.findViewById(R.id.tv_store_name);
    }

    /**
     * The name is shown as given; null or empty leaves the row visible but blank.
     */
    public void setInfo(String storeName) {
        tv_store_name.setText(storeName);
    }
}

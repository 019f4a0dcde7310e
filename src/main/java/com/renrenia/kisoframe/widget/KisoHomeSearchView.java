/*
 * Inflates a fixed search bar layout into this LinearLayout when it is built, and adds no
 * behaviour of its own.
 */
package com.renrenia.kisoframe.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.renrenia.kisoframe.R;

/**
 * 首页搜索view
 */

public class KisoHomeSearchView extends LinearLayout {

    /**
     * Only initView reads this field.
     */
    private Context context;

    public KisoHomeSearchView(Context context) {
        super(context);
        initView(context);
    }

    public KisoHomeSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KisoHomeSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Passing this as the parent attaches the inflated views as children of this layout.
        inflate(this.context, R.layout.kiso_home_search_view, this);
    }
}

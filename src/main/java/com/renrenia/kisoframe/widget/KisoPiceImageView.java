/*
 * Stacks an image over a text label by inflating a layout into this LinearLayout and caching its
 * two children. Callers set the picture and the text through the getters, not through this view.
 */
package com.renrenia.kisoframe.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrenia.kisoframe.R;

/**
 * 上边是图片，下边是文字的imageview
 */

public class KisoPiceImageView extends LinearLayout {

    private KisoImageView kisoImageView;
    private TextView textView;
    private View rootView;
    private Context context;

    public KisoPiceImageView(Context context) {
        super(context);
        initView(context);
    }

    public KisoPiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KisoPiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化view
     *
     * @param context
     */
    private void initView(Context context) {
        this.context = context;
        rootView = inflate(this.context, R.layout.kiso_price_image_view, this);
        // The cast needs the layout element with this id to be a KisoImageView; any other view
        // type throws ClassCastException here.
        kisoImageView = (KisoImageView) rootView.findViewById(R.id.kisoImageView);
        textView = (TextView) rootView.findViewById(R.id.tv_text);
    }

    /**
     * Returns the child cached by initView, so changes made through it show up directly in this
     * view.
     */
    public KisoImageView getKisoImageView() {
        return kisoImageView;
    }

    public TextView getTextView() {
        return textView;
    }
}

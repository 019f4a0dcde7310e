/*
 * Shows one of two children: a text view named cardView or a plain view named view.
 * setKisoVisibility makes exactly one of them visible at a time.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrenia.czg.R;

public class KisoPaddingView extends LinearLayout {

    private View rootView;

    private TextView cardView;
    private View view;

    public KisoPaddingView(Context context) {
        super(context);
        initView(context);
    }

    public KisoPaddingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KisoPaddingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * This method is public and inflates again each time it runs, so calling it after construction
     * adds a second copy of the layout and points both fields at the new lookups.
     */
    public void initView(Context context) {
        rootView = inflate(context, R.layout.kiso_padding_view, this);
        cardView = (TextView) rootView.findViewById(R.id.cardView);
        view = rootView.findViewById(R.id.view);
    }

    /**
     * The two children are always set to opposite visibility, so exactly one is shown.
     */
    public void setKisoVisibility(boolean showCard) {
        cardView.setVisibility(showCard ? VISIBLE : GONE);
        view.setVisibility(showCard ? GONE : VISIBLE);
    }
}

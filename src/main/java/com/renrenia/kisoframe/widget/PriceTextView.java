/*
 * A text view whose setPriceText prefixes ¥. The price string is shown as given, and null becomes
 * ¥null through string concatenation.
 */
package com.renrenia.kisoframe.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 价格文本，前面加 ¥
 */
public class PriceTextView extends AppCompatTextView {

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPriceText(String price) {
        setText("¥" + price);
    }
}

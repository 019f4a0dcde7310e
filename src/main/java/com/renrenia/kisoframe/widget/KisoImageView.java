/*
 * ImageView subclass that adds no behaviour; each constructor only forwards to ImageView, and
 * KisoPiceImageView casts its image child to this type.
 */
package com.renrenia.kisoframe.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 自定义的imageview
 */

public class KisoImageView extends ImageView {

    public KisoImageView(Context context) {
        super(context);
    }

    public KisoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KisoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * A ViewPager subclass that only adds the XML inflation constructor and has no behavior of its
 * own.
 */
package com.renrenia.kisoframe.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class KisoViewPager extends ViewPager {

    public KisoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

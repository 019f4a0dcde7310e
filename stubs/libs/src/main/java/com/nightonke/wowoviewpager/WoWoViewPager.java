// Stand-in for WoWoViewPager 2.0.x's WoWoViewPager: the pager the WoWo screens swipe (no animations of its own).
package com.nightonke.wowoviewpager;

import android.content.Context;
import android.util.AttributeSet;

public class WoWoViewPager extends BaseViewPager {

    public WoWoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

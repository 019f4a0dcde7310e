/*
 * Extends the support NestedScrollView so that every scroll change, after the framework has
 * handled it, is passed to each listener in the scrollListeners list, with this view as the
 * source.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

public class NestedScrollView extends android.support.v4.widget.NestedScrollView {

    protected List<android.support.v4.widget.NestedScrollView.OnScrollChangeListener> scrollListeners;

    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // A null list means no listener is told; listeners are called in list order.
        if(this.scrollListeners != null) {
            int size = scrollListeners.size();
            for(int i = 0;i<size;i++) {
                scrollListeners.get(i).onScrollChange(this,l,t,oldl,oldt);
            }
        }
    }
}

/*
 * Slides a top child upward out of view during forward scrolls, using a ViewSlider in top mode.
 * The controller is created on the first layoutDependsOn call. Its show target is the child's Y at
 * the first nested pre-scroll, so show() returns the child to where it sat when scrolling began.
 */
package com.renrenia.kisoframe.base.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class KisoToolbarBehavior extends AbsBaseBehavior {


    public KisoToolbarBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Creates the controller on the first call only. Later calls just return the default
        // dependency result.
        if (needsInit) {
            controller = ViewSlider.create(child);
            needsInit = false;
        }
        return super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    protected void onViewScrolled(View child) {
        if (initPending) {
            initPending = false;
            // Records the child's current Y as the place show() slides back to.
            controller.setOffset(child.getY());
            controller.setMode(ViewSlider.MODE_TOP);
        }
    }

}

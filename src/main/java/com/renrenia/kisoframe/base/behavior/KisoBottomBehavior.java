/*
 * Slides a bottom-anchored child out of view during scrolling, using the base class's direction
 * logic with a ViewSlider in bottom mode. The controller is built the first time the AppBarLayout
 * dependency changes, after the child has a laid-out position.
 */
package com.renrenia.kisoframe.base.behavior;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class KisoBottomBehavior extends AbsBaseBehavior {
    public KisoBottomBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onViewScrolled(View child) {
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {

        // Runs only once. child.getY() is read here so that the offset reflects the laid-out
        // position, before any sliding has moved the view.
        if (needsInit) {
            needsInit = false;
            controller = ViewSlider.create(child);
            controller.setOffset(child.getY());
            controller.setMode(ViewSlider.MODE_BOTTOM);
        }

        return super.onDependentViewChanged(parent, child, dependency);

    }
}

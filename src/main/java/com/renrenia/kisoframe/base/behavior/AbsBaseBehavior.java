/*
 * Base for CoordinatorLayout behaviors that hide or show a child as the user scrolls vertically.
 * Before the scrolling view consumes each step, it calls the subclass hook and then asks a
 * ScrollController to hide the child on a positive dy or show it on a negative dy. Subclasses must
 * assign controller before the first nested pre-scroll.
 */
package com.renrenia.kisoframe.base.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class AbsBaseBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * Assigned by subclasses. onNestedPreScroll uses it without a null check, so it must exist
     * before the first scroll step.
     */
    protected ScrollController controller;
    /**
     * One-time setup flags that subclasses clear. initPending covers work done on the first scroll
     * step, and needsInit covers creating the controller.
     */
    protected boolean initPending = true;
    protected boolean needsInit = true;

    protected final int touchSlop;

    public AbsBaseBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scaled touch slop in pixels for this context, kept for subclasses.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild,
                                       View target, int nestedScrollAxes) {
        // Only vertical scrolls are accepted. Returning false for the others means no pre-scroll
        // callbacks follow for them.
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout,
                                  View child, View target, int dx, int dy, int[] consumed) {
        // The hook runs on every step, before the size threshold below is checked.
        onViewScrolled(child);
        // Steps of 2 px or less are ignored. For example, dy = 3 hides a showing child, while dy =
        // -2 does nothing. Checking the state first keeps repeated steps in one direction from
        // starting the same animation again.
        if (Math.abs(dy) > 2) {
            if (dy < 0) {
                if (controller.getState() == ScrollController.STATE_HIDING) {
                    controller.show();
                }
            } else if (dy > 0) {
                if (controller.getState() == ScrollController.STATE_SHOWING) {
                    controller.hide();
                }
            }
        }
    }

    protected abstract void onViewScrolled(View child);
}

/*
 * Hides a bottom child by animating it below the parent's bottom edge when a vertical nested
 * scroll reports dy >= 0, and brings it back when dy < 0. It also shifts the child down as the
 * AppBarLayout's top moves up. hiddenOffset is measured at the start of a scroll while the child
 * is visible. The animating flag, set by the listeners, stops a new animation from starting while
 * one runs. Visibility acts as the state: GONE after a finished hide, VISIBLE from the start of a
 * show.
 */
package com.renrenia.kisoframe.base.behavior;

import android.animation.Animator;
import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public class KisoTabBottomBehavior extends CoordinatorLayout.Behavior<View> {
    private static final Interpolator INTERPOLATOR = new android.support.v4.view.animation.FastOutSlowInInterpolator();

    /**
     * True from the start of a hide or show until it ends. While set, onNestedPreScroll starts
     * nothing.
     */
    private boolean animating;
    /**
     * Distance from the child's top to the parent's bottom, with 0 meaning not yet measured. For
     * example, a parent height of 1920 and a child Y of 1776 give 144.
     */
    private float hiddenOffset;

    /**
     * Length in milliseconds of both the hide and the show animation.
     */
    private long duration = 300;

    public KisoTabBottomBehavior() {
    }

    public KisoTabBottomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild,
                                       View target, int nestedScrollAxes) {
        // Measured only while the child is visible and the offset is still 0, so later scrolls
        // keep the first value.
        if (child.getVisibility() == View.VISIBLE && hiddenOffset == 0) {
            hiddenOffset = coordinatorLayout.getHeight() - child.getY();
        }
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout,
                                  View child, View target, int dx, int dy, int[] consumed) {
        // A dy of 0 also counts toward hiding. The visibility checks make each branch a no-op when
        // the child is already in the target state.
        if (dy >= 0 && !this.animating && child.getVisibility() == View.VISIBLE) {
            this.hide(child);
        } else if (dy < 0 && !this.animating && child.getVisibility() == View.GONE) {
            this.show(child);
        }
    }

    //depends on AppBarLayout
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    //linking with appbarlayout
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Moves the child down by as much as the app bar's top has moved up. For example, a top of
        // -56 gives a translation of 56. Returning true tells CoordinatorLayout the child changed.
        child.setTranslationY(Math.abs(dependency.getTop()));
        return true;
    }

    //hiding child by moving it down
    private void hide(final View view) {
        // Slides the child down by hiddenOffset over the configured duration.
        ViewPropertyAnimator animator =
                view.animate().translationY(hiddenOffset).setInterpolator(INTERPOLATOR).setDuration(duration);

        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Set to GONE only after the slide finishes, so the next negative dy selects show.
                view.setVisibility(View.GONE);
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // A cancelled hide starts a show, which moves the view back to translation 0 and
                // makes it visible.
                KisoTabBottomBehavior.this.show(view);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        animator.start();
    }

    private void show(final View view) {
        ViewPropertyAnimator animator =
                view.animate().translationY(0.0F).setInterpolator(INTERPOLATOR).setDuration(duration);

        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Made visible at the start so the slide-in can be seen. This also lets the next
                // positive dy qualify for a hide once animating clears.
                view.setVisibility(View.VISIBLE);
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // A cancelled show starts a hide, which slides the view back down.
                KisoTabBottomBehavior.this.hide(view);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        animator.start();
    }
}

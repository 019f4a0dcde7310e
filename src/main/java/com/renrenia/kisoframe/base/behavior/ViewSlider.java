/*
 * Animates a view's Y position in or out for the scroll behaviors, in a direction chosen by mode.
 * Top mode slides the view above Y 0 and back to a stored offset. Bottom mode slides it down by
 * its height plus vertical margins and back to the Y it had at construction. Each show or hide
 * starts a 300 ms ValueAnimator and sets state immediately, so getState reports the target, not
 * the current position.
 */
package com.renrenia.kisoframe.base.behavior;

import android.animation.ValueAnimator;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

public class ViewSlider implements ScrollController {

    public View view;


    /**
     * Modes are only compared by equality in show and hide. A mode matching neither makes both
     * calls do nothing.
     */
    public static int MODE_TOP = 233;
    public static int MODE_BOTTOM = 2333;

    /**
     * Starts as SHOWING, so the first qualifying positive dy triggers a hide.
     */
    public int state = STATE_SHOWING;
    public int mode = MODE_TOP;

    /**
     * Target Y for show() in top mode.
     */
    public float offset;

    /**
     * The view's Y at construction, used as the show target in bottom mode.
     */
    private float originalY = 0;

    //vertical space
    private float verticalMargin;

    private ViewSlider(View view) {
        this.view = view;
        originalY = this.view.getY();
        // The cast requires the view's layout params to be CoordinatorLayout.LayoutParams. Top and
        // bottom margins are summed, so margins of 8 and 8 give 16.
        verticalMargin = ((CoordinatorLayout.LayoutParams) this.view.getLayoutParams()).topMargin
                + ((CoordinatorLayout.LayoutParams) this.view.getLayoutParams()).bottomMargin;
    }

    public static ViewSlider create(View view) {
        return new ViewSlider(view);
    }

    @Override
    public void show() {
        if (mode == ViewSlider.MODE_TOP) {
            moveToTop();
        } else if (mode == ViewSlider.MODE_BOTTOM) {
            restoreOriginal();
        }
    }


    @Override
    public void hide() {
        if (mode == ViewSlider.MODE_TOP) {
            slideUp();
        } else if (mode == ViewSlider.MODE_BOTTOM) {
            slideDown();
        }
    }

    @Override
    public void setOffset(float offset) {
        this.offset = offset;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }


    private void slideUp() {
        // Animates from the current Y, so a reversal mid-slide does not jump. The end value of
        // minus the height puts the bottom edge at Y 0; for example, a height of 56 ends at -56.
        ValueAnimator animator = ValueAnimator.ofFloat(view.getY(), -view.getHeight());

        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ViewSlider.this.view.setY((Float) valueAnimator.getAnimatedValue());
            }
        });

        animator.start();



        // Set as soon as the animation starts, not when it ends.
        state = STATE_HIDING;
    }

    private void moveToTop() {
        // Top-mode show returns the view to the offset recorded by setOffset.
        ValueAnimator animator = ValueAnimator.ofFloat(view.getY(), offset);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ViewSlider.this.view.setY((Float) valueAnimator.getAnimatedValue());
            }
        });

        animator.start();

        state = STATE_SHOWING;
    }

    private void restoreOriginal() {
        ValueAnimator animator = ValueAnimator.ofFloat(view.getY(), originalY);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ViewSlider.this.view.setY((Float) valueAnimator.getAnimatedValue());
            }
        });

        animator.start();

        state = STATE_SHOWING;
    }


    private void slideDown() {
        // For example, an originalY of 1800, a height of 96 and 16 of margins give an end Y of
        // 1912.
        ValueAnimator animator = ValueAnimator.ofFloat(view.getY(), originalY + view.getHeight() + verticalMargin);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ViewSlider.this.view.setY((Float) valueAnimator.getAnimatedValue());
            }
        });

        animator.start();

        state = STATE_HIDING;
    }
}

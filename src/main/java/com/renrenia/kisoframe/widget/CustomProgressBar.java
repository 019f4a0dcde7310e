/*
 * A bar view that draws a rounded track across its full size and a rounded fill whose width
 * follows progress over maxProgress, animated by setCurProgress.
 */
package com.renrenia.kisoframe.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆角进度条，进度变化带动画
 */
public class CustomProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int maxProgress = 100;
    /**
     * A float, so animated in-between values draw smoothly. It can exceed maxProgress, and onDraw
     * clamps it.
     */
    private float progress;
    private int progressColor = Color.RED;
    private static final int TRACK_COLOR = 0xFFEEEEEE;

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    /**
     * @param duration 动画时长(ms)
     */
    public void setCurProgress(int target, long duration) {
        // Always animates from 0, not from the current progress, to target over duration ms,
        // redrawing on each frame.
        ValueAnimator animator = ValueAnimator.ofFloat(0, target);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Using half the height as the corner radius makes the ends fully round.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(TRACK_COLOR);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The fill width scales with the clamped progress: width 200, progress 50 and max 100 give
        // right = 100, and progress 150 still gives 200.
        rect.right = getWidth() * Math.min(progress, maxProgress) / maxProgress;
        paint.setColor(progressColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}

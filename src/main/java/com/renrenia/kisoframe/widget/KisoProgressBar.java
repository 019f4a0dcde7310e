/*
 * Draws an indeterminate progress ring: an arc that grows, shrinks and spins, made by clearing a
 * centre circle out of a pie wedge. The layout's own background is forced transparent, and
 * setBackgroundColor instead sets the arc colour, remembering it while enabled so setEnabled can
 * bring it back after the grey. onDraw moves the animation forward one step and calls invalidate,
 * so frames keep coming while the view is drawn.
 */
package com.renrenia.kisoframe.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.renrenia.kisoframe.util.DensityUtil;

public class KisoProgressBar extends RelativeLayout {
    private int currentColor = Color.parseColor("#1E88E5");
    private int previousColor;
    private final int disabledColor = Color.parseColor("#E2E2E2");
    /**
     * Animation state in degrees: sweepAngle is the arc length, startAngle its start, baseAngle
     * the start of the current cycle, rotation the spin of the whole canvas.
     */
    int sweepAngle = 1;
    int startAngle = 0;
    float rotation = 0;
    int baseAngle = 0;

    /**
     * setAttributes reads attrs directly, so this constructor needs non-null attributes, as given
     * by XML inflation.
     */
    public KisoProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttributes(attrs);
    }

    /**
     * Re-enabling restores the colour last set while enabled.
     */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        if (enabled) {
            setBackgroundColor(previousColor);
        } else {
            setBackgroundColor(disabledColor);
        }
    }

    protected void setAttributes(AttributeSet attrs) {
        setMinimumHeight(DensityUtil.dpToPx(32f));
        setMinimumWidth(DensityUtil.dpToPx(32f));
        // android:background is tried first as a resource reference, then as a raw integer, and
        // falls back to the default blue. These calls go to this class's override, so they set the
        // arc colour.
        int color = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "background", -1);
        if (color != -1) {
            setBackgroundColor(getResources().getColor(color));
        } else {
            color = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "background", -1);
            if (color != -1) {
                setBackgroundColor(color);
            } else {
                setBackgroundColor(Color.parseColor("#1E88E5"));
            }
        }

        // This later call replaces the 32 dp minimum height with 3 dp; the 32 dp minimum width
        // stays.
        setMinimumHeight(DensityUtil.dpToPx(3f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawProgress(canvas);
        // Invalidating from onDraw queues the next frame, which drives the animation.
        invalidate();
    }

    private void drawProgress(Canvas canvas) {
        // Each frame the arc grows by 6 degrees, from 1 to 295 after 49 frames. The block below
        // then cuts it back to 289 and from then on moves its start forward by 6 while it shrinks.
        // After 49 such moves the start is base plus 294 and the sweep is 1, so the reset starts a
        // new cycle 294 degrees further on.
        if (startAngle == baseAngle) {
            sweepAngle += 6;
        }

        if (sweepAngle >= 290 || startAngle > baseAngle) {
            startAngle += 6;
            sweepAngle -= 6;
        }

        if (startAngle > (baseAngle + 290)) {
            baseAngle = startAngle;
            startAngle = baseAngle;
            sweepAngle = 1;
        }

        // The whole canvas turns a further 4 degrees about the view's centre each frame, on top of
        // the arc's own motion.
        rotation += 4;
        canvas.rotate(rotation, this.getWidth() / 2, this.getHeight() / 2);

        // A new bitmap the size of the canvas is made each frame. The arc is drawn as a filled
        // wedge, then a circle of radius half the width minus 4 dp is cleared, which leaves a ring
        // segment 4 dp thick.
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas tempBitmapCanvas = new Canvas(bitmap);
        Paint progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(currentColor);

        tempBitmapCanvas.drawArc(new RectF(0, 0, this.getWidth(), this.getHeight()), startAngle, sweepAngle, true, progressPaint);
        Paint clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setColor(getResources().getColor(android.R.color.transparent));
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        tempBitmapCanvas.drawCircle((this.getWidth() / 2), (this.getHeight() / 2), (this.getWidth() / 2) - DensityUtil.dpToPx(4f), clearPaint);

        Paint mainPaint = new Paint();
        canvas.drawBitmap(bitmap, 0, 0, mainPaint);
    }

    public void setBackgroundColor(int color) {
        // Setting a transparent background here also gives the layout a background drawable, which
        // a ViewGroup needs before onDraw is called at all.
        super.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // The arc colour is kept only while enabled, so the grey set while disabled is never
        // saved as the colour to restore.
        if (isEnabled()) {
            this.previousColor = color;
        }

        // The arc colour is always updated, so while disabled the grey is what gets drawn.
        this.currentColor = color;
    }
}

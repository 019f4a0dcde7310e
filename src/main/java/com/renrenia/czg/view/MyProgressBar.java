/*
 * Draws a rounded horizontal progress bar in four layers: an outer stroke in fillColor, a thinner
 * white inner stroke, a barColor segment whose length follows progress, and a percentage label
 * placed inside the fill or near the middle. setView stores progress and the left inset and
 * creates the paints, so onDraw relies on it having been called first.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.renrenia.kisoframe.util.DensityUtil;

public class MyProgressBar extends View {

    public static String TAG = MyProgressBar.class.getName();

    int barColor = Color.parseColor("#FF530D"), fillColor = barColor;
    int progress;//进度
    //距离左边的距离
    int leftOffset;
    Paint paint;
    TextPaint textPaint;
    Context context;

    public MyProgressBar(Context context) {
        super(context);
        this.context = context;
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setView(int progress, int leftOffset){
        this.progress = progress;
        this.barColor = barColor;
        this.fillColor = fillColor;
        this.leftOffset = leftOffset;

        paint = new Paint();
        textPaint = new TextPaint();

        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec sizes as they are, so wrap_content fills the available space just like
        // match_parent.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // width is the right end of the bar in canvas coordinates, not its length: a canvas width
        // of 400 and a leftOffset of 20 give 380.
        int width = canvas.getWidth() - leftOffset;
        int height = canvas.getHeight();

        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        paint.setStrokeWidth(height);
        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.STROKE);
        //边框背景
        canvas.drawLine(leftOffset, height / 2, width, height / 2, paint);

        //设置画笔颜色，用于填充背景
        paint.setColor(Color.WHITE);
        //画笔越粗内圈越小
        int strokeWindth = DensityUtil.dpToPx(5);
        //设置画笔粗细
        paint.setStrokeWidth(height - strokeWindth * 2);
        //设置填充的枕头背景
        canvas.drawLine(leftOffset + strokeWindth, (strokeWindth / 2 + height) / 2, width - strokeWindth, (strokeWindth / 2 + height) / 2, paint);

        if(progress >= 0){

            //重新设置为填充模式
            paint.setStyle(Paint.Style.FILL);

            // Round caps extend each end by half the stroke width, which here is the full height.
            paint.setStrokeWidth(height);

            paint.setColor(barColor);

            //进度
            int curPosition = progress == 0 ? leftOffset : leftOffset + (int)(width / 100f * progress);

            //画前景
            canvas.drawLine(leftOffset, height / 2, curPosition, height / 2, paint);

            String toDrawText = "已抢购"+progress+"%";

            textPaint.setTextSize(height - dpToPx( 2));

            int measureTextWidth = (int) textPaint.measureText(toDrawText);

            // The label goes inside the filled part in white only when that part is wider than the
            // text. Otherwise it is drawn in the same colour as barColor near the middle of the
            // bar.
            if (curPosition - leftOffset > measureTextWidth) {
                textPaint.setColor(Color.WHITE);
                canvas.drawText(toDrawText,
                        (curPosition) / 2 - leftOffset, height - dpToPx(2) * 2, textPaint);
            } else {
                textPaint.setColor(Color.parseColor("#ff530d"));
                canvas.drawText(toDrawText, (width) / 2
                                - leftOffset, height - dpToPx(2) * 2, textPaint);
            }

        }
    }

    private int dpToPx(int dp) {
        return DensityUtil.dpToPx(dp);
    }
}

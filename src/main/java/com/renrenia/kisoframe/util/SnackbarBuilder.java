/*
 * Builds short Snackbars with preset colours from R.color resources and optionally centred text,
 * then shows them. create builds the Snackbar and stores it both in a static WeakReference and in
 * the builder's own field. Each setter reads it back through getSnackbar and does nothing when
 * that returns null.
 */
package com.renrenia.kisoframe.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.renrenia.kisoframe.AppContentFrame;
import com.renrenia.kisoframe.R;

import java.lang.ref.WeakReference;

/**
 * 对Snackbar(底层文字显示)的简化封装
 */
public class SnackbarBuilder {


    /**
     * Resolved once when the class loads, so AppContentFrame's cached resources must be available
     * before first use.
     */
    private static final int textColor = AppContentFrame.getCachedResources().getColor(R.color.text_white);
    private static final int backgroundColor = AppContentFrame.getCachedResources().getColor(R.color.bg_black_middle);
    /**
     * Static, so each create overwrites it and every builder's getSnackbar returns the Snackbar of
     * the most recent create.
     */
    private static WeakReference<Snackbar> snackbarRef;
    /**
     * Holds the snackbar strongly for as long as this builder is in use, so the weak reference is not cleared before
     * show.
     */
    private Snackbar snackbar;

    private SnackbarBuilder() {
        // Only the two-argument constructor can be used, through create or make.
        throw new RuntimeException("禁止无参创建实例");
    }

    private SnackbarBuilder(WeakReference<Snackbar> snackbarRef, Snackbar snackbar) {
        SnackbarBuilder.snackbarRef = snackbarRef;
        this.snackbar = snackbar;
    }

    public Snackbar getSnackbar() {
        // The weak reference of an older builder may already be cleared, and then every call below does nothing.
        return (snackbarRef == null || snackbarRef.get() == null) ? null : snackbarRef.get();
    }

    public static SnackbarBuilder make(View v, String text) {
        return create(v, text).centerText();
    }

    public static SnackbarBuilder create(View v, String text) {
        // LENGTH_SHORT and the default colours are set here; callers may override the colours
        // through the setters before show.
        Snackbar snackbar = Snackbar.make(v, text, Snackbar.LENGTH_SHORT);
        WeakReference<Snackbar> s = new WeakReference<Snackbar>(snackbar);
        return new SnackbarBuilder(s, snackbar)
                .setBackgroundColor(backgroundColor)
                .setTextColor(textColor);
    }

    public SnackbarBuilder setBackgroundColor(int bgColor) {
        if (getSnackbar() != null) {
            getSnackbar().getView().setBackgroundColor(bgColor);
        }
        return this;
    }

    public SnackbarBuilder setTextColor(int textColor) {
        if (getSnackbar() != null) {
            // R.id.snackbar_text is the message TextView inside the Snackbar's layout.
            TextView tv = (TextView) getSnackbar().getView().findViewById(R.id.snackbar_text);
            tv.setTextColor(textColor);
        }
        return this;
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public SnackbarBuilder centerText() {
        // setTextAlignment exists only from API 17, so older devices keep the default alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && getSnackbar() != null) {
            TextView tv = (TextView) getSnackbar().getView().findViewById(R.id.snackbar_text);
            tv.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
            tv.setGravity(Gravity.CENTER);
        }

        return this;
    }

    public void show() {
        if (getSnackbar() != null) {
            getSnackbar().show();
        }
    }

}

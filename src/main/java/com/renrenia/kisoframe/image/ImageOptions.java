/*
 * Shared static display configs for image loading: a default with flat-color placeholder and error
 * drawables, two aliases of it, and an avatar variant whose drawables are ovals.
 */
package com.renrenia.kisoframe.image;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * 常用的图片显示配置
 */
public class ImageOptions {

    public static final ImageDisplayConfig DEFAULT = new ImageDisplayConfig()
            .placeholder(new ColorDrawable(0xFFEEEEEE))
            .error(new ColorDrawable(0xFFCCCCCC));

    /**
     * Same object as DEFAULT, not a copy, as is BANNER.
     */
    public static final ImageDisplayConfig defaultOptions = DEFAULT;

    public static final ImageDisplayConfig BANNER = DEFAULT;

    public static final ImageDisplayConfig AVATAR = new ImageDisplayConfig()
            .placeholder(oval(0xFFEEEEEE))
            .error(oval(0xFFCCCCCC));

    /**
     * Each call makes a new oval drawable whose paint carries the given ARGB color.
     */
    private static ShapeDrawable oval(int color) {
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(color);
        return drawable;
    }
}

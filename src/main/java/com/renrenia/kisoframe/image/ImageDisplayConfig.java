/*
 * Builder-style placeholder and error drawables for image loading. Each setter returns this for
 * chaining, and ImageLoader2 reads both fields directly from the same package.
 */
package com.renrenia.kisoframe.image;

import android.graphics.drawable.Drawable;

/**
 * 图片显示配置：加载中与加载失败时显示的图
 */
public class ImageDisplayConfig {
    Drawable placeholder;
    Drawable error;

    public ImageDisplayConfig placeholder(Drawable placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public ImageDisplayConfig error(Drawable error) {
        this.error = error;
        return this;
    }
}

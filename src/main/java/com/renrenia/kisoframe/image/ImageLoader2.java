/*
 * Singleton image loader built on Glide. init sets Glide up once with a 100 MB disk cache in
 * IMAGE_CACHE_DIR. Every url overload ends in the five-argument display, which sets the scale
 * type, applies the config's placeholder and error drawables, and rounds the corners through
 * RoundCorners when a radius is given. The two-argument display uses ImageOptions.DEFAULT as its
 * config. loadResource instead loads a resource id directly, without any config.
 */
package com.renrenia.kisoframe.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.renrenia.kisoframe.util.ModuleInitializer;

/**
 * 基于 Glide 的图片加载
 */
public class ImageLoader2 {

    /** 与 CacheManager 统计和清除的目录一致 **/
    private static final String IMAGE_CACHE_DIR = "image_catch";
    /**
     * 100 * 1024 * 1024 comes to 104,857,600 bytes.
     */
    private static final int IMAGE_CACHE_SIZE = 100 * 1024 * 1024;

    /**
     * The instance is created eagerly when the class loads.
     */
    private static final ImageLoader2 instance = new ImageLoader2();

    public static ImageLoader2 getInstance() {
        return instance;
    }

    /**
     * The isSetup check keeps repeated init calls from configuring Glide a second time.
     */
    public void init() {
        Context context = ModuleInitializer.getContext();
        if (!Glide.isSetup()) {
            Glide.setup(new GlideBuilder(context)
                    .setDiskCache(new InternalCacheDiskCacheFactory(context, IMAGE_CACHE_DIR, IMAGE_CACHE_SIZE)));
        }
    }

    public void display(ImageView view, String url) {
        display(view, url, ImageOptions.DEFAULT);
    }

    public void displayImage(ImageView view, String url) {
        display(view, url);
    }

    public void load(ImageView view, String url) {
        display(view, url);
    }

    public void loadImage(ImageView view, String url) {
        display(view, url);
    }

    public void loadUrl(ImageView view, String url) {
        display(view, url);
    }

    public void loadResource(ImageView view, int resId) {
        Glide.with(view.getContext()).load(resId).into(view);
    }

    public void display(ImageView view, String url, ImageDisplayConfig config) {
        // Keeps the view's current scale type and applies no rounding.
        display(view, url, config, view.getScaleType(), 0);
    }

    public void display(ImageView view, String url, ImageDisplayConfig config, ImageView.ScaleType scaleType) {
        display(view, url, config, scaleType, 0);
    }

    public void displayScaledImage(ImageView view, String url, ImageDisplayConfig config, ImageView.ScaleType scaleType) {
        display(view, url, config, scaleType, 0);
    }

    public void loadImageWithOptions(ImageView view, String url, ImageDisplayConfig config) {
        display(view, url, config);
    }

    public void loadImageWithOptions(ImageView view, String url, ImageDisplayConfig config, int roundCorners) {
        display(view, url, config, view.getScaleType(), roundCorners);
    }

    /**
     * @param roundCorners 圆角半径(px)，0 不做圆角
     */
    public void display(ImageView view, String url, ImageDisplayConfig config, ImageView.ScaleType scaleType, int roundCorners) {
        // The scale type is set on the view before the request, so the loaded image is shown with
        // it.
        view.setScaleType(scaleType);
        // Glide.with(view.getContext()) ties the request to that context.
        DrawableRequestBuilder<String> request = Glide.with(view.getContext()).load(url)
                .placeholder(config.placeholder)
                .error(config.error);
        // A radius of 0 or less leaves the corners square.
        if (roundCorners > 0) {
            request = request.transform(new RoundCorners(view.getContext(), roundCorners));
        }
        request.into(view);
    }

    /**
     * Rounds a bitmap's corners by painting it through a shader into a rounded rectangle. The
     * result has the size of the source bitmap.
     */
    private static class RoundCorners extends BitmapTransformation {
        private final int radius;

        RoundCorners(Context context, int radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // A pooled ARGB_8888 bitmap of the source size is reused when one is available;
            // otherwise a new one is allocated.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The shader paints the source pixels into whatever shape is drawn, and the anti-alias
            // flag smooths the curved edges.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // For example, radius 20 on a 200x100 bitmap rounds each corner with a 20 px arc.
            new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // The id includes the radius, so Glide keeps the cache entries for different radii
            // apart.
            return "RoundCorners" + radius;
        }
    }
}

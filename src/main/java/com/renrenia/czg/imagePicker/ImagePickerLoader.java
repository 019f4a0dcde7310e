/*
 * Draws local image files for the imagepicker library through Glide.
 */
package com.renrenia.czg.imagePicker;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;
import com.renrenia.czg.R;

import java.io.File;

public class ImagePickerLoader implements ImageLoader {

    /**
     * Does nothing, so Glide's memory cache is left untouched.
     */
    @Override
    public void clearMemoryCache() {
    }

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The path is treated as a local file and wrapped as a file URI. Width and height are not
        // used, and the default image covers both loading and failure.
        Glide.with(activity).load(Uri.fromFile(new File(path)))//加载地址
                .error(R.mipmap.default_image)
                .placeholder(R.mipmap.default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}

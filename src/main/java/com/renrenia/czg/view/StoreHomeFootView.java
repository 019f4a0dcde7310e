/*
 * Store home footer: a frame holding one full-size image view with a background colour. The
 * picture is loaded from url through the app's image manager.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.kisoframe.widget.KisoImageView;

/**
 * 店铺首页底部：店铺广告图
 */
public class StoreHomeFootView extends FrameLayout {

    public StoreHomeFootView(Context context, String url) {
        super(context);
        KisoImageView image = new KisoImageView(context);
        // The colour is painted behind the image while it loads.
        image.setBackgroundResource(R.color.goodsImageBack);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        AppContent.getImageManager().display(image, url);
    }
}

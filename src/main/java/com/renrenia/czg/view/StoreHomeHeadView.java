/*
 * Store home header: a full-width BGABanner, 160 dp high, that shows the given image urls. Each
 * page is loaded through the app's image manager.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.renrenia.czg.AppContent;
import com.renrenia.kisoframe.util.DensityUtil;

import java.util.List;

/**
 * 店铺首页头部：店铺轮播图
 */
public class StoreHomeHeadView extends FrameLayout {

    public StoreHomeHeadView(Context context, String storeId, List<String> images) {
        super(context);
        BGABanner banner = new BGABanner(context, null);
        banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String url, int position) {
                // Called for each page, with url being the list element at that position.
                AppContent.getImageManager().display(itemView, url);
            }
        });
        // The second argument, the captions, is null, so the pages show no text.
        banner.setData(images, null);
        addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(160.0F)));
    }
}

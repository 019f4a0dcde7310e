/*
 * Feeds a ViewPager one ImageView per image address. In looping mode the page count becomes
 * Integer.MAX_VALUE, and each pager position is reduced modulo the image count, so the images
 * repeat. A click reports the image index to the optional OnBannerClickListener rather than the
 * pager position.
 */
package com.renrenia.czg.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renrenia.kisoframe.image.ImageLoader2;
import com.renrenia.kisoframe.util.ListUtils;

import java.util.List;

/**
 * 轮播图的适配器：每个图片地址一页；循环时页数放大，位置对图片数取余
 */
public class BannerPagerAdapter extends PagerAdapter {
    private Context context;
    private List<String> urls;
    private boolean looping;
    private OnBannerClickListener listener;

    public BannerPagerAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public BannerPagerAdapter setLooping(boolean looping) {
        this.looping = looping;
        return this;
    }

    /**
     * For example, with 3 images, position 7 maps to 1. With no images the result is 0, which
     * avoids dividing by zero.
     */
    public int getRealPosition(int position) {
        int size = ListUtils.size(urls);
        return size == 0 ? 0 : position % size;
    }

    @Override
    public int getCount() {
        int size = ListUtils.size(urls);
        // Looping applies only when there is at least one image. An empty or null list gives 0
        // pages in either mode.
        return looping && size > 0 ? Integer.MAX_VALUE : size;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The position is reduced once and then captured, so the click listener reports 0 to size
        // minus 1.
        final int realPosition = getRealPosition(position);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader2.getInstance().display(imageView, urls.get(realPosition));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBannerClick(realPosition);
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page's own view, which is also why isViewFromObject compares by
        // identity.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }
}

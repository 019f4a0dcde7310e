/*
 * Shows drawable images as pages in a horizontal pager, with the neighbouring pages peeking in
 * from the sides, shrunk vertically and darkened as they move away from the centre. The
 * two-argument constructor wires the pager's own photoIds list into a PhotoPagerAdapter and
 * installs PageScaleTransformer. It also sets equal left and right padding with clipping turned
 * off, so the side pages stay visible inside the padded strips. The adapter reads photoIds by
 * position each time it builds a page, so the list it holds is the same object the pager owns.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renrenia.czg.R;
import com.renrenia.kisoframe.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeTransformationViewPager extends ViewPager {

    /**
     * Pixel padding applied to both the left and right sides; the side pages show through these
     * strips.
     */
    int pagePadding;
    PhotoPagerAdapter photoAdapter;
    /**
     * Drawable resource ids, one per page; the adapter holds this same list object, so its size is
     * the page count.
     */
    List<Integer> photoIds = new ArrayList<>();

    public HomeTransformationViewPager(Context context) {
        super(context);
    }

    public HomeTransformationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            // Padding is set at run time only; in the layout editor pagePadding stays 0.
            pagePadding = DensityUtil.dpToPx(20.0f);
        }

        photoAdapter = new PhotoPagerAdapter(getContext(), photoIds);
        // Passing true asks ViewPager to draw its pages from last to first instead of in the usual
        // order.
        setPageTransformer(true, new PageScaleTransformer());
        setPadding(pagePadding, 0, pagePadding, 0);
        // Without this, the padded strips would clip the neighbouring pages, and only the centre
        // page would be drawn.
        setClipToPadding(false);
        setAdapter(photoAdapter);
    }

    /**
     * Builds one inflated page per resource id and uses the page View itself as the key object
     * that ViewPager tracks.
     */
    public static class PhotoPagerAdapter extends PagerAdapter {
        Context context;
        List<Integer> photoIds;

        public PhotoPagerAdapter(Context context, List<Integer> photoIds) {
            this.context = context;
            this.photoIds = photoIds;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Holds because instantiateItem returns the same view it added, so the key and the
            // view are one object.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // attachToRoot is false because the view is added to the container explicitly below.
            View view = LayoutInflater.from(context).inflate(R.layout.pager_home_photo, container, false);
            ImageView image = (ImageView) view.findViewById(R.id.image);

            image.setImageResource(photoIds.get(position));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);

            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages rather than throwing.
            return photoIds == null ? 0 : photoIds.size();
        }
    }

    /**
     * Changes only the vertical scale and the overlay alpha; the width is left alone, so the
     * horizontal spacing between pages is unchanged.
     */
    public class PageScaleTransformer implements PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            ImageView blackImage = (ImageView) view.findViewById(R.id.blackImage);

            // position is the page's offset from the centre in page widths: 0 is centred, -1 is
            // one page left, 1 is one page right. For example, position 0.4 gives property 0.6 and
            // scale 0.85 + 0.15 × 0.6 = 0.94, while position -2 gives property -1 and scale 0.7.
            float property = 1 - Math.abs(position);
            // scale goes from 0.85 (one page away) up to 1 (centered)
            float scaleProperty = 0.85f + (1 - 0.85f) * property;
            // Overlay alpha grows with distance but is capped at 0.5: position -0.3 gives 0.3, and
            // position 2 gives 0.5.
            float black = Math.min(Math.abs(position), 0.5f);
            if (position < -1) {    // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setScaleY(scaleProperty);
                blackImage.setAlpha(black);

            } else if (position <= 0) { // [-1,0]
                view.setScaleY(scaleProperty);
                blackImage.setAlpha(black);

            } else if (position <= 1) { // (0,1]
                view.setScaleY(scaleProperty);
                blackImage.setAlpha(black);

            } else {
                // This page is way off-screen to the right.
                view.setScaleY(scaleProperty);
                blackImage.setAlpha(black);
            }
        }
    }
}

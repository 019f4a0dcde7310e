// Stand-in for WoWoViewPager 2.0.x's WoWoViewPagerAdapter and its builder: count pages, each a plain view
// filled with its colour from colorsRes.
package com.nightonke.wowoviewpager;

import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class WoWoViewPagerAdapter extends PagerAdapter {
    private final int count;
    private final Integer[] colorsRes;

    private WoWoViewPagerAdapter(Builder builder) {
        count = builder.count;
        colorsRes = builder.colorsRes;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = new View(container.getContext());
        page.setBackgroundColor(ContextCompat.getColor(container.getContext(), colorsRes[position]));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public static class Builder {
        private int count;
        private Integer[] colorsRes;

        /** The pages are plain views, so there are no fragments to manage. */
        public Builder fragmentManager(FragmentManager fragmentManager) {
            return this;
        }

        public Builder count(int count) {
            this.count = count;
            return this;
        }

        public Builder colorsRes(Integer[] colorsRes) {
            this.colorsRes = colorsRes;
            return this;
        }

        public WoWoViewPagerAdapter build() {
            return new WoWoViewPagerAdapter(this);
        }
    }
}

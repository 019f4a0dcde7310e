// Stand-in for azoft CarouselLayoutManager: a horizontal, looping RecyclerView layout of equal-sized items, one
// centred, with a PostLayoutListener told each child's distance from the centre in items.
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;

    private PostLayoutListener postLayoutListener;
    /** Item i is centred when scroll is i * itemWidth. */
    private int scroll;
    private int itemWidth;
    private int itemHeight;

    /** The app asks for HORIZONTAL with circleLayout, the only layout here. */
    public CarouselLayoutManager(int orientation, boolean circleLayout) {
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        this.postLayoutListener = postLayoutListener;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        detachAndScrapAttachedViews(recycler);
        View first = recycler.getViewForPosition(0);
        addView(first);
        measureChildWithMargins(first, 0, 0);
        itemWidth = Math.max(1, getDecoratedMeasuredWidth(first));
        itemHeight = getDecoratedMeasuredHeight(first);
        detachAndScrapView(first, recycler);
        scroll = wrap(scroll);
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0 || itemWidth == 0) {
            return 0;
        }
        scroll = wrap(scroll + dx);
        fill(recycler);
        return dx;
    }

    /** Pixels to scroll so that the nearest item is centred. */
    public int getOffsetCenterView() {
        return itemWidth == 0 ? 0 : Math.round((float) scroll / itemWidth) * itemWidth - scroll;
    }

    private int wrap(int value) {
        int total = getItemCount() * itemWidth;
        return total == 0 ? 0 : (value % total + total) % total;
    }

    /** Distance of item i from the centre, in items. */
    private float offset(int i, int count) {
        float d = (((i - (float) scroll / itemWidth) % count) + count) % count;
        return d > count / 2f ? d - count : d;
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        final int count = getItemCount();
        ArrayList<Integer> shown = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (Math.abs(offset(i, count)) * itemWidth < getWidth() / 2f + itemWidth) {
                shown.add(i);
            }
        }
        // the farthest first, so the centre item is added last and drawn on top
        Collections.sort(shown, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Float.compare(Math.abs(offset(b, count)), Math.abs(offset(a, count)));
            }
        });
        for (int i : shown) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            float d = offset(i, count);
            int left = Math.round(getWidth() / 2f + d * itemWidth - itemWidth / 2f);
            int top = (getHeight() - itemHeight) / 2;
            layoutDecorated(child, left, top, left + itemWidth, top + itemHeight);
            if (postLayoutListener != null) {
                postLayoutListener.transformChild(child, d);
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    public interface PostLayoutListener {
        /** itemPositionToCenterDiff: 0 for the centred item, 1 for the next, -1 for the previous. */
        void transformChild(View child, float itemPositionToCenterDiff);
    }
}

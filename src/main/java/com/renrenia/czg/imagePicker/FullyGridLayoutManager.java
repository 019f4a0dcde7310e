/*
 * Measures a grid RecyclerView to the full size of its content rather than to the visible area.
 * onMeasure asks measureChild for each adapter position, which fills the shared childSize array
 * with a child's measured size plus margins. onMeasure then adds up one size per row (or per
 * column when horizontal) and reports the total through setMeasuredDimension, unless the parent's
 * spec for that axis is EXACTLY.
 */
package com.renrenia.czg.imagePicker;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * Scratch output for measureChild: index 0 holds the width and index 1 the height, both
     * including margins. It is reused across calls, so a failed measurement leaves the previous
     * values in place.
     */
    private int[] childSize = new int[2];

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation,
                                  boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * This state is never laid out; measureChild counts the adapter's items instead.
     */
    final RecyclerView.State state = new RecyclerView.State();

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        int count = getItemCount();
        int span = getSpanCount();
        // Only the first item of each row adds to the size along the scroll direction, while the
        // cross-axis size comes from item 0 alone. Example: vertical, span 4, 9 items gives i = 0,
        // 4 and 8 adding their heights, so three rows are summed.
        for (int i = 0; i < count; i++) {
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize);

            if (getOrientation() == HORIZONTAL) {
                if (i % span == 0) {
                    width = width + childSize[0];
                }
                if (i == 0) {
                    height = childSize[1];
                }
            } else {
                if (i % span == 0) {
                    height = height + childSize[1];
                }
                if (i == 0) {
                    width = childSize[0];
                }
            }
        }
        // EXACTLY replaces the computed size with the parent's size. AT_MOST and UNSPECIFIED keep
        // the content total, even when it is larger than an AT_MOST limit. The empty cases after
        // the fall-through do nothing.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        // With zero items both sizes stay 0 unless a spec is EXACTLY.
        setMeasuredDimension(width, height);
    }

    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                              int heightSpec, int[] measuredDimension) {
        // Children past the adapter's item count are skipped, leaving childSize with the previous
        // item's values.
        if (position < getItemCount()) {
            try {
                final View view = recycler.getViewForPosition(0);
                if (view != null) {
                    final RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    // This layout manager's padding is subtracted from the available space, and
                    // the child's own LayoutParams width and height decide the resulting child
                    // spec.
                    view.measure(ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width),
                            ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop()
                                    + getPaddingBottom(), p.height));
                    measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    // The view goes back to the recycler after measuring so that layout can reuse
                    // it.
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                // Any exception while measuring is only printed, and childSize keeps the values
                // from the previous measurement.
                e.printStackTrace();
            }
        }
    }
}

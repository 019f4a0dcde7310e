/*
 * A LinearLayoutManager that sizes its RecyclerView from its children. onMeasure measures every
 * adapter item through the recycler, sums their sizes along the orientation and takes the cross
 * size from the first item, unless the incoming spec is EXACTLY. measureChild writes each result
 * into the shared measuredSize array, which onMeasure reads right after every call.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class MyLinearLayoutManager extends LinearLayoutManager {

    /**
     * Scratch buffer: index 0 holds width and index 1 holds height, both including margins.
     */
    private int[] measuredSize = new int[2];

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        // Every item is bound and measured on each pass, so the cost grows with getItemCount().
        // With no items the size is 0 by 0 unless a spec is EXACTLY.
        for(int i = 0; i < getItemCount(); i++){
            if(getOrientation() == HORIZONTAL){
                /**
                 * Children are measured with an unspecified width;
                 * the widths add up and the first child gives the height.
                 */
                measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), heightSpec, measuredSize);
                width = width + measuredSize[0];
                if(i == 0){
                    height = measuredSize[1];
                }
            }else{
                /**
                 * Children are measured with an unspecified height;
                 * the heights add up and the first child gives the width.
                 */
                measureChild(recycler, i, widthSpec, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), measuredSize);
                height = height + measuredSize[1];
                if(i == 0){
                    width = measuredSize[0];
                }
            }
        }
        switch (widthMode) {
            // EXACTLY replaces the summed size with the spec size. The cases after it have no
            // statements, so AT_MOST and UNSPECIFIED keep the measured sum even when it exceeds
            // the limit.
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
        setMeasuredDimension(width, height);
    }

    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] dimensions){
        View view = recycler.getViewForPosition(position);
        // Binding fills the view with that item's data before measuring, so its size reflects real
        // content.
        recycler.bindViewToPosition(view,position);
        if(view != null){
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                    getPaddingLeft()+ getPaddingRight(), p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                    getPaddingTop()+ getPaddingBottom(), p.height);
            view.measure(childWidthSpec, childHeightSpec);
            dimensions[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            dimensions[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
            // Handing the view back to the recycler lets layout reuse it instead of keeping a
            // measured copy.
            recycler.recycleView(view);
        }
    }
}

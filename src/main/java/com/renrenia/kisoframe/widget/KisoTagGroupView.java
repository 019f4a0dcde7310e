/*
 * A view group that builds one white-text TextView per non-empty tag string and lays them out left
 * to right, wrapping to a new row when the next one would pass the right padding. onMeasure and
 * onLayout share arrange: once to compute the height, once to place the children. The 8dp spacing
 * serves as both the gap and the tag padding.
 */
package com.renrenia.kisoframe.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrenia.kisoframe.tag.KisoTag;
import com.renrenia.kisoframe.util.DensityUtil;

import java.util.List;

/**
 * 自动换行的标签组
 */
public class KisoTagGroupView extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    private final int spacing = DensityUtil.dpToPx(8);
    private OnTagClickListener onTagClickListener;

    public KisoTagGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * 第 i 个文字使用第 i 个标签的颜色，空文字跳过
     */
    public void setTags(List<KisoTag> kisoTags, String[] tags) {
        // Clears earlier tags first. kisoTags needs an entry at every index up to the last
        // non-empty text, because a skipped text still uses up its index.
        removeAllViews();
        for (int i = 0; i < tags.length; i++) {
            if (TextUtils.isEmpty(tags[i])) {
                continue;
            }
            final TextView tagView = new TextView(getContext());
            tagView.setText(tags[i]);
            tagView.setTextColor(Color.WHITE);
            tagView.setBackgroundColor(kisoTags.get(i).color);
            tagView.setPadding(spacing, spacing / 2, spacing, spacing / 2);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tagView.getText().toString());
                    }
                }
            });
            addView(tagView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width is taken from the spec as given; height is the total of the rows, limited by the
        // spec through resolveSize.
        setMeasuredDimension(width, resolveSize(arrange(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        arrange(r - l, true);
    }

    /**
     * 按行排列子 view，返回总高度
     */
    private int arrange(int width, boolean layout) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Wraps only when the row already holds a child, so a child wider than the row sits
            // alone at the left. With width 300, no padding, spacing 16 and three children 120
            // wide, x runs 0, then 136, then 272 + 120 > 300 moves the third child to a new row.
            if (x > getPaddingLeft() && x + w > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + w, y + h);
            }
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
        // With no children this is just the top plus bottom padding.
        return y + rowHeight + getPaddingBottom();
    }
}

/*
 * Wraps a TabLayout taken from its layout and offers subtitle setters and an indicator-spacing
 * helper. The subtitle setters write into subTitleViews by index and do nothing while that list is
 * null. setIndicator works on any TabLayout passed in, not only this view's own. It resizes every
 * tab to an equal share of width with fixed side margins.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrenia.czg.R;

import java.lang.reflect.Field;
import java.util.List;

public class KisoOrderTabView extends FrameLayout {

    private Context context;
    private View rootView;

    private TabLayout tabLayout;
    private List<TextView> subTitleViews;

    public KisoOrderTabView(Context context) {
        super(context);
        initView(context);
    }

    public KisoOrderTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KisoOrderTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        rootView = inflate(this.context, R.layout.kiso_order_tab_view, this);

        // The TabLayout is the only child view kept from the inflated layout.
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
     
    }

    /**
     * An index at or past the list size is ignored rather than thrown.
     */
    public void setSubTitle(int index, String text) {
        if (subTitleViews != null && index < subTitleViews.size()) {
            subTitleViews.get(index).setText(text);
        }
    }

    /**
     * A text list longer than the view list is rejected as a whole, with nothing written.
     */
    public void setSubTitle(List<String> texts) {
        if (subTitleViews == null) return;
        if (texts.size() > subTitleViews.size()) return;
        for (int i = 0; i < subTitleViews.size(); i++) {
            subTitleViews.get(i).setText(texts.get(i));
        }
    }

    /**
     * Reads TabLayout's private field "mTabStrip" by reflection to get the tab container; where the
     * field is missing, the tabs are left as they are.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayoutClass = TabLayout.class;
        Field tabStrip_field = null;
        try {
            tabStrip_field = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }

        // The field is private, so access must be opened before get() can read it.
        tabStrip_field.setAccessible(true);

        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip_field.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dip to pixels with the system display metrics, and the cast truncates: 16 dip
        // at density 2.0 gives 32 px, and 15 dip at density 1.5 gives 22 px (22.5 truncated).
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is reset so that only the margins below set the space between a tab's
            // content and its neighbours.
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip's width once the
            // margins are taken off.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}

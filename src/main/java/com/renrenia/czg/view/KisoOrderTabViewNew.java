/*
 * A row of order-status shortcut tabs, each with an icon, a title and a red count badge. initView
 * walks the children of layout_tab in order, tags each with its position and fills icon and title
 * from the parallel arrays. updateCounts maps five order counters onto the badges by fixed index.
 * A tap checks login and then opens the order list filtered by the type code at the tapped
 * position. The arrays, the view lists and the layout's children all share one index, so the
 * layout needs at least five children.
 */
package com.renrenia.czg.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.order.model.OrderNumberDto;
import com.renrenia.czg.ui.order_list.OrderListActivity;
import com.renrenia.czg.ui.user.account.UserManager;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class KisoOrderTabViewNew extends FrameLayout implements View.OnClickListener {

    private Context context;
    private View rootView;

    /**
     * Each list holds one entry per tab child, added in child order, so index i in every list
     * refers to the same tab.
     */
    private List<View> tabViews = new ArrayList<>();
    private List<ImageView> iconViews = new ArrayList<>();
    private List<TextView> titleViews = new ArrayList<>();
    private List<TextView> pointViews = new ArrayList<>();

    private int[] iconResIds = new int[]{
            R.mipmap.ic_order_wait_to_pay,
            R.mipmap.ic_order_wait_to_send,
            R.mipmap.ic_order_wait_to_receipt,
            R.mipmap.ic_order_wait_to_evaluate,
            R.mipmap.ic_order_sell_to_after};
    private String[] titles = new String[]{"待付款", "待发货", "待收货", "待评价", "售后"};

    /**
     * Order-type codes passed to OrderListActivity.start, one per tab position, in the same order
     * as titles.
     */
    private String[] orderTypes = new String[]{"1", "3", "6", "9", "10"};

    /**
     * Both badge backgrounds are loaded once per view when the field is initialised and shared by
     * every badge that uses that size.
     */
    private Drawable smallPointDrawable = AppContent.getAppResources().getDrawable(R.drawable.ic_red_point_order_small_shape);
    private Drawable largePointDrawable = AppContent.getAppResources().getDrawable(R.drawable.ic_red_point_order_large_shape);

    public KisoOrderTabViewNew(Context context) {
        super(context);
        initView(context);
    }

    public KisoOrderTabViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KisoOrderTabViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        rootView = inflate(this.context, R.layout.kiso_order_tab_view_new, this);

        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.layout_tab);
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = viewGroup.getChildAt(i);
            view.setOnClickListener(this);
            // The position stored here is read back in onClick to choose the order type.
            view.setTag(i);
            tabViews.add(view);

            ImageView iconView = (ImageView) view.findViewById(R.id.tab_icon);
            iconViews.add(iconView);

            TextView titleView = (TextView) view.findViewById(R.id.tab_title);
            titleViews.add(titleView);

            TextView pointView = (TextView) view.findViewById(R.id.tab_point_total);
            pointViews.add(pointView);
        }

        // The loop runs over iconResIds (five entries), so a layout with fewer than five tab
        // children throws IndexOutOfBoundsException here.
        for (int i = 0; i < iconResIds.length; i++) {
            iconViews.get(i).setImageDrawable(AppContent.getAppResources().getDrawable(iconResIds[i]));
            titleViews.get(i).setText(titles[i]);
        }
    }


    /**
     * Returns the internal list itself, so callers see and can change the same badge views that
     * updatePointView uses.
     */
    public List<TextView> getPointViews() {
        return pointViews;
    }

    public void updateCounts(OrderNumberDto orderNumberDto) {
        updatePointView(0, orderNumberDto.obligationNum);
        updatePointView(1, orderNumberDto.unProcessedNum);
        updatePointView(2, orderNumberDto.unReceivedNum);
        updatePointView(3, orderNumberDto.unEvaluateNum);
        updatePointView(4, orderNumberDto.refundNum);
    }

    /**
     * Counts from 1 to 99 show the number on the small badge, 100 and up show "99+" on the large
     * one, and 0 or below hides the badge. For example, 7 shows "7", 99 shows "99" and 150 shows
     * "99+".
     */
    private void updatePointView(int index, int num) {
        if (num > 0) {
            if (num < 100) {
                pointViews.get(index).setText(String.valueOf(num));
                pointViews.get(index).setBackground(smallPointDrawable);
            } else {
                pointViews.get(index).setText("99+");
                pointViews.get(index).setBackground(largePointDrawable);
            }
            pointViews.get(index).setVisibility(VISIBLE);
        } else {
            pointViews.get(index).setVisibility(GONE);
        }
    }


    @Override
    public void onClick(View v) {
        // Tracing calls enclose the handler, so the exit call must stay after the navigation
        // logic.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The context is cast to Activity, so this view must be built with an Activity context or
        // a tap throws ClassCastException; navigation happens only when the login check returns
        // true.
        if (UserManager.checkLoggedIn((Activity) context)) {
            int index = (int) v.getTag();
            OrderListActivity.start(context, orderTypes[index]);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

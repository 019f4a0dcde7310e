/*
 * Hosts the user's orders as tabbed pages: a ViewPager fed by OrderPagerAdapter is linked to the
 * TabLayout, and the starting page comes from the "pageType" extra mapped through
 * OrderStatusHelper.getPageIndex. A text button added to the toolbar leads to the cart by posting
 * an Index(2) event on EventBus and then opening MainActivity.
 */
package com.renrenia.czg.ui.order_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.renrenia.czg.R;
import com.renrenia.czg.bean.Index;
import com.renrenia.czg.ui.MainActivity;
import com.renrenia.czg.ui.order_list.adapter.OrderPagerAdapter;
import com.renrenia.czg.ui.order_list.model.OrderStatusHelper;
import com.renrenia.kisoframe.base.BaseNavigationActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的订单：按状态分页的订单列表，最后一页为售后
 */
public class OrderListActivity extends BaseNavigationActivity {

    TabLayout mTabLayout;
    ViewPager mViewPager;

    public static void start(Context context, String pageType) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("pageType", pageType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        setTitle("我的订单");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // 去购物车
        TextView cartView = new TextView(this);
        cartView.setText("购物车");
        cartView.setTextColor(getResources().getColor(R.color.text_white));
        cartView.setPadding(24, 0, 24, 0);
        cartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trace engine's enter and exit calls bracket the whole click handler.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The event is posted before MainActivity is started, and MainActivity gets an
                // empty string as its argument.
                EventBus.getDefault().post(new Index(2));
                MainActivity.start(context, "");
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Gravity.RIGHT places the cart text at the right end of the toolbar.
        getToolbar().addView(cartView, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT, Gravity.RIGHT));

        // The adapter is set before setupWithViewPager so the tabs are built from its pages, and
        // the start page is chosen only after that.
        mViewPager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(OrderStatusHelper.getPageIndex(getIntent().getStringExtra("pageType")));
    }
}

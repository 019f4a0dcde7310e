/*
 * Merchant home screen. It sets the layout, binds views, titles the toolbar with the store name
 * from UserManager, and puts a HomeBizFragment into R.id.frameLayout. The two floating buttons
 * share onClick, which closes the menu and then opens OrderListBizActivity, either for the
 * fly-order status or for the wait-accept status, each with its label as the title.
 */
package com.renrenia.czg.ui_biz.main;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.renrenia.czg.R;
import com.renrenia.czg.base.BaseHomeActivity;
import com.renrenia.czg.ui.user.account.UserManager;
import com.renrenia.czg.ui_biz.order.OrderListBizActivity;
import com.renrenia.czg.ui_biz.order.model.OrderStatusBizHelper;

/**
 * 商家首页：标题栏为店铺名，内容为 HomeBizFragment，悬浮菜单打开飘单和待回应订单
 */
public class HomeBizActivity extends BaseHomeActivity implements View.OnClickListener {

    Toolbar mToolbar;
    CoordinatorLayout coordinatorLayout;
    AppBarLayout appBarLayout;
    FrameLayout mContentLayout;
    FloatingActionMenu fab_menu;
    FloatingActionButton fab_fly_order;
    FloatingActionButton fab_wait_receive_order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_biz);
        ButterKnife.bind(this);
        setupToolbar(mToolbar, false, UserManager.getStoreName());
        fab_fly_order.setOnClickListener(this);
        fab_wait_receive_order.setOnClickListener(this);
        // The fragment is replaced only on a fresh start. After recreation the FragmentManager
        // restores the existing fragment, and replacing it again would build a second instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, new HomeBizFragment()).commit();
        }
    }

    @Override
    public void onClick(View v) {
        // The menu is closed without animation before the next screen starts, so it is already
        // collapsed when the user comes back.
        fab_menu.close(false);
        // Only the two buttons register this listener. Any view other than fab_fly_order therefore
        // means the wait-accept button.
        if (v == fab_fly_order) {
            OrderListBizActivity.start(this, OrderStatusBizHelper.KEY_PAGER_STATUS_FLY, OrderStatusBizHelper.KEY_PAGER_STATUS_FLY_LABEL);
        } else {
            OrderListBizActivity.start(this, OrderStatusBizHelper.KEY_PAGER_STATUS_ACCEPT_WAIT, OrderStatusBizHelper.KEY_PAGER_STATUS_ACCEPT_WAIT_LABEL);
        }
    }

    /**
     * Returns the content frame as the container the base class asks for.
     */
    @Override
    public ViewGroup getContentContainer() {
        return mContentLayout;
    }
}

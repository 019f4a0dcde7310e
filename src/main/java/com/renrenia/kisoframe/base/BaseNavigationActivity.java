/*
 * Activity base that places any layout passed to setContentView inside a shared navigation layout.
 * That layout holds a coordinator, an app bar, a toolbar, an expandable area below the toolbar and
 * a content frame. The toolbar becomes the support action bar and its navigation icon acts as
 * back. The content frame serves as the page-state container. OkGo requests tagged with the
 * activity are cancelled on destroy.
 */
package com.renrenia.kisoframe.base;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzy.okgo.OkGo;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.renrenia.kisoframe.R;

import java.util.Arrays;

/**
 * 带 toolbar 的 activity 基类
 */

public class BaseNavigationActivity extends BaseActivity {

    private CoordinatorLayout coordinatorLayout;
    private AppBarLayout appBarLayout;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so the window has no framework action bar.
        // Otherwise setSupportActionBar would fail.
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void setContentView(int layoutResID) {

        // The base layout is set instead of layoutResID, and the given layout is inflated into
        // content_main below. Subclass views can only be looked up after this call returns.
        super.setContentView(R.layout.activity_base_navigation);

        setStatusBarColor();

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                BaseNavigationActivity.this.onBackPressed();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        toolbarExpend = (FrameLayout) findViewById(R.id.toolbar_expend);

        // contentLayout must be assigned before initPageManager, which reads it through
        // getContentContainer.
        contentLayout = (FrameLayout) findViewById(R.id.content_main);

        // 添加 view 到主布局上面
        contentLayout.addView(getLayoutInflater().inflate(layoutResID, null));

        // 初始化pagemanage
        initPageManager();

    }

    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public ViewGroup getContentContainer() {
        return contentLayout;
    }

    // provide toolbar expand view
    public void setToolbarExpend(View view) {
        // toolbarExpend stays null until setContentView has run, so earlier calls are dropped.
        if (toolbarExpend != null) {
            toolbarExpend.addView(view);
        }
    }

    /**
     * Shows exactly the menu items whose ids are passed and hides the rest. The caller's ids array
     * is sorted in place for binarySearch: ids {5, 2} becomes {2, 5}, and an item with id 5 is
     * found and shown.
     */
    public void showMenuItems(int... ids) {
        Menu menu = getToolbar().getMenu();
        for (int index = 0; index < menu.size(); ++index) {
            MenuItem item = menu.getItem(index);
            Arrays.sort(ids);
            item.setVisible(Arrays.binarySearch(ids, item.getItemId()) >= 0);
        }
    }


    // 设置 toolbar 是否随内容滚动
    protected void setToolbarScrollable(boolean scrollable) {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        // With true, the toolbar scrolls off with the content, comes back on any upward scroll and
        // snaps fully open or shut. With false, all flags are cleared and it stays fixed.
        params.setScrollFlags(scrollable ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP : 0);
    }


    @Override
    protected void onDestroy() {
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

}

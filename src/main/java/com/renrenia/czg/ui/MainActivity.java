/*
 * The launch screen and four-tab home screen. A BottomNavigationView item selection, or an Index
 * event that selects an item, leads to selectTab, which lazily creates that tab's fragment and
 * hides the others. currentTab is then read by the options menu to decide which actions show. A
 * single OnMenuItemListener set by the current page sees every tab and menu selection first.
 * onCreate also opens the home tab and starts KisoIntentService.
 */
package com.renrenia.czg.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.renrenia.czg.R;
import com.renrenia.czg.base.BaseHomeActivity;
import com.renrenia.czg.bean.Index;
import com.renrenia.czg.service.KisoIntentService;
import com.renrenia.czg.ui.shop.fragment.ManageHomeFragment;
import com.renrenia.czg.ui.shop.fragment.SortFragment;
import com.renrenia.czg.ui.cart.fragment.ShoppingCartFragment;
import com.renrenia.czg.ui.message.NoticeListActivity;
import com.renrenia.czg.ui.user.account.UserManager;
import com.renrenia.czg.ui.user.fragment.UserFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 启动页和主页：首页、分类、购物车、我的四个tab
 */
public class MainActivity extends BaseHomeActivity {

    /**
     * These values are positions both in TAB_IDS and in tabs, so their order must match the order
     * of TAB_IDS.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_CATEGORY = 1;
    public static final int TAB_CART = 2;
    public static final int TAB_USER = 3;
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_category, R.id.tab_cart, R.id.tab_user};

    /**
     * Fragments are created on first selection and then kept here, so switching back to a tab
     * reuses its fragment.
     */
    private final Fragment[] tabs = new Fragment[TAB_IDS.length];
    private int currentTab;
    private BottomNavigationView bottomBar;
    /**
     * Only one listener is held, and each call to the setter replaces the previous one.
     */
    private OnMenuItemListener onMenuItemListener;

    /**
     * 当前tab的页面接收菜单事件
     */
    public interface OnMenuItemListener {
        /** 标题栏菜单（购物车的删除） */
        default boolean onMenuItemSelected(MenuItem item) {
            return false;
        }

        /** 底部tab */
        default boolean onNavigationItemSelected(MenuItem item) {
            return false;
        }
    }

    public static void start(Context context, String from) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /**
     * 每个tab的页面，tab加入时在这里返回它的fragment
     */
    protected Fragment newTab(int index) {
        // The default branch returns an empty Fragment for any index without a case.
        switch (index) {
            case TAB_HOME:
                return ManageHomeFragment.newInstance();
            case TAB_CATEGORY:
                return SortFragment.newInstance();
            case TAB_CART:
                return ShoppingCartFragment.newInstance();
            case TAB_USER:
                return UserFragment.newInstance();
            default:
                return new Fragment();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bottomBar = (BottomNavigationView) findViewById(R.id.main_bottom_bar);
        // The listener is told first, but its return value is ignored. The loop then maps the menu
        // id to a tab index. Returning true lets the bar mark the item as selected.
        bottomBar.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                if (onMenuItemListener != null) {
                    onMenuItemListener.onNavigationItemSelected(item);
                }
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == item.getItemId()) {
                        selectTab(i);
                    }
                }
                return true;
            }
        });
        selectTab(TAB_HOME);
        // 启动任务：自动登录、导航、数据字典、版本检测
        startService(new Intent(this, KisoIntentService.class));
    }

    /**
     * For example, selecting tab 2 the first time creates the cart fragment and adds it. The
     * transaction then shows tab 2, hides every other tab that exists, and sets only tab 2's
     * visible hint to true. Invalidating the menu afterwards makes onCreateOptionsMenu run again
     * with the new currentTab.
     */
    private void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (tabs[index] == null) {
            tabs[index] = newTab(index);
            transaction.add(R.id.main_content, tabs[index]);
        }
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] != null) {
                tabs[i].setUserVisibleHint(i == index);
                if (i == index) {
                    transaction.show(tabs[i]);
                } else {
                    transaction.hide(tabs[i]);
                }
            }
        }
        transaction.commit();
        currentTab = index;
        supportInvalidateOptionsMenu();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIndexEvent(Index index) {
        // Changing the selected item fires the navigation listener, which calls selectTab. An
        // index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        bottomBar.setSelectedItemId(TAB_IDS[index.getIndex()]);
    }

    public void setOnMenuItemListener(OnMenuItemListener onMenuItemListener) {
        this.onMenuItemListener = onMenuItemListener;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // For example, when currentTab is 2 the delete action is shown and the notice action is
        // hidden. When it is 0, the notice action is shown and delete is hidden.
        menu.findItem(R.id.action_delete).setVisible(currentTab == TAB_CART);
        menu.findItem(R.id.action_notice).setVisible(currentTab == TAB_HOME);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The current page handles the item first, and only when it returns false does the
        // activity handle the notice action itself.
        if (onMenuItemListener != null && onMenuItemListener.onMenuItemSelected(item)) {
            return true;
        }
        if (item.getItemId() == R.id.action_notice) {
            // The notice list opens only if the user is logged in. The item counts as handled
            // either way.
            if (UserManager.checkLoggedIn(this)) {
                NoticeListActivity.start(this, false);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public ViewGroup getContentContainer() {
        return (ViewGroup) findViewById(R.id.main_content);
    }
}

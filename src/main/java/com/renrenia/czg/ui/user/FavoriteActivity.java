/*
 * Shows the user's favorites as a two-tab screen, goods first and stores second. The base activity
 * supplies the tab screen, and this class only gives it the titles and a new fragment for each
 * tab.
 */
package com.renrenia.czg.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.renrenia.czg.ui.user.fragment.FavoriteGoodsListFragment;
import com.renrenia.czg.ui.user.fragment.FavoriteStoreListFragment;
import com.renrenia.kisoframe.base.TabNavigationActivity;

import java.util.Arrays;
import java.util.List;

/**
 * 我的收藏：商品、店铺两个tab
 */
public class FavoriteActivity extends TabNavigationActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, FavoriteActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的收藏");
    }

    @Override
    public List<String> getTabTitles() {
        return Arrays.asList("商品", "店铺");
    }

    @Override
    public List<Fragment> getTabFragments() {
        // The order matches getTabTitles: index 0 is the goods list and index 1 the store list.
        return Arrays.<Fragment>asList(FavoriteGoodsListFragment.newInstance(), FavoriteStoreListFragment.newInstance());
    }
}

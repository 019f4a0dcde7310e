/*
 * Supplies the home screen's top navigation pages from two lists, titles and categoryIds, that are
 * indexed alike. Position 0 is always a HomeFragment. Every other position is a HomeMoreFragment
 * built from the category id at that position.
 */
package com.renrenia.czg.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renrenia.czg.ui.shop.fragment.HomeFragment;
import com.renrenia.czg.ui.shop.fragment.HomeMoreFragment;

import java.util.List;

/**
 * 首页顶部的导航：第一个导航是首页（HomeFragment），其余每个导航一页，按它的分类 id 列出商品
 */
public class HomeTabPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private List<String> categoryIds;

    public HomeTabPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    /**
     * Both lists are read by position, so categoryIds needs at least as many entries as titles.
     * This must run before the pager asks for a count, because titles stays null until it does.
     */
    public void setData(List<String> titles, List<String> categoryIds) {
        this.titles = titles;
        this.categoryIds = categoryIds;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // The first page ignores categoryIds and only receives "args_page" set to 0.
        if (position == 0) {
            Bundle args = new Bundle();
            args.putInt("args_page", position);
            Fragment home = new HomeFragment();
            home.setArguments(args);
            return home;
        }
        // For example, position 2 builds a page for categoryIds.get(2).
        return HomeMoreFragment.newInstance(categoryIds.get(position));
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}

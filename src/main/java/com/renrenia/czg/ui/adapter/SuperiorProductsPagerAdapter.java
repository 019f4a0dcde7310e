/*
 * Builds one SuperiorProductsFragment page per category name. Every page receives the full id list
 * and the channel id, along with its page number.
 */
package com.renrenia.czg.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renrenia.czg.ui.shop.fragment.SuperiorProductsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 品质优品的分类页：每个分类一页，页码从 1 开始传给 SuperiorProductsFragment
 */
public class SuperiorProductsPagerAdapter extends FragmentPagerAdapter {
    private List<String> categoryNames;
    private ArrayList<String> categoryIds;
    private String channelId;

    public SuperiorProductsPagerAdapter(FragmentManager fm, List<String> categoryNames, ArrayList<String> categoryIds, String channelId) {
        super(fm);
        this.categoryNames = categoryNames;
        this.categoryIds = categoryIds;
        this.channelId = channelId;
    }

    @Override
    public Fragment getItem(int position) {
        // The page number is one-based, so position 0 passes 1 and position 3 passes 4. The whole
        // categoryIds list goes to every page.
        return SuperiorProductsFragment.newInstance(position + 1, categoryIds, channelId);
    }

    @Override
    public int getCount() {
        // The count comes from the names alone, so the names and ids are expected to line up by
        // index.
        return categoryNames.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categoryNames.get(position);
    }
}

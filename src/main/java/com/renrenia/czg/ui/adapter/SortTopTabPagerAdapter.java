/*
 * Builds one SortStairFragment per channel in the list passed to the constructor. It uses the
 * channel's categoryName as the tab title and passes its position and id to the fragment.
 */
package com.renrenia.czg.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renrenia.czg.ui.bean.SortTopTab;
import com.renrenia.czg.ui.shop.fragment.SortStairFragment;

import java.util.List;

/**
 * 分类页顶部的频道：每个频道一页
 */
public class SortTopTabPagerAdapter extends FragmentPagerAdapter {
    private List<SortTopTab.ChannelList> channels;

    public SortTopTabPagerAdapter(FragmentManager fm, Context context, List<SortTopTab.ChannelList> channels) {
        super(fm);
        this.channels = channels;
    }

    @Override
    public Fragment getItem(int position) {
        // Each page receives both its position and the id of the channel at that position.
        return SortStairFragment.newInstance(position, channels.get(position).id);
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).categoryName;
    }
}

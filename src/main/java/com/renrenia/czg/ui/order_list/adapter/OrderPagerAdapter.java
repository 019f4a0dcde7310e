/*
 * Supplies the order pager with one page per title. Each page fragment is built on first request
 * and cached in an array. The last page is the after-sale fragment, and every other page lists
 * orders for OrderStatusHelper.getPageType(position).
 */
package com.renrenia.czg.ui.order_list.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renrenia.czg.ui.order_list.fragment.OrderPageAfterFragment;
import com.renrenia.czg.ui.order_list.fragment.OrderPageFragment;
import com.renrenia.czg.ui.order_list.model.OrderStatusHelper;
import com.renrenia.kisoframe.base.BaseFragment;

/*****************************************************
 * 订单适配器
 *****************************************************/
public class OrderPagerAdapter extends FragmentPagerAdapter {
	/**
	 * The length of this array sets the page count (six) and fixes the after-sale page at index 5.
	 */
	private String[] titles = new String[]{"", "", "", "", "", ""};
	private Fragment[] fragments;

	public OrderPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		return getFragment(position);
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

	public Fragment getFragment(int position) {
		// The cache array is created on first use, sized to match titles.
		if (fragments == null) {
			fragments = new Fragment[titles.length];
		}

		// Position 5 gives OrderPageAfterFragment; position 2 gives OrderPageFragment for
		// getPageType(2). Later calls return the cached instance.
		if (fragments[position] == null) {
			BaseFragment fragment;
			// 最后一页为售后
			if (position == titles.length - 1) {
				fragment = OrderPageAfterFragment.newInstance();
			} else {
				fragment = OrderPageFragment.newInstance(OrderStatusHelper.getPageType(position));
			}
			fragments[position] = fragment;
		}

		return fragments[position];
	}
}

/*
 * Shows the after-sale page as two nested tabs through TabLazyFragment: a refund list and a
 * complaint list. Each tab is an OrderPageFragment given an after-sale order status and the
 * matching after-sale type.
 */
package com.renrenia.czg.ui.order_list.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.renrenia.czg.ui.order_list.model.OrderStatusHelper;
import com.renrenia.kisoframe.base.TabLazyFragment;

import java.util.ArrayList;
import java.util.List;

/*****************************************************
 * 单独的一个售后Tab项
 *****************************************************/
public class OrderPageAfterFragment extends TabLazyFragment {
	public static OrderPageAfterFragment newInstance() {
		return new OrderPageAfterFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public List<String> getTabTitles() {
		// Titles are paired by index with getTabFragments, so the two lists must keep the same
		// order and length.
		List<String> tabs = new ArrayList<>();
		tabs.add("");
		tabs.add("");
		return tabs;
	}

	@Override
	public List<Fragment> getTabFragments() {
		List<Fragment> fragments = new ArrayList<>();
		// The refund status goes with the refund after-sale type, and the complaint status with
		// the complaint type; both values are sent in each list request.
		fragments.add(OrderPageFragment.newInstance(OrderStatusHelper.TYPE_ORDER_SALE_AFTER_REFUND, OrderStatusHelper.TYPE_SALE_AFTER_REFUND));
		fragments.add(OrderPageFragment.newInstance(OrderStatusHelper.TYPE_ORDER_SALE_AFTER_COMPLAINT, OrderStatusHelper.TYPE_SALE_AFTER_COMPLAINT));
		return fragments;
	}
}

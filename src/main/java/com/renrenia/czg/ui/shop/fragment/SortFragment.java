/*
 * Shows a tab strip over a pager whose pages come from a remotely loaded list of sort channels.
 * onCreateView inflates and binds the views. Loading starts in lazyLoad(), which requests the top
 * tabs. On success it builds a pager adapter from the returned channel list, attaches it to the
 * pager and links the tab strip to it.
 */
package com.renrenia.czg.ui.shop.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrenia.czg.R;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.ui.adapter.SortTopTabPagerAdapter;
import com.renrenia.czg.ui.bean.SortTopTab;
import com.renrenia.czg.ui.shop.navigation.NavigationLoader;
import com.renrenia.kisoframe.base.BaseLazyFragment;

public class SortFragment extends BaseLazyFragment {

	@BindView(R.id.tab)
	TabLayout tab;
	@BindView(R.id.viewpager)
	ViewPager viewpager;

	SortTopTabPagerAdapter adapter;

	public static SortFragment newInstance() {

		Bundle args = new Bundle();

		SortFragment fragment = new SortFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_sort, container, false);
		ButterKnife.bind(this, v);

		return v;
	}

	@Override
	protected void lazyLoad() {
		super.lazyLoad();
		loadTopTabs();
	}

	private void loadTopTabs() {
		NavigationLoader.loadSortTopTab(getActivity(), new ResultCallback() {
			@Override
			public void onSuccess(Object data) {
				SortTopTab topTabs = (SortTopTab) data;
				// The pager's pages are fragments nested in this one, so they go through the child
				// fragment manager. context is not declared here and comes from the base class.
				adapter = new SortTopTabPagerAdapter(SortFragment.this.getChildFragmentManager(), context, topTabs.channelList);
				viewpager.setAdapter(adapter);
				// This runs after the adapter is set, so the tab strip builds its tabs from that
				// adapter's pages.
				tab.setupWithViewPager(viewpager);
			}
		});
	}
}

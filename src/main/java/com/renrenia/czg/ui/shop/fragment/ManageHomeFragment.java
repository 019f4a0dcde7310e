/*
 * Builds the home screen's tabbed pager. On lazy load it asks NavigationLoader for the home
 * navigation entries and turns each entry into a tab title and a category id. The two lists go to
 * HomeTabPagerAdapter, and the pager gets that adapter. The TabLayout is then linked to the pager
 * so the tabs follow the pages.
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
import com.renrenia.czg.ui.adapter.HomeTabPagerAdapter;
import com.renrenia.czg.ui.bean.HomeNavigationBar;
import com.renrenia.czg.ui.shop.navigation.NavigationLoader;
import com.renrenia.kisoframe.base.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页主fragment
 */

public class ManageHomeFragment extends BaseLazyFragment {
    @BindView(R.id.home_fragment_all_head_ps)
    TabLayout homeFragmentAllHeadPs;
    @BindView(R.id.home_fragment_all_head_vp)
    ViewPager homeFragmentAllHeadVp;

    /**
     * titles and categoryIds are parallel lists: index i of each comes from the same navigation
     * entry.
     */
    List<String> titles;
    List<String> categoryIds;

    HomeTabPagerAdapter pagerAdapter;

    public static ManageHomeFragment newInstance() {
        Bundle args = new Bundle();
        ManageHomeFragment fragment = new ManageHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_all_view, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadCategories();
    }

    public void loadCategories() {
        // Each call makes new lists and a new adapter, so a second lazy load does not add
        // duplicate tabs.
        titles = new ArrayList<>();
        categoryIds = new ArrayList<>();
        pagerAdapter = new HomeTabPagerAdapter(getChildFragmentManager(), getActivity());
        NavigationLoader.loadHomeNavigation(getActivity(), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                HomeNavigationBar bar = (HomeNavigationBar) result;
                for (int i = 0; i < bar.resultData.size(); i++) {
                    titles.add(bar.resultData.get(i).content);
                    categoryIds.add(bar.resultData.get(i).categoryId);
                    // These four steps run once per entry, so with three entries the adapter is
                    // set three times. The last pass leaves three tabs and an offscreen limit of
                    // 3, which keeps every page alive. With no entries, the pager never gets an
                    // adapter.
                    pagerAdapter.setData(titles, categoryIds);
                    homeFragmentAllHeadVp.setAdapter(pagerAdapter);
                    homeFragmentAllHeadPs.setupWithViewPager(homeFragmentAllHeadVp);
                    homeFragmentAllHeadVp.setOffscreenPageLimit(titles.size());
                }
            }
        });
    }
}

/*
 * Fragment base that shows a tab strip over a pager. Subclasses provide the tab titles and the
 * page fragments, and after each view creation initViews builds tabs and a pager adapter from
 * them. The inflated root is kept in a field and returned again by onCreateView. Pages are hosted
 * in the child fragment manager.
 */
package com.renrenia.kisoframe.base;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.renrenia.kisoframe.R;
import com.renrenia.kisoframe.widget.KisoViewPager;

import java.util.List;

/**
 * 带tablayout 的fragment
 */

public abstract class TabLazyFragment extends BaseFragment {
    private RelativeLayout rootLayout;
    private FrameLayout headerLayout;
    private TabLayout tabLayout;
    protected KisoViewPager viewPager;

    private List<Fragment> fragments;
    private List<String> titles;

    private View rootView;
    private TabLazyPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_tab_simple, container, false);   //复用已创建的 view
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs on every onViewCreated, so with the kept root view the titles and fragments are
        // re-read and a new adapter is set each time.
        initViews();
    }

    private void initViews() {
        rootLayout = (RelativeLayout) getView().findViewById(R.id.layout_root);
        headerLayout = (FrameLayout) getView().findViewById(R.id.layout_header);
        tabLayout = (TabLayout) getView().findViewById(R.id.tabLayout);
        viewPager = (KisoViewPager) getView().findViewById(R.id.viewPager);

        titles = getTabTitles();
        fragments = getTabFragments();

        // Fixed mode gives every tab an equal share of the width, with no scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }

        // getChildFragmentManager nests the pages inside this fragment, so they follow its
        // lifecycle.
        pagerAdapter = new TabLazyPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, replacing the tabs
        // added in the loop with tabs of the same titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * 默认标题
     */
    public abstract List<String> getTabTitles();

    /**
     * 默认fragment
     */
    public abstract List<Fragment> getTabFragments();

    /**
     * Holds the caller's list references as given. FragmentPagerAdapter keeps pages it has created
     * in the fragment manager and calls getItem only for positions it has not yet added.
     */
    private static class TabLazyPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        private List<String> titles;

        TabLazyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }


        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The page count follows titles, so the fragment list must be at least as long or
            // getItem throws.
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position is always below titles.size(), so the modulo leaves it unchanged: with 3
            // titles, position 2 gives index 2.
            return titles.get(position % titles.size());
        }
    }


}

/*
 * Navigation activity that fills the base content frame with a tab strip, an optional header area
 * and a pager. onCreate sets the tab layout through the base setContentView, then builds tabs and
 * a pager adapter from the titles and fragments that subclasses supply. Pages live in the
 * activity's support fragment manager. setHeaderView shows or hides the header area, and
 * getCurrentPosition reads the selected page.
 */
package com.renrenia.kisoframe.base;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.renrenia.kisoframe.R;
import com.renrenia.kisoframe.widget.KisoViewPager;

import java.util.List;

/**
 * 带tablayout 的导航 activity
 */

public abstract class TabNavigationActivity extends BaseNavigationActivity {
    private RelativeLayout rootLayout;
    private FrameLayout headerLayout;
    private TabLayout tabLayout;
    protected KisoViewPager viewPager;

    private List<Fragment> fragments;
    private List<String> titles;

    private TabNavigationPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Goes through BaseNavigationActivity.setContentView, which wraps the layout and creates
        // the page-state manager. initViews can only find its views after this.
        setContentView(R.layout.layout_tab_simple);

        initViews();
    }

    public KisoViewPager getViewPager() {
        return viewPager;
    }

    private void initViews() {
        // Clears the title the support action bar shows on the toolbar.
        setTitle("");
        rootLayout = (RelativeLayout) findViewById(R.id.layout_root);
        headerLayout = (FrameLayout) findViewById(R.id.layout_header);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (KisoViewPager) findViewById(R.id.viewPager);

        // Both lists are read once here, and the adapter keeps these same references.
        titles = getTabTitles();
        fragments = getTabFragments();

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }

        pagerAdapter = new TabNavigationPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter titles, so the loop's tabs are
        // replaced by equal ones.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * 设置头部view
     *
     * @param headerView
     */
    protected void setHeaderView(View headerView) {
        // Each non-null call adds one more view without removing earlier ones. A null call hides
        // the area but keeps whatever was added.
        if (headerView != null) {
            headerLayout.setVisibility(View.VISIBLE);
            headerLayout.addView(headerView);
        } else {
            headerLayout.setVisibility(View.GONE);
        }
    }

    public int getCurrentPosition() {
        // Fails if called before onCreate has set viewPager.
        return viewPager.getCurrentItem();
    }

    /**
     * 默认标题
     */
    public abstract List<String> getTabTitles();

    /**
     * 默认fragment
     */
    public abstract List<Fragment> getTabFragments();

    private static class TabNavigationPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        private List<String> titles;

        TabNavigationPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }


        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for a fragment only when that page has not been added yet.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Page count comes from titles, so fragments must have at least as many entries or
            // getItem throws.
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Since position stays below the title count, the modulo returns the title at that
            // same position.
            return titles.get(position % titles.size());
        }
    }
}

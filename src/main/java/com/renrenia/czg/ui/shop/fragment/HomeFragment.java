package com.renrenia.czg.ui.shop.fragment;

import android.os.Bundle;
import android.support.v4.app.r;
import android.support.v4.app.w;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrenia.czg.R;
import com.renrenia.czg.ui.MainActivity;
import com.renrenia.kisoframe.base.BaseLazyFragment;

/**
 * 首页
 */
public class HomeFragment extends BaseLazyFragment implements MainActivity.OnMenuItemListener {
    r fragmentManager;
    HomeAllFragment allFragment;
    @BindView(R.id.rootView)
    ViewGroup rootView;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    public static final String CLASS_NAME = HomeFragment.class.getName();

    private int page;

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        Bundle args = g();
        // If the fragment was created without arguments, g() gives null and this line throws.
        page = args.getInt("args_page");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        resetState();
    }

    /**
     * Registers this fragment as the activity's menu listener, which needs context to be a
     * MainActivity, then puts a new HomeAllFragment in frameLayout.
     */
    private void resetState() {
        ((MainActivity) context).setOnMenuItemListener(this);
        fragmentManager = l();
        allFragment = new HomeAllFragment();
        w fragmentTransaction = fragmentManager.a();
        // Replaces whatever is already in frameLayout, so running this again swaps in a fresh
        // child instead of adding a second one.
        fragmentTransaction.b(R.id.frameLayout, allFragment);
        fragmentTransaction.b();
    }

    /**
     * Always returns false, so the selection is not consumed here.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        item.getItemId();
        return false;
    }
}

/*
 * Hosts the home screen. It inflates a layout holding a search bar and a frame, then binds the
 * views. On lazy load it registers itself with MainActivity for menu item callbacks and places a
 * new HomeAllFragment in the frame through the child fragment manager. Tapping the search bar
 * opens HomeSearchActivity.
 */
package com.renrenia.czg.ui.shop.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrenia.czg.R;
import com.renrenia.czg.ui.MainActivity;
import com.renrenia.czg.ui.search.HomeSearchActivity;
import com.renrenia.kisoframe.base.BaseLazyFragment;

/**
 * 首页
 */
public class HomeFragment extends BaseLazyFragment implements MainActivity.OnMenuItemListener {
    FragmentManager fragmentManager;
    HomeAllFragment allFragment;
    @BindView(R.id.rootView)
    ViewGroup rootView;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    public static final String CLASS_NAME = HomeFragment.class.getName();

    /**
     * This is read from the "args_page" argument in onCreate, and getInt gives 0 when the key is
     * absent.
     */
    private int page;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // If the fragment was created without arguments, getArguments() gives null and this line throws.
        page = args.getInt("args_page");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        // 首页搜索栏打开搜索页
        view.findViewById(R.id.kisoHomeSearchView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeSearchActivity.start(context);
            }
        });
        return view;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        resetState();
    }

    private void resetState() {
        ((MainActivity) context).setOnMenuItemListener(this);
        // The cast above requires context to be a MainActivity; any other host throws
        // ClassCastException.
        fragmentManager = getChildFragmentManager();
        // Each call creates a fresh HomeAllFragment, and replace() removes whatever fragment the
        // frame held before, so repeated lazy loads do not stack children.
        allFragment = new HomeAllFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, allFragment);
        // commit() only schedules the transaction, so the child is attached later rather than
        // before this method returns.
        fragmentTransaction.commit();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        item.getItemId();
        return false;
    }
}

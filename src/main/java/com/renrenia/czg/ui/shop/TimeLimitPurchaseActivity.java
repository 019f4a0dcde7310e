/*
 * Flash-sale screen with one pager page per sale session. It first requests the session list, then
 * builds a FragmentPagerAdapter over it in the callback. Each page is a TimeLimitPurchaseFragment
 * given its position and keyId, and is titled with the session time. Afterwards it selects the
 * session whose id matches the TIMELIMITID extra.
 */
package com.renrenia.czg.ui.shop;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.ui.bean.FlashSale;
import com.renrenia.czg.ui.shop.fragment.TimeLimitPurchaseFragment;
import com.renrenia.kisoframe.base.BaseNavigationActivity;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 限时抢购：每一场一页，打开时选中传入的那一场
 */
public class TimeLimitPurchaseActivity extends BaseNavigationActivity {
    TabLayout activitySuperiorProductsTb;
    LinearLayout activitySuperiorProductsLl;
    ViewPager activitySuperiorProductsVp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_limit_purchase);
        setTitle(R.string.title_time_limit_purchase);
        ButterKnife.bind(this);
        // Declared final so the success callback can compare sessions against it.
        final String timeLimitId = getIntent().getStringExtra("TIMELIMITID");
        ApiRequests.request(ApiUrls.FLASH_SALE, new ObjectCallback<FlashSale>(FlashSale.class) {
            @Override
            public void onSuccess(final FlashSale flashSale, Call call, Response response) {
                activitySuperiorProductsVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        return TimeLimitPurchaseFragment.newInstance(position, flashSale.resultData.get(position).keyId);
                    }

                    @Override
                    public int getCount() {
                        return flashSale.resultData.size();
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return flashSale.resultData.get(position).time;
                    }
                });
                // Linked after setAdapter so the tabs are built from this adapter's page titles.
                activitySuperiorProductsTb.setupWithViewPager(activitySuperiorProductsVp);
                for (int i = 0; i < flashSale.resultData.size(); i++) {
                    // Every session is checked and each match moves the pager, so with duplicate
                    // ids the last match wins; with no match the first session stays shown.
                    if (flashSale.resultData.get(i).id.equals(timeLimitId)) {
                        activitySuperiorProductsVp.setCurrentItem(i);
                    }
                }
            }
        }, this);
    }
}

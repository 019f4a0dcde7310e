/*
 * Hosts a store's tabbed pages. start() puts the store id in the intent. onCreate copies it into
 * the inherited goodsId field, gives it to a pager adapter, links the TabLayout to the ViewPager,
 * and swaps each tab's view for a custom one from the adapter.
 */
package com.renrenia.czg.ui.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renrenia.czg.R;
import com.renrenia.czg.base.BaseGoodsNavigationActivity;
import com.renrenia.czg.ui.store.adapter.StoreGoodsPagerAdapter;

/**
 * 店铺：店铺首页、全部宝贝、宝贝分类、店铺公告
 */
public class StoreGoodsBaseActivity extends BaseGoodsNavigationActivity {

    TabLayout activitySortGoodsTb;
    LinearLayout activitySuperiorProductsLl;
    ViewPager activitySortGoodsVp;

    StoreGoodsPagerAdapter adapter;

    public static void start(Context context, String storeId) {
        Intent intent = new Intent(context, StoreGoodsBaseActivity.class);
        intent.putExtra("storeId", storeId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The store id is kept in goodsId, inherited from BaseGoodsNavigationActivity, and that is
        // the value the adapter receives.
        goodsId = getIntent().getStringExtra("storeId");
        setContentView(R.layout.activity_store_goods_base);
        ButterKnife.bind(this);
        adapter = new StoreGoodsPagerAdapter(getSupportFragmentManager(), this, goodsId);
        activitySortGoodsVp.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so custom tab views can only be
        // attached after this call.
        activitySortGoodsTb.setupWithViewPager(activitySortGoodsVp);
        for (int i = 0; i < adapter.getCount(); i++) {
            // getTabAt(i) is expected to return a tab for every index below getCount(), which the
            // previous call guarantees by building one tab per page.
            activitySortGoodsTb.getTabAt(i).setCustomView(adapter.getTabView(i));
        }
    }
}

/*
 * Quality-goods screen with a tab row over a ViewPager whose pages come from the base class's
 * channel data.
 */
package com.renrenia.czg.ui.shop;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.renrenia.czg.R;
import com.renrenia.czg.base.BaseSuperiorProductsGoodsActivity;
import com.renrenia.czg.ui.adapter.SuperiorProductsPagerAdapter;

/**
 * 品质优品：顶部图片，按分类分页的商品
 */
public class SuperiorProductsActivity extends BaseSuperiorProductsGoodsActivity {
    TabLayout activitySuperiorProductsTb;
    ViewPager activitySuperiorProductsVp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // channelId must be read before the adapter is built, because it is passed into the
        // adapter along with the base class's category name and id lists.
        channelId = getIntent().getStringExtra("SUPERIORPRODUCTS");
        // 分类到达时 loadChannels 通知这个 adapter
        channelAdapter = new SuperiorProductsPagerAdapter(getSupportFragmentManager(), categoryNames, categoryIds, channelId);
        setContentView(R.layout.activity_superior_products_goods);
        setTitle(R.string.title_superior_products);
        ButterKnife.bind(this);
        activitySuperiorProductsVp.setAdapter(channelAdapter);
        // The tabs take their titles from the pager adapter.
        activitySuperiorProductsTb.setupWithViewPager(activitySuperiorProductsVp);
    }
}

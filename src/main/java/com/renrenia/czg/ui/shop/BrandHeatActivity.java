/*
 * Brand-hot-sale goods screen. It inflates its layout and sets the title, then passes the entry id
 * from the BRANDCAKE extra and a BrandCakesAdapter to the shared paged-list setup.
 */
package com.renrenia.czg.ui.shop;

import android.os.Bundle;

import com.renrenia.czg.R;
import com.renrenia.czg.ui.adapter.BrandCakesAdapter;

/**
 * 品牌热卖
 */
public class BrandHeatActivity extends BaseTopImageGoodsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_home_all);
        setTitle(R.string.title_brand_heat);
        setupList(getIntent().getStringExtra("BRANDCAKE"), new BrandCakesAdapter(this));
    }
}

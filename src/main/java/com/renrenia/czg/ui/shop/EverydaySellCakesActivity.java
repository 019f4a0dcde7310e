/*
 * Shows the daily must-grab goods list by passing the EVERYDAYSELLCAKES extra string and an
 * EverydayCertainlyAdapter to the base class's setupList, after the shared push-heat layout and
 * this screen's title are set.
 */
package com.renrenia.czg.ui.shop;

import android.os.Bundle;

import com.renrenia.czg.R;
import com.renrenia.czg.ui.adapter.EverydayCertainlyAdapter;

/**
 * 每日必抢
 */
public class EverydaySellCakesActivity extends BaseTopImageGoodsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_heat);
        setTitle(R.string.title_everyday_sell);
        setupList(getIntent().getStringExtra("EVERYDAYSELLCAKES"), new EverydayCertainlyAdapter(this));
    }
}

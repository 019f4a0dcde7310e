package com.renrenia.czg.ui.shop;

import android.os.Bundle;

import com.renrenia.czg.R;
import com.renrenia.czg.ui.adapter.EverydayHotAdapter;

/**
 * 热推
 */
public class PushHeatActivity extends BaseTopImageGoodsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_heat);
        setTitle(R.string.title_push_heat);
        setupList(getIntent().getStringExtra("PUSHHEAT"), new EverydayHotAdapter());
    }
}

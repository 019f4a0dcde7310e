/*
 * Test screen that inflates a layout holding a MyProgressBar and, after binding the views, calls
 * setView(60, 0) on it.
 */
package com.renrenia.czg.ui.test;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.renrenia.czg.R;
import com.renrenia.czg.view.MyProgressBar;
import com.renrenia.kisoframe.base.BaseNavigationActivity;

/**
 * 进度条测试页
 */
public class TestActivity extends BaseNavigationActivity {

    MyProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        progressBar.setView(60, 0);
    }
}

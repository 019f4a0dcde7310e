package com.renrenia.czg.ui_biz.main;

import com.renrenia.kisoframe.base.BaseNavigationActivity;

/**
 * Navigation activity that adds nothing of its own yet.
 */
public class ScanQrcodeBizActivity extends BaseNavigationActivity {
}

/*
 * Declares an activity that adds nothing and takes all its behavior from BaseNavigationActivity.
 */
package com.renrenia.czg.ui.test;

import com.renrenia.kisoframe.base.BaseNavigationActivity;

public class TestRreshenActivity extends BaseNavigationActivity {
}

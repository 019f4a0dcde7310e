/*
 * Activity base whose content container is getContentFrame, which returns null unless a subclass
 * overrides it.
 */
package com.renrenia.kisoframe.base;

import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 内容容器由 {@link #getContentFrame()} 提供
 */

public class BaseFragmentActivity extends BaseActivity {

    @Override
    public ViewGroup getContentContainer() {
        return getContentFrame();
    }

    public FrameLayout getContentFrame(){
        return null;
    }
}

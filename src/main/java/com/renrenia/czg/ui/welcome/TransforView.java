/*
 * View that receives page-scroll callbacks from GuideViewPager and logs position, offset and pixel
 * offset at error level; all three constructors call the empty init.
 */
package com.renrenia.czg.ui.welcome;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class TransforView extends View {


    public TransforView(Context context) {
        super(context);
        init();
    }

    public TransforView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TransforView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {

    }

    /**
     * GuideViewPager calls this with the same three values ViewPager reports for each scroll
     * frame.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.e("ls_debug_log", "p=" + position + ",p_offset=" + positionOffset + ",p_px=" + positionOffsetPixels);
    }

}

/*
 * Abstract base for full-screen guide activities built on WoWoViewPager. onCreate sets the window
 * flags, loads the subclass layout, reads ease settings from the launching intent, lets the
 * subclass build its views, then attaches a WoWoViewPagerAdapter sized by getPageCount and colored
 * by getPageColors. Screen width and height are recorded last. Page selections reach subclasses
 * through the onPageChanged hook.
 */
package com.renrenia.czg.ui.welcome;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.nightonke.wowoviewpager.WoWoViewPager;
import com.renrenia.czg.R;

public abstract class WoWoActivity extends AppCompatActivity {
    protected WoWoViewPager viewPager;
    protected int screenWidth, screenHeight;
    /**
     * 30 is also the value for intent index 0, and it stays when the intent carries no easeType
     * extra.
     */
    protected int easeType = 30;
    protected boolean useSameEaseTypeBack = true;

    /**
     * The layout must contain a WoWoViewPager with id wowo_viewpager, because onCreate looks it up
     * and casts it.
     */
    protected abstract int getLayoutId();

    /**
     * This runs before viewPager is assigned and before the screen size is read, so overrides
     * cannot use those fields here.
     */
    protected abstract void initViews();

    /**
     * Passed to the adapter builder as the page count; subclasses override it to change the number
     * of pages.
     */
    protected int getPageCount() {
        return 3;
    }

    /**
     * The color resources handed to the adapter through colorsRes; this default lists five
     * transparent entries.
     */
    protected Integer[] getPageColors() {
        return new Integer[]{
                R.color.transparent,
                R.color.transparent,
                R.color.transparent,
                R.color.transparent,
                R.color.transparent
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Make the view full screen
        getWindow().requestFeature(android.view.Window.FEATURE_ACTION_BAR);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // setContentView comes after requestFeature because Android rejects feature requests once
        // content has been set.
        setContentView(getLayoutId());

        // Read ease type and use same ease type back
        readEaseType();

        // Init views, do in the child classes
        initViews();

        // Init WoWoViewPager
        viewPager = (WoWoViewPager) findViewById(R.id.wowo_viewpager);
        // The adapter is built from the support fragment manager, using the page count and colors
        // from the two overridable methods.
        viewPager.setAdapter(com.nightonke.wowoviewpager.WoWoViewPagerAdapter.builder().fragmentManager(getSupportFragmentManager()).count(getPageCount()).colorsRes(getPageColors()).build());
        // Setup viewpager
        setupViewPager(viewPager);

        // Get window size
        screenWidth = ScreenUtils.getScreenWidth(this);
        // The screen size is read only at the end of onCreate, so it is available in onPageChanged
        // and later, but not in initViews.
        screenHeight = ScreenUtils.getScreenHeight(this);
    }

    private void setupViewPager(WoWoViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The tracing enter/exit pair wraps both the default handling and the subclass
                // hook.
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                super.onPageSelected(position);
                onPageChanged(position);
                NBSEventTraceEngine.onPageSelectedExit();
            }
        });
    }

    /**
     * No-op by default; subclasses override it to react to the newly selected page index.
     */
    protected void onPageChanged(int position) {
    }

    private void readEaseType() {
        // The default is true when the intent has no such extra.
        useSameEaseTypeBack = getIntent().getBooleanExtra("useSameEaseTypeBack", true);
        // Map the ease type index from the intent to the ease value used by the pager
        switch (getIntent().getIntExtra("easeType", -1)) {
            // Index 0 maps to 30, and indices 1 through 30 map to the index minus one (5 gives 4).
            // Any other value, including the -1 default for a missing extra, matches no case and
            // keeps the current easeType.
            case 0:
                easeType = 30;
                break;
            case 1:
                easeType = 0;
                break;
            case 2:
                easeType = 1;
                break;
            case 3:
                easeType = 2;
                break;
            case 4:
                easeType = 3;
                break;
            case 5:
                easeType = 4;
                break;
            case 6:
                easeType = 5;
                break;
            case 7:
                easeType = 6;
                break;
            case 8:
                easeType = 7;
                break;
            case 9:
                easeType = 8;
                break;
            case 10:
                easeType = 9;
                break;
            case 11:
                easeType = 10;
                break;
            case 12:
                easeType = 11;
                break;
            case 13:
                easeType = 12;
                break;
            case 14:
                easeType = 13;
                break;
            case 15:
                easeType = 14;
                break;
            case 16:
                easeType = 15;
                break;
            case 17:
                easeType = 16;
                break;
            case 18:
                easeType = 17;
                break;
            case 19:
                easeType = 18;
                break;
            case 20:
                easeType = 19;
                break;
            case 21:
                easeType = 20;
                break;
            case 22:
                easeType = 21;
                break;
            case 23:
                easeType = 22;
                break;
            case 24:
                easeType = 23;
                break;
            case 25:
                easeType = 24;
                break;
            case 26:
                easeType = 25;
                break;
            case 27:
                easeType = 26;
                break;
            case 28:
                easeType = 27;
                break;
            case 29:
                easeType = 28;
                break;
            case 30:
                easeType = 29;
                break;
        }
    }

    protected int dpToPx(float dp) {
        // The dp value is truncated to an int before conversion, so 1.5 dp is converted as 1.
        return ScreenUtils.dpToPx((int) dp, this);
    }
}

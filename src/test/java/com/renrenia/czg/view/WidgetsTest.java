/*
 * Builds the customer app's own views in a Robolectric activity and checks what each sets up by
 * itself: padding, child views, banner dots, a reused row's visibility, countdown text and its end
 * callback, tab weights and a progress bar's height. Views that post work are attached first, and
 * the main looper is idled by hand so that posted ticks and layout passes run.
 */
package com.renrenia.czg.view;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renrenia.czg.R;
import com.renrenia.czg.ui.test.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customer side's own widgets, built as a layout builds them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void widgetsFromALayoutSetThemselvesUp() {
        // An empty attribute set runs the attribute constructors with every value at its default;
        // at a density of 2 the expected padding is 40 px.
        HomeTransformationViewPager pager = new HomeTransformationViewPager(activity, Robolectric.buildAttributeSet().build());
        KisoEvaluateHeaderView header = new KisoEvaluateHeaderView(activity, Robolectric.buildAttributeSet().build());
        MyAutoScrollViewPager banner = new MyAutoScrollViewPager(activity, Robolectric.buildAttributeSet().build());
        // 20 dp side padding, the header's views, the banner's pager and dots once
        assertEquals(Arrays.asList(Math.round(20 * activity.getResources().getDisplayMetrics().density), true, 2),
                Arrays.asList(pager.getPaddingLeft(), header.totalText != null, banner.getChildCount()));
    }

    @Test
    public void bannerTakesNoPicturesAndRefreshesWithoutDuplicateDots() {
        MyAutoScrollViewPager banner = new MyAutoScrollViewPager(activity);
        banner.setData(new ArrayList<String>());
        List<String> urls = Arrays.asList("http://127.0.0.1/a.png", "http://127.0.0.1/b.png", "http://127.0.0.1/c.png");
        banner.setData(urls);
        // The same three URLs are set twice, as on a refresh, and must still leave 3 dots, not 6.
        banner.setData(urls);
        assertEquals(3, ((ViewGroup) banner.findViewById(R.id.indicator_layout)).getChildCount());
    }

    @Test
    public void aReusedEvaluationRowShowsItsLaterPrice() {
        View row = LayoutInflater.from(activity).inflate(R.layout.item_evaluate_goods, null);
        KisoEvaluateItemHeaderView header = (KisoEvaluateItemHeaderView) row.findViewById(R.id.headerView);
        // The empty values and then the filled values stand for a reused row; all three views must
        // be visible after the second call, whatever the first call did to them.
        header.setInfo("红玫瑰花束", "红色11枝", "", "", "");
        header.setInfo("红玫瑰花束", "红色11枝", "¥99.00", "x1", "已好评");
        for (int id : new int[]{R.id.tv_goods_price, R.id.tv_goods_num, R.id.tv_evaluate_status}) {
            assertEquals(View.VISIBLE, row.findViewById(id).getVisibility());
        }
    }

    @Test
    public void orderActionCountdownShowsItsSecondsAndEnds() {
        KisoOrderActionView action = new KisoOrderActionView(activity);
        // Attached so that the runnables the timer posts run when the main looper idles.
        activity.setContentView(action);
        KisoTimerTextView timer = (KisoTimerTextView) action.findViewById(R.id.tv_action_0);
        boolean[] up = {false};
        timer.setOnTimeListen(() -> up[0] = true);
        // 1 h 2 min 3 s; the first tick shows a second less
        action.setActionTime(3723000L);
        // The fields are expected unpadded, 1:2:2 rather than 01:02:02.
        assertEquals("1:2:2", timer.getText().toString());
        // set again, as a refreshed order would: one countdown runs on
        action.setActionTime(2000L);
        // One second into the 2 s count the text is already at zero, yet the end listener fires
        // only one tick later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0:0:0", timer.getText().toString());
        assertFalse(up[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(up[0]);
        // An empty main queue means neither the 3723 s count nor the 2 s one still posts ticks.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void timerCarriesItsDaysIntoTheHours() {
        KisoTimerTextView timer = new KisoTimerTextView(activity);
        activity.setContentView(timer);
        boolean[] up = {false};
        timer.setOnTimeListen(() -> up[0] = true);
        timer.setTimes(1, 0, 0, 1);
        timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 23:59:59 with the listener not yet called means the count borrows from its day value
        // when the smaller fields run out, rather than ending.
        assertEquals("23:59:59", timer.getText().toString());
        assertFalse(up[0]);
    }

    @Test
    public void tabIndicatorNarrowsATabLayoutSubclass() {
        activity.setTheme(R.style.AppTheme);
        // The empty anonymous body makes tabs a TabLayout subclass, so setIndicator must work when
        // the object's class is not TabLayout itself.
        TabLayout tabs = new TabLayout(activity) {
        };
        tabs.addTab(tabs.newTab().setText("全部"));
        tabs.addTab(tabs.newTab().setText("待付款"));
        new KisoOrderTabView(activity).setIndicator(tabs, 10, 10);
        View tab = ((ViewGroup) tabs.getChildAt(0)).getChildAt(1);
        // The tab strip is the TabLayout's first child and its child 1 is the second tab; a weight
        // of 1 keeps equal shares after the indicator is narrowed.
        assertEquals(1f, ((LinearLayout.LayoutParams) tab.getLayoutParams()).weight, 0);
    }

    @Test
    public void progressBarTakesItsLayoutHeight() {
        View bar = Robolectric.buildActivity(TestActivity.class).setup().get().findViewById(R.id.progressBar);
        // Idling runs the layout pass that measures the bar; with no state bits set the value is
        // the height alone, for example 36 px at a density of 1.5.
        shadowOf(Looper.getMainLooper()).idle();
        // 24 dp high in its layout
        assertEquals(Math.round(24 * activity.getResources().getDisplayMetrics().density), bar.getMeasuredHeightAndState());
    }
}

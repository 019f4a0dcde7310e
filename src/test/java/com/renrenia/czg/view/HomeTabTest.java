/*
 * Checks the buyer home under Robolectric. It covers the header sections and goods that load after
 * StandIn.launch, the screen each entry starts along with the extra it carries, and the channel
 * tabs' paged goods lists, including a page that is asked for again after its call was dropped. It
 * also checks CountDownHelper on its own with bare TextViews. The helpers find the header and the
 * channel pages by walking the view hierarchy and the fragments. They lay a RecyclerView out so a
 * view holder exists for a position, and they consume each started intent after idling the main
 * looper.
 */
package com.renrenia.czg.view;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.renrenia.czg.R;
import com.renrenia.czg.StandIn;
import com.renrenia.czg.ui.bean.HomeMoreBestSelling;
import com.renrenia.czg.ui.search.HomeSearchActivity;
import com.renrenia.czg.ui.search.SearchTest;
import com.renrenia.czg.ui.shop.BrandBestSellerActivity;
import com.renrenia.czg.ui.shop.BrandHeatActivity;
import com.renrenia.czg.ui.shop.BrandSpecialActivity;
import com.renrenia.czg.ui.shop.CommodityParticularsActivity;
import com.renrenia.czg.ui.shop.EverydaySellCakesActivity;
import com.renrenia.czg.ui.shop.HomeCarouselH5Activity;
import com.renrenia.czg.ui.shop.NewProductsActivity;
import com.renrenia.czg.ui.shop.PushHeatActivity;
import com.renrenia.czg.ui.shop.SuperiorProductsActivity;
import com.renrenia.czg.ui.shop.TimeLimitPurchaseActivity;
import com.renrenia.czg.ui.shop.fragment.HomeMoreFragment;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;
import com.renrenia.czg.util.CountDownHelper;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /** The home tab shows the header's sections and the goods, and each entry opens its screen with its id. */
    @Test
    public void homeTabShowsTheStandInsDataAndOpensEachScreen() {
        Activity main = StandIn.launch().get();
        // Polls until every header field used below is set and the goods list holds 12 items, as
        // the header and goods arrive asynchronously.
        SearchTest.await(() -> head(main) != null && head(main).navigationBar != null && head(main).superiorProductsId != null
                && head(main).timeLimitId != null && head(main).bestSellingAdapter != null && head(main).moreBestSellingAdapter != null
                && goods(main).getAdapter().getItemCount() == 12);
        HomeHeadView head = head(main);
        // the first of two pages: the header, ten goods and the load-more row
        assertEquals(3, head.bestSellingAdapter.getItemCount());
        assertEquals(10, head.moreBestSellingAdapter.getItemCount());
        assertEquals("距离结束还剩:", head.end_with_distance.getText());
        // the running sale ends five hours after the stand-in's start; the countdown runs on
        // (its ticks land about 15 ms late each, so an hour of ticks takes about 61 minutes)
        assertEquals("04", head.homeTime1.getText().toString());
        // Sixty-two minutes cover one hour of late ticks with a minute to spare, so the hours
        // field drops exactly once, from 04 to 03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(62));
        assertEquals("03", head.homeTime1.getText().toString());

        // The click handler is called directly with position 0. The started intent's extra must
        // contain the first carousel entry's title.
        head.onBannerItemClick(head.topViewPager, null, null, 0);
        assertTrue(opened(main, HomeCarouselH5Activity.class).getStringExtra("HomeCarouselH5Activity").contains("圣诞花礼"));
        // The four arrays are parallel by index. Tile i must open screens[i] with keys[i] set to
        // ids[i]. For example, topImage23 opens EverydaySellCakesActivity with EVERYDAYSELLCAKES
        // set to t3.
        View[] tiles = {head.topImage21, head.topImage22, head.topImage23, head.topImage24, head.home_more_purchase};
        Class<?>[] screens = {BrandHeatActivity.class, PushHeatActivity.class, EverydaySellCakesActivity.class,
                SuperiorProductsActivity.class, TimeLimitPurchaseActivity.class};
        String[] keys = {"BRANDCAKE", "PUSHHEAT", "EVERYDAYSELLCAKES", "SUPERIORPRODUCTS", "TIMELIMITID"};
        String[] ids = {"t1", "t2", "t3", "t4", "f1"};
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].performClick();
            assertEquals(ids[i], opened(main, screens[i]).getStringExtra(keys[i]));
        }
        head.findViewById(R.id.home_more_brand).performClick();
        opened(main, BrandBestSellerActivity.class);
        head.findViewById(R.id.more_best_sellers).performClick();
        // The same screen opens with NewProducts set to 2 from the more-best-sellers link and to 1
        // from the all-new-products link.
        assertEquals("2", opened(main, NewProductsActivity.class).getStringExtra("NewProducts"));
        head.all_new_products.performClick();
        assertEquals("1", opened(main, NewProductsActivity.class).getStringExtra("NewProducts"));
        // Lays the header's own lists out so their first view holders exist and can be tapped.
        row(head.best_selling, 0).performClick();
        assertEquals("a1", opened(main, BrandSpecialActivity.class).getStringExtra("BRANDSPECIALADID"));
        row(head.more_best_selling, 0).performClick();
        opened(main, CommodityParticularsActivity.class);
        main.findViewById(R.id.kisoHomeSearchView).performClick();
        opened(main, HomeSearchActivity.class);
    }

    /** The home navigation's tabs: 精选 is the home page above; another tab lists its channel's goods, a page at a time. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void navigationTabsListEachChannelsGoods() {
        Activity main = StandIn.launch().get();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.home_fragment_all_head_ps);
        // Three tabs and the header must be ready before a tab is selected.
        SearchTest.await(() -> tabs.getTabCount() == 3 && head(main) != null);
        assertEquals(Arrays.asList("精选", "鲜花", "蛋糕"), Arrays.asList(tabs.getTabAt(0).getText(), tabs.getTabAt(1).getText(), tabs.getTabAt(2).getText()));

        tabs.getTabAt(1).select();
        // Selecting tab 1 creates the page for channel c2. Its first page must hold these ten
        // goods in this order.
        KisoPullToRefreshView list = channel(main, "c2");
        SearchTest.await(() -> ids(list).size() == 10);
        assertEquals(Arrays.asList("g1", "g2", "g4", "g6", "g7", "g8", "g9", "g10", "g11", "g12"), ids(list));
        row(list.getRecyclerView(), 0).findViewById(R.id.sort_second_rl).performClick();
        assertEquals("g1", opened(main, CommodityParticularsActivity.class).getStringExtra("goodsId"));
        // Scrolling to the last of the ten goods makes the list ask for its next page, which adds
        // g13 as the eleventh item.
        list.getRecyclerView().scrollToPosition(9);
        SearchTest.await(() -> ids(list).size() == 11);
        assertEquals("g13", ids(list).get(10));
    }

    /** A channel's next page that fails to come is asked for again, and shows, when its load-more row is tapped. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFailedChannelPageComesOnRetry() {
        Activity main = StandIn.launch().get();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.home_fragment_all_head_ps);
        SearchTest.await(() -> tabs.getTabCount() == 3 && head(main) != null);
        tabs.getTabAt(1).select();
        KisoPullToRefreshView list = channel(main, "c2");
        SearchTest.await(() -> ids(list).size() == 10);
        // Inside dropCalls, binding position 10, the load-more row, asks for the next page, and
        // that page does not arrive. A second of idle time lets the list settle before the retry.
        StandIn.dropCalls(() -> {
            row(list.getRecyclerView(), 10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        });
        // the load-more row offers to try again; a tap asks for the page once more
        row(list.getRecyclerView(), 10).performClick();
        // Laid out again after the tap so the list rebinds while the page is awaited.
        row(list.getRecyclerView(), 10);
        SearchTest.await(() -> ids(list).size() == 11);
        assertEquals("g13", ids(list).get(10));
    }

    /** The flash-sale countdown shows hours, minutes and seconds down to zero, then stops. */
    @Test
    public void flashSaleCountdownReachesZero() {
        // A plain Activity only supplies a context for the bare TextViews.
        Activity activity = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        TextView[] time = {new TextView(activity), new TextView(activity), new TextView(activity)};
        // In hour mode, 61 seconds show as 00, 01, 01 right away. After 61 s of idle time all
        // three read 00, and one second later nothing is left queued on the main looper.
        new CountDownHelper(61, time[0], time[1], time[2]).start("hour");
        assertEquals(Arrays.asList("00", "01", "01"), Arrays.asList(time[0].getText(), time[1].getText(), time[2].getText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(Arrays.asList("00", "00", "00"), Arrays.asList(time[0].getText().toString(), time[1].getText().toString(), time[2].getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** With a day view the countdown shows the days too: 90061 s are 1 day, 1 h, 1 min and 1 s. */
    @Test
    public void dayCountdownShowsItsDays() {
        Activity activity = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        TextView[] time = {new TextView(activity), new TextView(activity), new TextView(activity), new TextView(activity)};
        // 90061 = 86400 + 3600 + 60 + 1, so day mode shows one day and 01 for hours, minutes and
        // seconds. One tick later the seconds field reads 00.
        new CountDownHelper(90061, time[0], time[1], time[2], time[3]).start("day");
        assertEquals(Arrays.asList("1天", "01", "01", "01"), Arrays.asList(time[0].getText(), time[1].getText(), time[2].getText(), time[3].getText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00", time[3].getText().toString());
    }

    /** A countdown whose views went with their screen stops ticking. */
    @Test
    public void countdownStopsOnceItsViewsAreGone() {
        Activity activity = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        TextView second = new TextView(activity);
        // Only a weak reference keeps the seconds view once the local is cleared, so whether it
        // can be collected depends on what the helper holds.
        WeakReference<TextView> gone = new WeakReference<>(second);
        new CountDownHelper(61, new TextView(activity), new TextView(activity), second).start("hour");
        second = null;
        // System.gc is only a request, so it is repeated up to 100 times. The assert fails if the
        // view was never collected.
        for (int i = 0; gone.get() != null && i < 100; i++) {
            System.gc();
        }
        assertNull(gone.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A next scheduled time of zero means the main looper has nothing queued, so the countdown
        // stopped instead of scheduling another tick.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    /**
     * Each call consumes one started intent and fails unless it targets the given class.
     */
    private static Intent opened(Activity main, Class<?> screen) {
        // lets ButterKnife's click debouncing take the next click
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View row(RecyclerView list, int position) {
        // 0 is an UNSPECIFIED spec of size 0. The list is then laid out at 1000 by 2000, so the
        // rows in that area get view holders.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // A position that was not laid out has no view holder, so asking for it throws
        // NullPointerException here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static KisoPullToRefreshView channel(Activity main, String channelId) {
        // Searches the child fragments of every top-level fragment for the HomeMoreFragment with
        // this channel id. A channel whose page was never created fails the test.
        for (Fragment home : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            for (Fragment page : home.getChildFragmentManager().getFragments()) {
                if (page instanceof HomeMoreFragment && channelId.equals(((HomeMoreFragment) page).channelId)) {
                    return (KisoPullToRefreshView) page.getView().findViewById(R.id.kisoPullToRefreshView);
                }
            }
        }
        throw new AssertionError("no page for " + channelId);
    }

    /**
     * Keeps each adapter item's goodsId in list order. This assumes every item is a
     * HomeMoreBestSelling.ResultDataBean.
     */
    private static List<String> ids(KisoPullToRefreshView list) {
        List<String> ids = new ArrayList<>();
        for (Object goods : list.getAdapter().getData()) {
            ids.add(((HomeMoreBestSelling.ResultDataBean) goods).goodsId);
        }
        return ids;
    }

    private static RecyclerView goods(Activity main) {
        return (RecyclerView) main.findViewById(R.id.kiso_pull_to_refresh_view).findViewById(R.id.rv_list);
    }

    /**
     * Returns null until the pull-to-refresh container exists, so await conditions can call it
     * before the home is built.
     */
    private static HomeHeadView head(Activity main) {
        return main.findViewById(R.id.kiso_pull_to_refresh_view) == null ? null : find(main.findViewById(R.id.kiso_pull_to_refresh_view));
    }

    /**
     * Depth-first search that returns the first HomeHeadView found, or null if there is none.
     */
    private static HomeHeadView find(View view) {
        if (view instanceof HomeHeadView) {
            return (HomeHeadView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            HomeHeadView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

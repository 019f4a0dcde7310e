/*
 * Robolectric tests of the shop's home entry screens: top-image lists, brand special, new
 * products, best-selling brands, superior products by category, flash sales and the banner web
 * page. Most tests open an activity with one string extra through open and take its rv_list
 * adapter through list. They then compare the row names that names gathers once the adapter holds
 * the expected count. Sorting tests tap a control and poll until the first row changes, because
 * each tap reloads the list after the click returns. The flash-sale test also advances the main
 * looper clock to watch its countdown move.
 */
package com.renrenia.czg.ui.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrenia.czg.R;
import com.renrenia.czg.StandIn;
import com.renrenia.czg.ui.bean.BrandCake;
import com.renrenia.czg.ui.bean.BrandSpecial;
import com.renrenia.czg.ui.bean.CollectionOptimal;
import com.renrenia.czg.ui.bean.FlashSaleParticulars;
import com.renrenia.czg.ui.bean.HomeBestSelling;
import com.renrenia.czg.ui.bean.HomeMoreBestSelling;
import com.renrenia.czg.ui.shop.fragment.TimeLimitPurchaseFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.renrenia.czg.ui.search.SearchTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    /**
     * Builds the activity from an intent holding one extra and takes it through Robolectric's
     * setup (create, start, resume and visible), so the returned activity has already sent its
     * first request.
     */
    private static <T extends Activity> T open(Class<T> type, String key, String value) {
        return Robolectric.buildActivity(type, new Intent().putExtra(key, value)).setup().get();
    }

    /**
     * Every screen used here keeps its rows in a RecyclerView with id rv_list whose adapter is a
     * BaseQuickAdapter. Any other adapter type fails the cast with a ClassCastException.
     */
    private static BaseQuickAdapter<?, ?> list(Activity activity) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter();
    }

    /** The names shown, once the list holds that many rows. */
    private static List<String> names(BaseQuickAdapter<?, ?> adapter, int size) {
        // Waits through await until exactly size rows are present, so the names are read from the
        // settled list rather than a partial one.
        await(() -> adapter.getData().size() == size);
        List<String> names = new ArrayList<>();
        for (Object row : adapter.getData()) {
            // Each screen binds a different bean type, so the name field is chosen by instanceof.
            // Anything not matched earlier is cast to HomeBestSelling.ResultDataBean and read from
            // adName, so an unexpected row type ends in a ClassCastException.
            names.add(row instanceof BrandCake.GoodsBean.ListBean ? ((BrandCake.GoodsBean.ListBean) row).goodsName
                    : row instanceof BrandSpecial.GoodsBean.ListBean ? ((BrandSpecial.GoodsBean.ListBean) row).goodsName
                    : row instanceof HomeMoreBestSelling.ResultDataBean ? ((HomeMoreBestSelling.ResultDataBean) row).goodsName
                    : row instanceof CollectionOptimal.ResultDataBean ? ((CollectionOptimal.ResultDataBean) row).goodsName
                    : row instanceof FlashSaleParticulars.GoodsBean.ListBean ? ((FlashSaleParticulars.GoodsBean.ListBean) row).goodsName
                    : ((HomeBestSelling.ResultDataBean) row).adName);
        }
        return names;
    }

    /** The three top-image screens list their entry's goods. */
    @Test
    public void topImageScreensListTheirGoods() {
        // The three screens take their entry id under different extra keys (t1, t2, t3), and each
        // must return its own order of the shared goods.
        assertEquals(Arrays.asList("红玫瑰花束", "黑森林蛋糕", "草莓奶油蛋糕"), names(list(open(BrandHeatActivity.class, "BRANDCAKE", "t1")), 3));
        assertEquals(Arrays.asList("黑森林蛋糕", "红玫瑰花束", "香水百合花束"), names(list(open(PushHeatActivity.class, "PUSHHEAT", "t2")), 3));
        BaseQuickAdapter<?, ?> everyday = list(open(EverydaySellCakesActivity.class, "EVERYDAYSELLCAKES", "t3"));
        assertEquals(Arrays.asList("红玫瑰花束", "草莓奶油蛋糕", "黑森林蛋糕"), names(everyday, 3));
        // Row 1 of the everyday list carries a leftNum of 0.
        assertEquals("0", ((BrandCake.GoodsBean.ListBean) everyday.getData().get(1)).leftNum);
    }

    /** An everyday goods with nothing allotted shows none grabbed. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void everydayGoodsWithNothingAllottedShowNoneGrabbed() {
        EverydaySellCakesActivity everyday = open(EverydaySellCakesActivity.class, "EVERYDAYSELLCAKES", "t3");
        names(list(everyday), 3);
        // The class-level qualifier gives a 2000dp-high screen, and an idle main looper lets all
        // three rows lay out. Without both, findViewByPosition(2) could return null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View row = ((RecyclerView) everyday.findViewById(R.id.rv_list)).getLayoutManager().findViewByPosition(2);
        assertEquals("黑森林蛋糕", ((TextView) row.findViewById(R.id.everyday_certainly_describe)).getText().toString());
        // The row at position 2, 黑森林蛋糕, must show its grabbed share as 已抢0%.
        assertEquals("已抢0%", ((TextView) row.findViewById(R.id.has_been_robbed)).getText().toString());
    }

    /** The brand special's sort and order reach the request: price ascending, then descending on a second tap. */
    @Test
    public void brandSpecialSortAndOrderReachTheRequest() {
        // BRANDHEADLINE becomes the activity title, and BRANDSPECIALADID selects which special is
        // requested.
        Intent intent = new Intent().putExtra("BRANDSPECIALADID", "a1").putExtra("BRANDHEADLINE", "花语鲜花节");
        BrandSpecialActivity special = Robolectric.buildActivity(BrandSpecialActivity.class, intent).setup().get();
        assertEquals("花语鲜花节", special.getTitle());
        BaseQuickAdapter<?, ?> goods = list(special);
        assertEquals(Arrays.asList("红玫瑰花束", "香水百合花束", "向日葵花束"), names(goods, 3));
        // The first tap on the price header sorts by price ascending, which brings 向日葵花束 to the
        // top.
        special.takeGoodsPicClickLayout.performClick();
        await(() -> names(goods, 3).get(0).equals("向日葵花束"));
        // Idling the main looper between taps lets the first reload finish, so the second tap
        // starts from the ascending state.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        special.takeGoodsPicClickLayout.performClick();
        // The second tap reverses the order, and 香水百合花束 coming first shows price descending.
        await(() -> names(goods, 3).get(0).equals("香水百合花束"));
        // After two taps the activity's state must be sortType 2, isDesc 1 and the header label
        // 价格↓.
        assertEquals(Arrays.asList(2, 1, "价格↓"), Arrays.asList(special.sortType, special.isDesc, special.brandSpecialPic.getText().toString()));
    }

    /** New products come newest first, more best sellers most sold first. */
    @Test
    public void newProductsAndMoreBestSellers() {
        // The NewProducts extra chooses the list: 1 for new products and 2 for more best sellers.
        // Both load ten rows, and the second name tells the two orders apart.
        assertEquals("雏菊", names(list(open(NewProductsActivity.class, "NewProducts", "1")), 10).get(1));
        assertEquals("草莓奶油蛋糕", names(list(open(NewProductsActivity.class, "NewProducts", "2")), 10).get(1));
    }

    /** All best-selling brands show, and a brand opens its special. */
    @Test
    public void brandBestSellersOpenTheBrandSpecial() {
        BrandBestSellerActivity brands = Robolectric.buildActivity(BrandBestSellerActivity.class).setup().get();
        assertEquals(Arrays.asList("花语鲜花节", "甜心蛋糕周", "玫瑰之约"), names(list(brands), 3));
        RecyclerView rows = (RecyclerView) brands.findViewById(R.id.rv_list);
        // Measuring and laying out the list by hand gives it a 1000 by 2000 size, so a view holder
        // exists at position 1 to be clicked.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent special = shadowOf(brands).getNextStartedActivity();
        // The second brand row passes its ad id a2 and its headline into the brand special's
        // extras.
        assertEquals(Arrays.asList("a2", "甜心蛋糕周"), Arrays.asList(special.getStringExtra("BRANDSPECIALADID"), special.getStringExtra("BRANDHEADLINE")));
    }

    /** Superior products have a page per category of the collection. */
    @Test
    public void superiorProductsPagePerCategory() {
        SuperiorProductsActivity superior = open(SuperiorProductsActivity.class, "SUPERIORPRODUCTS", "t4");
        TabLayout tabs = superior.activitySuperiorProductsTb;
        // Waits for both category tabs and for a page's rv_list to be attached, because the pages
        // are fragments added after the categories arrive.
        await(() -> tabs.getTabCount() == 2 && superior.findViewById(R.id.rv_list) != null);
        assertEquals("蛋糕", tabs.getTabAt(1).getText());
        // Ten rows load, and only the first three names are compared.
        assertEquals(Arrays.asList("红玫瑰花束", "向日葵花束", "香水百合花束"), names(list(superior), 10).subList(0, 3));
    }

    /** The flash sales are tabs; the chosen one shows its slogan, time to start and goods. */
    @Test
    public void timeLimitPurchaseShowsTheChosenSale() {
        TimeLimitPurchaseActivity sale = open(TimeLimitPurchaseActivity.class, "TIMELIMITID", "f2");
        // Opening with f2 must select the second sale tab, at index 1.
        await(() -> sale.activitySuperiorProductsVp.getCurrentItem() == 1);
        View page = null;
        // Several TimeLimitPurchaseFragment pages can be alive in the pager, so the one whose
        // KEYID argument is f2 is chosen. If none matches, page stays null and the next line
        // throws.
        for (Fragment fragment : sale.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TimeLimitPurchaseFragment && "f2".equals(fragment.getArguments().getString("KEYID"))) {
                page = fragment.getView();
            }
        }
        BaseQuickAdapter<?, ?> goods = (BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.rv_list)).getAdapter();
        assertEquals(Arrays.asList("向日葵花束"), names(goods, 1));
        assertEquals("向日葵预告", ((TextView) page.findViewById(R.id.purchase_heat_purchase)).getText());
        assertEquals("距开始还剩：", ((TextView) page.findViewById(R.id.purchase_heat_residue)).getText());
        // it starts three hours after the stand-in's start; the countdown runs on
        TextView time = (TextView) page.findViewById(R.id.purchase_heat_time);
        // Just after setup the start is a little under three hours away, so the text begins with
        // 02:. The text is also passed as the assertion message, so a failure shows what was
        // displayed.
        assertTrue(time.getText().toString(), time.getText().toString().startsWith("02:"));
        // Advancing the main looper clock by one hour runs the countdown's scheduled ticks, which
        // leaves a little under two hours.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        assertTrue(time.getText().toString(), time.getText().toString().startsWith("01:"));
    }

    /** A banner's page opens in the web view. */
    @Test
    public void bannerPageLoads() {
        // A data: URL needs no network, and the shadow web view records it as the last URL loaded.
        HomeCarouselH5Activity page = open(HomeCarouselH5Activity.class, "HomeCarouselH5Activity", "data:text/html,<h1>x</h1>");
        assertEquals("data:text/html,<h1>x</h1>", shadowOf((WebView) page.homeWebView).getLastLoadedUrl());
    }
}

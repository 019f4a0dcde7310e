/*
 * Robolectric tests of a store's screen. They cover its four tabs (home, all goods, categories and
 * announcements), their sorting and layout switches, the screens they open, and the store and
 * goods favourites with and without a login. open builds the store activity and waits until
 * isFavourite is set. tab then pages to a tab, finds that fragment's pull-to-refresh list and
 * waits for its row count. row locates a laid-out row by its goods name, so clicks land on real
 * views. The class-wide 2000dp-high qualifier lets most lists lay out every row at once, and one
 * test narrows the screen to force scrolling.
 */
package com.renrenia.czg.ui.store;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.renrenia.czg.R;
import com.renrenia.czg.StandIn;
import com.renrenia.czg.ui.bean.AllTreasure;
import com.renrenia.czg.ui.bean.StoreHome;
import com.renrenia.czg.ui.shop.CommodityParticularsActivity;
import com.renrenia.czg.ui.shop.GoodsDetailTest;
import com.renrenia.czg.ui.store.fragment.AllTreasureFragment;
import com.renrenia.czg.ui.store.fragment.CommodityClassifyFragment;
import com.renrenia.czg.ui.store.fragment.StoreAnnouncementFragment;
import com.renrenia.czg.ui.store.fragment.StoreHomeFragment;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.renrenia.czg.ui.shop.GoodsDetailTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class StoreTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    /**
     * Waits until isFavourite is no longer null, so callers can read the store name and tabs
     * straight away.
     */
    static StoreGoodsBaseActivity open(String storeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreGoodsBaseActivity.class).putExtra("storeId", storeId);
        final StoreGoodsBaseActivity activity = Robolectric.buildActivity(StoreGoodsBaseActivity.class, intent).setup().get();
        StandIn.idleUntil(() -> activity.isFavourite != null);
        return activity;
    }

    /** Shows a tab and waits for its list (refreshes start after a short delay) to hold count rows. */
    static KisoPullToRefreshView tab(StoreGoodsBaseActivity activity, int index, Class<? extends Fragment> type, int list, int count) {
        // The page is changed first, then 500ms of main looper time passes, so the fragment's
        // delayed refresh has started before the list is looked up.
        activity.activitySortGoodsVp.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View page = null;
        // If several fragments of the type are attached, the last one wins. If none is attached,
        // page stays null and the lookup below throws.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            page = type.isInstance(fragment) ? fragment.getView() : page;
        }
        final KisoPullToRefreshView view = (KisoPullToRefreshView) page.findViewById(list);
        // The count must match exactly. The wait ends only when the list holds that many rows.
        StandIn.idleUntil(() -> view.getAdapter().getData().size() == count);
        // A final idle lets the RecyclerView lay out the new rows, which row needs in order to
        // find them.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /**
     * Every row is cast to AllTreasure.ResultDataBean, so only adapters holding that bean can be
     * passed.
     */
    static List<String> goodsIds(BaseQuickAdapter adapter) {
        List<String> ids = new ArrayList<>();
        for (Object row : adapter.getData()) {
            ids.add(((AllTreasure.ResultDataBean) row).goodsId);
        }
        return ids;
    }

    /** The shown row of a list whose goods name is this one. */
    static View row(KisoPullToRefreshView view, String name) {
        // Only the children currently attached are searched, so the row must be laid out. Children
        // without a name view are skipped, and no match throws an AssertionError.
        RecyclerView list = view.getRecyclerView();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.sort_home_goods_name_tv);
            if (title != null && name.equals(title.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void storeOpensFromGoodsDetailWithItsHome() {
        CommodityParticularsActivity detail = GoodsDetailTest.open("g1", "1");
        // The merchant entry on g1's detail opens store s3. The rest of the test opens s1
        // directly.
        click(detail.findViewById(R.id.commodity_particulars_merchant2_cont));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals("s3", intent.getStringExtra("storeId"));

        StoreGoodsBaseActivity activity = open("s1");
        assertEquals("四季鲜花店", activity.storeNameView.getText().toString());
        assertEquals(4, activity.activitySortGoodsTb.getTabCount());
        // The s1 home list has five rows, with section titles such as 限时抢购 at 0 and 热卖推荐 at 3
        // among the goods rows.
        KisoPullToRefreshView home = tab(activity, 0, StoreHomeFragment.class, R.id.pullToRefreshRecyclerView, 5);
        assertEquals("限时抢购", ((StoreHome) home.getAdapter().getData().get(0)).content);
        assertEquals("热卖推荐", ((StoreHome) home.getAdapter().getData().get(3)).content);
        View flash = row(home, "香水百合花束");
        // A flash-section row shows the flash price and the count_img box, while a hot row shows
        // goods_collect_btn instead.
        assertEquals("抢购价:  ￥99.00", ((TextView) flash.findViewById(R.id.goodsPric)).getText().toString());
        assertEquals(View.VISIBLE, flash.findViewById(R.id.count_img).getVisibility());
        assertEquals(View.VISIBLE, row(home, "红玫瑰花束").findViewById(R.id.goods_collect_btn).getVisibility());
    }

    /** A flash row keeps its section's type once the hot section's title is bound after it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void flashRowOpensTheDetailWithItsFlashBar() {
        StoreGoodsBaseActivity activity = open("s3");
        KisoPullToRefreshView home = tab(activity, 0, StoreHomeFragment.class, R.id.pullToRefreshRecyclerView, 12);
        click(row(home, "向日葵花束").findViewById(R.id.allTreasure_ll));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The row's goodsId and source extras are passed to a fresh detail screen. A flash source
        // must make it show shopping_cart_flash.
        CommodityParticularsActivity detail = GoodsDetailTest.open(intent.getStringExtra("goodsId"), intent.getStringExtra("source"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.shopping_cart_flash).getVisibility());
    }

    /** Scrolled back up after the hot title was bound, a flash row still shows, and opens, as a flash sale. */
    @Test
    @Config(qualifiers = "h480dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void flashRowKeepsItsSectionWhenScrolledBackTo() {
        StoreGoodsBaseActivity activity = open("s3");
        KisoPullToRefreshView home = tab(activity, 0, StoreHomeFragment.class, R.id.pullToRefreshRecyclerView, 12);
        RecyclerView list = home.getRecyclerView();
        // On a 480dp screen, scrolling far down binds the later rows, including the hot section's
        // title. Scrolling back up then rebinds the flash row from a recycled view.
        list.scrollBy(0, 100000);
        list.scrollBy(0, -100000);
        View flash = row(home, "向日葵花束");
        assertEquals(View.VISIBLE, flash.findViewById(R.id.count_img).getVisibility());
        click(flash.findViewById(R.id.allTreasure_ll));
        // The rebound flash row must still pass source 2, the same value GoodsDetailTest.open is
        // given for the flash goods g4 later in this class.
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("source"));
    }

    @Test
    public void allGoodsSortAndOrderReachTheRequest() {
        StoreGoodsBaseActivity activity = open("s1");
        // The all-goods tab starts in the order g1, g4, g2.
        KisoPullToRefreshView list = tab(activity, 1, AllTreasureFragment.class, R.id.all_treasure_pullToRefreshView, 3);
        BaseQuickAdapter goods = list.getAdapter();
        assertEquals("[g1, g4, g2]", goodsIds(goods).toString());
        View page = list.getRootView();
        // The price header toggles. The first tap gives g2, g1, g4, and the second reverses it to
        // g4, g1, g2.
        click(page.findViewById(R.id.all_treasure_pic_click_layout));
        StandIn.idleUntil(() -> goodsIds(goods).toString().equals("[g2, g1, g4]"));
        click(page.findViewById(R.id.all_treasure_pic_click_layout));
        StandIn.idleUntil(() -> goodsIds(goods).toString().equals("[g4, g1, g2]"));
        // The multiple tab brings back another order, g1, g2, g4.
        click(page.findViewById(R.id.all_treasure_multiple_tv));
        StandIn.idleUntil(() -> goodsIds(goods).toString().equals("[g1, g2, g4]"));
        // 大图: one goods a row, reloaded into a new adapter
        click(page.findViewById(R.id.all_treasure_btn_layout));
        // Switching to the big-picture layout replaces the adapter, so the wait first compares
        // identity with the old adapter and then counts the new one's rows.
        StandIn.idleUntil(() -> list.getAdapter() != goods && list.getAdapter().getData().size() == 3);
        // A span count of 1 puts one goods in each row.
        assertEquals(1, ((StaggeredGridLayoutManager) list.getRecyclerView().getLayoutManager()).getSpanCount());
        shadowOf(Looper.getMainLooper()).idle();
        // In the new layout, 香水百合花束 still opens goods g4.
        click(row(list, "香水百合花束").findViewById(R.id.allTreasure_ll));
        assertEquals("g4", shadowOf(activity).getNextStartedActivity().getStringExtra("goodsId"));
    }

    @Test
    public void categoriesOpenTheirGoods() {
        StoreGoodsBaseActivity activity = open("s1");
        // The categories tab has four rows. Position 1 is category s1g11, titled 玫瑰, which holds
        // the single goods g1.
        KisoPullToRefreshView categories = tab(activity, 2, CommodityClassifyFragment.class, R.id.complete_refresh_view, 4);
        click(categories.getRecyclerView().getLayoutManager().findViewByPosition(1).findViewById(R.id.fragment_sort_tv_cardView));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("s1g11", intent.getStringExtra("CommodityClassify"));
        ClassifyAllDarlingActivity rose = Robolectric.buildActivity(ClassifyAllDarlingActivity.class, intent).setup().get();
        StandIn.idleUntil(() -> rose.adapter.getData().size() == 1);
        assertEquals("玫瑰", rose.getTitle().toString());
        assertEquals("[g1]", goodsIds(rose.adapter).toString());

        // complete_treasure_rl opens the same screen without a category, listing all three goods.
        // Its price header sorts them the same way the all-goods tab does.
        click(categories.getRecyclerView().getRootView().findViewById(R.id.complete_treasure_rl));
        ClassifyAllDarlingActivity all = Robolectric.buildActivity(ClassifyAllDarlingActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        StandIn.idleUntil(() -> all.adapter.getData().size() == 3);
        click(all.allTreasurePicClickLayout);
        StandIn.idleUntil(() -> goodsIds(all.adapter).toString().equals("[g2, g1, g4]"));
    }

    @Test
    public void announcementsOpenTheirDetail() {
        StoreGoodsBaseActivity activity = open("s1");
        KisoPullToRefreshView notices = tab(activity, 3, StoreAnnouncementFragment.class, R.id.kiso_pull_to_refresh_view, 2);
        click(notices.getRecyclerView().getLayoutManager().findViewByPosition(0).findViewById(R.id.the_announcement_details));
        StoreDetailsNoticeActivity notice = Robolectric.buildActivity(StoreDetailsNoticeActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The header stays empty until the notice detail is bound, so its length is polled.
        StandIn.idleUntil(() -> notice.detailsNoticeMessageHeader.getText().length() > 0);
        assertEquals("节日发货安排", notice.detailsNoticeMessageHeader.getText().toString());
        assertEquals("2026-12-01 09:00:00", notice.detailsNoticeMessageTiem.getText().toString());
    }

    static boolean favourite(StoreGoodsBaseActivity activity) {
        // Returns true when the collect layout's background colour equals the white colour
        // resource. The background must be a ColorDrawable, or the cast fails.
        return ((ColorDrawable) activity.collectLayout.getBackground()).getColor() == activity.getResources().getColor(R.color.white);
    }

    /**
     * The store favourite toggles both ways on its screen. The first commit left the flag's literals blank, so a
     * screen shows the state only after a toggle, and a second screen can't remove what the first added.
     */
    @Test
    public void storeFavouriteTogglesBothWays() {
        StandIn.login("13800000001", "123456", false);
        StoreGoodsBaseActivity activity = open("s2");
        // The first click adds s2. Waiting until OkGo's dispatcher has no running calls keeps the
        // second click from overlapping the first request.
        click(activity.collectLayout);
        StandIn.idleUntil(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        click(activity.collectLayout);
        // the stand-in refuses to remove a store that the first click did not add
        StandIn.idleUntil(() -> !favourite(activity));
    }

    /** A tap on the favourite before the store's information has come adds the store: without a login, the login screen. */
    @Test
    public void favouriteTappedBeforeTheStoreHasComeAdds() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreGoodsBaseActivity.class).putExtra("storeId", "s1");
        StoreGoodsBaseActivity activity;
        // The build and the tap both run while the monitor of the object returned by StandIn.start
        // is held, so the tap comes before the store's information, as the test name requires.
        synchronized (StandIn.start()) {
            activity = Robolectric.buildActivity(StoreGoodsBaseActivity.class, intent).setup().get();
            activity.collectLayout.performClick();
        }
        // Without a login the tap must start an intent whose action is LoginActivity.
        StandIn.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("LoginActivity", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void goodsFavouriteRevertsWhenRefusedAndSticksWhenLoggedIn() {
        // Not logged in, the favourite tap on s2's 黑森林蛋糕 is refused. The box unticks, and the bean
        // keeps isFavorite 0.
        StoreGoodsBaseActivity activity = open("s2");
        KisoPullToRefreshView goods = tab(activity, 1, AllTreasureFragment.class, R.id.all_treasure_pullToRefreshView, 2);
        CheckBox box = (CheckBox) row(goods, "黑森林蛋糕").findViewById(R.id.goods_collect_btn);
        click(box);
        StandIn.idleUntil(() -> !box.isChecked());
        assertEquals("0", ((AllTreasure.ResultDataBean) goods.getAdapter().getData().get(0)).isFavorite);

        // After a login, the flash box on s1's 香水百合花束 must stick.
        StandIn.login("13800000001", "123456", false);
        StoreGoodsBaseActivity store = open("s1");
        final KisoPullToRefreshView home = tab(store, 0, StoreHomeFragment.class, R.id.pullToRefreshRecyclerView, 5);
        CheckBox flashBox = (CheckBox) row(home, "香水百合花束").findViewById(R.id.count_img);
        click(flashBox);
        // Row 2 is the flash goods g4. Its bean's isFavorite is polled because the request answers
        // after the click, and once it is 1 both the box and g4's detail screen must show it as a
        // favourite.
        final StoreHome lily = (StoreHome) home.getAdapter().getData().get(2);
        assertEquals("g4", lily.storeHome.goodsId);
        StandIn.idleUntil(() -> "1".equals(lily.storeHome.isFavorite));
        assertTrue(flashBox.isChecked());
        assertTrue(GoodsDetailTest.open("g4", "2").details.isFavorite());
    }
}

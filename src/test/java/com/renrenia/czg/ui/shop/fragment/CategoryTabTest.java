/*
 * Robolectric tests of category browsing. They cover the main screen's category tab with its
 * channel tabs and per-channel category list, the recreation of that screen, and the
 * second-category screen with its third-category and sort tabs. Navigation is checked by calling
 * the stair adapter's child-click handler directly and reading the intent the main activity
 * started. Each step polls with SearchTest.await until tabs or rows appear, because fragments and
 * their data arrive after the actions that trigger them. The stair helper walks the fragment tree
 * on every call, so it also finds a page that was rebuilt after recreation.
 */
package com.renrenia.czg.ui.shop.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrenia.czg.R;
import com.renrenia.czg.StandIn;
import com.renrenia.czg.ui.adapter.SortStairAdapter;
import com.renrenia.czg.ui.bean.SortStair;
import com.renrenia.czg.ui.search.BrandSearchActivity;
import com.renrenia.czg.ui.search.GoodsListActivity;
import com.renrenia.czg.ui.search.SearchTest;
import com.renrenia.czg.ui.search.model.GoodsSearchDto;
import com.renrenia.czg.ui.search.model.SearchParamDto;
import com.renrenia.czg.ui.shop.SecondCategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryTabTest {

    /** The category tab shows the channels, and a channel's categories and hot brands open their screens. */
    @Test
    public void categoryTabOpensSecondCategoriesBrandsAndMoreBrands() {
        // Switches the launched main activity to the category tab, whose fragment then loads three
        // channel tabs. Selecting tab 1 brings up the page for channel c2 that stair looks for.
        Activity main = StandIn.launch().get();
        ((BottomNavigationView) main.findViewById(R.id.main_bottom_bar)).setSelectedItemId(R.id.tab_category);
        SearchTest.await(() -> main.findViewById(R.id.tab) != null && ((TabLayout) main.findViewById(R.id.tab)).getTabCount() == 3);
        ((TabLayout) main.findViewById(R.id.tab)).getTabAt(1).select();
        SearchTest.await(() -> stair(main) != null && stair(main).getData().size() > 0);
        SortStairAdapter stair = stair(main);
        // 花束, its second categories 玫瑰 and 百合与向日葵, the brands header, the brands 花语 and 玫瑰之约
        assertEquals(6, stair.getData().size());
        assertEquals("花束", ((SortStair.FirstCategorys) stair.getData().get(0)).categoryName);
        assertEquals("玫瑰之约", ((SortStair.RecommendBrands) stair.getData().get(5)).brandChName);

        // Calling onItemChildClick directly avoids laying out the rows. Position 2 is the second
        // category 百合与向日葵, so the intent must carry c2s2 and that name.
        stair.onItemChildClick(stair, main.findViewById(R.id.fragment_sort_img), 2);
        Intent second = shadowOf(main).getNextStartedActivity();
        assertEquals(SecondCategoryActivity.class.getName(), second.getComponent().getClassName());
        assertEquals("c2s2", second.getStringExtra("secondCategoryId"));
        assertEquals("百合与向日葵", second.getStringExtra("secondCategoryName"));

        // Position 5 is the brand 玫瑰之约, which opens the goods list with a SearchParamDto whose id
        // is b3.
        stair.onItemChildClick(stair, main.findViewById(R.id.fragment_sort_two_img), 5);
        Intent brand = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals("b3", ((SearchParamDto) brand.getSerializableExtra("param")).id);

        // Position 3 is the brands header, and its more button opens the brand search for the
        // whole channel c2.
        stair.onItemChildClick(stair, main.findViewById(R.id.more_btn), 3);
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(BrandSearchActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("c2", more.getStringExtra("channelId"));
    }

    /** A channel's category page keeps its channel when the system recreates the screen. */
    @Test
    public void categoryPageKeepsItsChannelWhenRecreated() {
        // The controller is kept so the same activity can be recreated, the way the system
        // rebuilds it on a configuration change.
        ActivityController<? extends Activity> launcher = StandIn.launch();
        Activity main = launcher.get();
        ((BottomNavigationView) main.findViewById(R.id.main_bottom_bar)).setSelectedItemId(R.id.tab_category);
        SearchTest.await(() -> main.findViewById(R.id.tab) != null && ((TabLayout) main.findViewById(R.id.tab)).getTabCount() == 3);
        ((TabLayout) main.findViewById(R.id.tab)).getTabAt(1).select();
        SearchTest.await(() -> stair(main) != null && stair(main).getData().size() == 6);
        // recreate destroys and rebuilds the activity through its saved state. stair finds the new
        // page only if it still holds categoryId c2, and the page must reload the same six rows.
        Activity recreated = launcher.recreate().get();
        SearchTest.await(() -> stair(recreated) != null && stair(recreated).getData().size() == 6);
    }

    /** A second category's goods filter by its third categories and sort by the chosen tab. */
    @Test
    public void secondCategoryFiltersByThirdCategoryAndSorts() {
        // This class has no @Before, so this test starts StandIn itself before building the
        // screen.
        StandIn.start();
        Activity second = Robolectric.buildActivity(SecondCategoryActivity.class, new Intent()
                .putExtra("secondCategoryId", "c2s2").putExtra("secondCategoryName", "百合与向日葵")).setup().get();
        BaseQuickAdapter<?, ?> goods = (BaseQuickAdapter<?, ?>) ((RecyclerView) second.findViewById(R.id.rv_list)).getAdapter();
        TabLayout thirds = (TabLayout) second.findViewById(R.id.tl_third);
        // For c2s2 the default list has two goods, and there are three third-category tabs.
        SearchTest.await(() -> goods.getData().size() == 2 && thirds.getTabCount() == 3);
        assertEquals("向日葵", thirds.getTabAt(2).getText());
        // 价格从低到高 puts the cheaper 向日葵花束 before the default's first, so its answer is told apart
        ((TabLayout) second.findViewById(R.id.tl_sort)).getTabAt(2).select();
        SearchTest.await(() -> "向日葵花束".equals(((GoodsSearchDto) goods.getData().get(0)).goodsName));
        // Choosing the third category, 向日葵, narrows the list to its single goods.
        thirds.getTabAt(2).select();
        SearchTest.await(() -> goods.getData().size() == 1);
        assertEquals("向日葵花束", ((GoodsSearchDto) goods.getData().get(0)).goodsName);
    }

    /** The adapter of the category page of channel c2 (鲜花), once it is there. */
    private static SortStairAdapter stair(Activity main) {
        // Searches the main activity's fragments for the category tab, then that tab's child
        // fragments for the page of channel c2. It returns null until both exist, and callers poll
        // on that.
        for (Fragment tab : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (tab instanceof SortFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page instanceof SortStairFragment && "c2".equals(((SortStairFragment) page).categoryId)) {
                        return ((SortStairFragment) page).adapter;
                    }
                }
            }
        }
        return null;
    }
}

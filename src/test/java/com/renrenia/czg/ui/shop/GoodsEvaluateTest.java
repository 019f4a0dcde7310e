/*
 * Robolectric tests of the goods evaluation list. The list is reached from a goods detail screen
 * and shows three evaluations, one tab per rating level and a good-rating percentage, and a photo
 * in a row opens the photo viewer. Each test builds the next activity from the intent the previous
 * screen started. It then polls with StandIn.idleUntil until the adapter holds the expected rows,
 * because the list fills after setup has returned.
 */
package com.renrenia.czg.ui.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.renrenia.czg.R;
import com.renrenia.czg.StandIn;
import com.renrenia.czg.ui.bean.GoodsAllEvaluation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.renrenia.czg.ui.shop.GoodsDetailTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsEvaluateTest {

    @Before
    public void setUp() {
        // Started before each test and ahead of any activity build, because the screens request
        // their data during setup.
        StandIn.start();
    }

    /**
     * Polls until the adapter holds exactly count rows, not at least count, and then returns the
     * adapter's data list. Callers therefore pass the size they expect, and a wrong size never
     * satisfies the wait.
     */
    static List<GoodsAllEvaluation.ResultDataBean> rows(final GoodsEvaluateListActivity activity, final int count) {
        StandIn.idleUntil(() -> activity.adapter.getData().size() == count);
        return activity.adapter.getData();
    }

    @Test
    public void evaluationsOpenFromTheDetailAndFilterByRating() {
        CommodityParticularsActivity detail = GoodsDetailTest.open("g1", "1");
        click(detail.findViewById(R.id.activity_commodity_all_grade));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        GoodsEvaluateListActivity activity = Robolectric.buildActivity(GoodsEvaluateListActivity.class, intent).setup().get();
        // With three evaluations, one per rating, the header reads 全部(3) and the good share is 1
        // of 3, shown as 33%.
        assertEquals(3, rows(activity, 3).size());
        assertEquals("全部(3)", activity.rbAll.getText().toString());
        assertEquals("好评率33%", activity.tvEvaluatePerc.getText().toString());

        // Each rating tab reloads the list, and after the bad tab the single row left must be e3.
        click(activity.rbBad);
        assertEquals("e3", rows(activity, 1).get(0).id);
        click(activity.rbMiddle);
        // Only the first row is checked here, polling until the reload replaces e3 with e2,
        // because the old row stays until the new answer is bound.
        StandIn.idleUntil(() -> activity.adapter.getData().get(0).id.equals("e2"));
        click(activity.rbGood);
        StandIn.idleUntil(() -> activity.adapter.getData().get(0).id.equals("e1"));
        // The good filter, like the bad one, leaves exactly one row.
        assertEquals(1, activity.adapter.getData().size());
    }

    @Test
    public void anEvaluationPhotoOpensThePhotoViewer() {
        // The activity is built straight from an intent that carries only goodsId, with the class
        // name set explicitly, so this test does not go through the detail screen.
        Intent intent = new Intent().putExtra("goodsId", "g1");
        GoodsEvaluateListActivity activity = Robolectric.buildActivity(GoodsEvaluateListActivity.class,
                intent.setClassName("com.renrenia.czg", GoodsEvaluateListActivity.class.getName())).setup().get();
        // Waiting for all three rows makes sure row 0 exists before its views are looked up.
        rows(activity, 3);
        RecyclerView list = activity.kisoPullToRefreshView.getRecyclerView();
        // This is row 0's photo strip. Child 1 is its second photo, so the viewer opens on picture
        // 2 of 2, read as 图片(2 and /2).
        ViewGroup photos = (ViewGroup) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.photo_main_layout);
        click(photos.getChildAt(1).findViewById(R.id.kisoImageView));

        Intent photo = shadowOf(activity).getNextStartedActivity();
        CommodityParticularsPhotoActivity viewer = Robolectric.buildActivity(CommodityParticularsPhotoActivity.class, photo).setup().get();
        assertEquals("图片(2", viewer.commodityParticularsPhotoTv.getText().toString());
        assertEquals("/2)", viewer.commodityParticularsPhotoNum.getText().toString());
        // Moving the pager to page 0 must update the counter to 图片(1, so the title follows the
        // pager.
        viewer.commodityParticularsPhotoViewPager.setCurrentItem(0);
        assertEquals("图片(1", viewer.commodityParticularsPhotoTv.getText().toString());
        // Tapping the image finishes the viewer.
        click(viewer.commodityParticularsPhotoImv);
        assertEquals(true, viewer.isFinishing());
    }
}

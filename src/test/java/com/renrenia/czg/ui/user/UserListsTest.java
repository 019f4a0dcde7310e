/*
 * Drives the user's list screens against the server. These are favourite goods and stores,
 * evaluating an order and appending to that evaluation, the paged list of the user's own
 * evaluations with edit and append, and the address book with its single default. The ShopServer
 * returned by StandIn.start() is kept so tests can seed orders and evaluations directly. Tests
 * remove that seeded data in finally blocks, leaving the server as the next test expects. Helpers
 * wait for a paged list to hold a given number of rows, pick a laid-out row, choose an entry from
 * a row's popup menu, and check which screen was started.
 */
package com.renrenia.czg.ui.user;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renrenia.czg.R;
import com.renrenia.czg.StandIn;
import com.renrenia.czg.api.ApiClient;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.server.Catalogue;
import com.renrenia.czg.server.Orders;
import com.renrenia.czg.server.ShopServer;
import com.renrenia.czg.ui.bean.FavoriteBean;
import com.renrenia.czg.ui.order.OrderStandIn;
import com.renrenia.czg.ui.order_list.OrderListActivity;
import com.renrenia.czg.ui.shop.CommodityParticularsActivity;
import com.renrenia.czg.ui.store.StoreGoodsBaseActivity;
import com.renrenia.czg.ui.user.fragment.MyEvaluateListFragment;
import com.renrenia.czg.ui.user.model.AddressBean;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.renrenia.czg.ui.user.AccountTest.click;
import static com.renrenia.czg.ui.user.AccountTest.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserListsTest {

    /**
     * The running server, used to read and change its orders and catalogue directly.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        ApiClient.setAuthorization("");
    }

    /** The paged list on a page, once it holds the rows (its first load comes after a delay). */
    static BaseQuickAdapter rows(View page, int rows) {
        // Moves the paused main looper's clock on by one second so the delayed first load is
        // posted, then polls until the data size equals rows exactly. For example, rows(page, 0)
        // waits for an emptied list.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        final BaseQuickAdapter adapter = ((KisoPullToRefreshView) page.findViewById(R.id.kisoPullToRefreshView)).getAdapter();
        StandIn.idleUntil(() -> adapter.getData().size() == rows);
        return adapter;
    }

    static View row(View page, int row) {
        // Indexes the list's laid-out children, not adapter positions.
        return ((RecyclerView) page.findViewById(R.id.rv_list)).getChildAt(row);
    }

    /** Opens a row's menu ("more") and picks an entry. */
    static void menu(View row, int entry) {
        click(row.findViewById(R.id.btn_more));
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, entry, entry);
        ShadowLooper.idleMainLooper();
    }

    static Intent started(android.app.Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Fails unless the next started screen is this class. The intent is returned so it can be
        // used to build that screen or to read its extras.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void favouritesLoadOpenTheirGoodsAndStoresAndAFavouriteAddedIsCancelled() throws Exception {
        StandIn.login("13800000001", "123456", false);
        // Adds goods g2 as a favourite directly on the server, so the list holds three goods with
        // g2 second.
        AccountTest.call("POST", ApiUrls.FAVORITE_GOODS + "g2");
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        // Fragment 0 of the pager is the goods page.
        final View goodsPage = favorites.getSupportFragmentManager().getFragments().get(0).getView();
        final BaseQuickAdapter goods = rows(goodsPage, 3);
        assertEquals("g2", ((FavoriteBean.FavoriteProdsBean) goods.getData().get(1)).goodsId);

        click(row(goodsPage, 1));
        assertEquals("g2", started(favorites, CommodityParticularsActivity.class).getStringExtra("goodsId"));
        // Menu entry 2 opens the goods' store, entry 0 shows a dialog, and entry 1 cancels the
        // favourite.
        menu(row(goodsPage, 1), 2);
        assertEquals("s1", started(favorites, StoreGoodsBaseActivity.class).getStringExtra("storeId"));
        menu(row(goodsPage, 1), 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        menu(row(goodsPage, 1), 1);
        StandIn.idleUntil(() -> goods.getData().size() == 2);
        // After the cancel the list drops to two rows, and so does the server's list.
        assertEquals(2, AccountTest.get(ApiUrls.FAVORITE_GOODS + 1).getJSONArray("resultData").length());

        // Switches the pager to the store page, whose fragment is at index 1 and holds one
        // favourite store.
        favorites.getViewPager().setCurrentItem(1);
        View storePage = favorites.getSupportFragmentManager().getFragments().get(1).getView();
        rows(storePage, 1);
        click(row(storePage, 0));
        assertEquals("s1", started(favorites, StoreGoodsBaseActivity.class).getStringExtra("storeId"));
        menu(row(storePage, 0), 1);
        rows(storePage, 0);
        // Menu entry 1 removed store s1 from the favourites, so it is favoured again on the server
        // to leave the data as it was before the test.
        AccountTest.call("POST", ApiUrls.storeFavouriteUrl + "s1");
    }

    @SuppressWarnings("unchecked")
    private List<JsonObject> evaluations() throws Exception {
        // Catalogue keeps its evaluations in a private field, which is read here by reflection.
        // The list returned is the server's own, so adding to it or removing from it changes what
        // the server answers.
        Field field = Catalogue.class.getDeclaredField("evaluations");
        field.setAccessible(true);
        return (List<JsonObject>) field.get(server.catalogue);
    }

    @Test
    public void evaluatingAReceivedOrderNeedsAScoreAndEndsOnTheSuccessScreen() throws Exception {
        StandIn.login("13800000001", "123456", false);
        // Builds order o9001 for user u1 in store s2 with one goods item and puts it at the head
        // of the server's orders. Its status "9" must still be unchanged after evaluating.
        Orders.Order order = new Orders.Order();
        order.id = order.sourceId = "o9001";
        order.userId = "u1";
        order.storeId = "s2";
        order.status = "9";
        Orders.Item item = new Orders.Item();
        item.id = "i9001";
        item.goodsId = "g3";
        item.skuId = "g3-2";
        item.goodsName = "草莓奶油蛋糕";
        item.sku = "8寸";
        item.amount = 1;
        order.goods.add(item);
        server.orders.orders.add(0, order);
        try {
            // start is called with the application context, and the intent it starts is read back
            // from the application's shadow to build the screen.
            EvaluateActionActivity.start(RuntimeEnvironment.getApplication(), EvaluateActionActivity.TYPE_EVALUATE, "o9001", "1", "s2", -1, "", null);
            EvaluateActionActivity evaluate = Robolectric.buildActivity(EvaluateActionActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            final ViewGroup goods = (ViewGroup) evaluate.findViewById(R.id.layout_goods);
            // The screen loads the order's goods asynchronously and adds a view for them; with one
            // item there is one child.
            StandIn.idleUntil(() -> goods.getChildCount() == 1);
            ((EditText) goods.getChildAt(0).findViewById(R.id.et_content)).setText("奶油有点化");
            // Submitted with text but no rating, the screen stays open.
            submit(evaluate.findViewById(R.id.btn_submit));
            assertFalse(evaluate.isFinishing());
            ((RatingBar) goods.getChildAt(0).findViewById(R.id.ratingBar)).setRating(3);
            ((RatingBar) evaluate.findViewById(R.id.rb_quality)).setRating(5);
            // With both a goods score and a quality score set, the submit goes through and leads
            // to the success screen.
            submit(evaluate.findViewById(R.id.btn_submit));
            assertEquals("9", order.status);
            EvaluationSuccessActivity success = Robolectric.buildActivity(EvaluationSuccessActivity.class,
                    started(evaluate, EvaluationSuccessActivity.class)).setup().get();
            click(success.examineMyEvaluate);
            started(success, MyEvaluateListActivity.class);
            click(success.findViewById(R.id.examine_my_order));
            Intent orders = started(success, OrderListActivity.class);
            assertEquals("0", orders.getStringExtra("pageType"));
            // the evaluated order offers the append, which is kept with its evaluation
            KisoPullToRefreshView list = OrderStandIn.page(Robolectric.buildActivity(OrderListActivity.class, orders).setup().get(), "0");
            TextView action = (TextView) OrderStandIn.row(list, 2).findViewById(R.id.tv_action_3);
            assertEquals("追加评价", action.getText().toString());
            click(action);
            EvaluateActionActivity append = OrderStandIn.started(EvaluateActionActivity.class);
            ((EditText) append.findViewById(R.id.et_content)).setText("第二天也好吃");
            submit(append.findViewById(R.id.btn_submit));
            assertTrue(append.isFinishing());
            List<String> appended = new java.util.ArrayList<>();
            // Exactly one evaluation for o9001 must carry the appended text, showing that the
            // append is stored on the existing evaluation rather than as a new one.
            for (JsonObject e : evaluations()) {
                if (e.has("orderId") && "o9001".equals(e.get("orderId").getAsString())) {
                    appended.add(e.get("addContent").getAsString());
                }
            }
            assertEquals(java.util.Collections.singletonList("第二天也好吃"), appended);
        } finally {
            // Removes the order and every evaluation made for it even when an assertion failed, so
            // the server's data is unchanged for later tests.
            server.orders.orders.remove(order);
            evaluations().removeIf(e -> e.has("orderId") && "o9001".equals(e.get("orderId").getAsString()));
        }
    }

    @Test
    public void myEvaluationsPageAndAreModifiedAndAppended() throws Exception {
        AccountTest.register("13700000006", "abc123");
        String userId = StandIn.login("13700000006", "abc123", false).id;
        List<JsonObject> added = new java.util.ArrayList<>();
        // Creates eleven evaluations of g1 by the new user, all scored 3 and only the first with a
        // picture; evaluationTime grows with i.
        for (int i = 0; i < 11; i++) {
            JsonObject e = new JsonObject();
            e.addProperty("id", "evp" + i);
            e.addProperty("goodsId", "g1");
            e.addProperty("userId", userId);
            e.addProperty("prodScore", 3);
            e.addProperty("evaluationContent", "第" + i + "条");
            e.addProperty("evaluationTime", String.format("2026-11-%02d 10:00:00", 10 + i));
            JsonArray imgs = new JsonArray();
            if (i == 0) {
                imgs.add("p.jpg");
            }
            e.add("imgs", imgs);
            added.add(e);
        }
        // Appended to the server's live list and removed again in finally.
        evaluations().addAll(added);
        try {
            MyEvaluateListActivity screen = Robolectric.buildActivity(MyEvaluateListActivity.class).setup().get();
            View all = screen.getSupportFragmentManager().getFragments().get(0).getView();
            // The first load shows ten of the eleven; the eleventh comes only after the fragment's
            // load-more call.
            rows(all, 10);
            ((MyEvaluateListFragment) screen.getSupportFragmentManager().getFragments().get(0)).onLoadMoreRequested();
            rows(all, 11);
            // The second page, fragment 1, lists the one evaluation with a picture, and the
            // summary counts eleven in total with one pictured.
            rows(screen.getSupportFragmentManager().getFragments().get(1).getView(), 1);
            assertEquals("已发布 11 评价， 1有图评价", ((TextView) screen.findViewById(R.id.tv_evaluate_status)).getText().toString());

            // Row 0 is the newest evaluation, added.get(10), so its edit screen opens with score
            // 3.
            click(row(all, 0).findViewById(R.id.modify_evaluation_tv));
            EvaluateActionActivity modify = Robolectric.buildActivity(EvaluateActionActivity.class,
                    shadowOf(screen).getNextStartedActivity()).setup().get();
            RatingBar score = (RatingBar) modify.findViewById(R.id.ratingBar);
            assertEquals(3, (int) score.getRating());
            score.setRating(4);
            submit(modify.findViewById(R.id.btn_submit));
            // The server updates the stored object in place, so the new score is read from added
            // itself.
            assertEquals(4, added.get(10).get("prodScore").getAsInt());

            click(row(all, 0).findViewById(R.id.additional_evaluation_tv));
            EvaluateActionActivity append = Robolectric.buildActivity(EvaluateActionActivity.class,
                    shadowOf(screen).getNextStartedActivity()).setup().get();
            ((EditText) append.findViewById(R.id.et_content)).setText("用了一周还不错");
            submit(append.findViewById(R.id.btn_submit));
            assertEquals("用了一周还不错", added.get(10).get("addContent").getAsString());
        } finally {
            evaluations().removeAll(added);
        }
    }

    private static void addAddress(android.app.Activity list, String consignee) {
        // Opens the edit screen from the intent the list has just started.
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, started(list, AddressEditActivity.class)).setup().get();
        ((EditText) edit.findViewById(R.id.et_consignee)).setText(consignee);
        ((EditText) edit.findViewById(R.id.et_mobile)).setText("13800000009");
        ((EditText) edit.findViewById(R.id.et_address_detail)).setText("幸福路1号");
        ((android.widget.CheckBox) edit.findViewById(R.id.cb_default)).setChecked(true);
        click(edit.findViewById(R.id.btn_save));
        // Saving before an area is chosen is refused and the screen stays open.
        assertFalse(edit.isFinishing());
        click(edit.findViewById(R.id.tv_area));
        // The area picker opens as a dialog once it is ready; choosing index 0 gives the area text
        // checked next.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        UserCenterTest.pick(0);
        assertEquals("北京市北京市东城区", ((TextView) edit.findViewById(R.id.tv_area)).getText().toString());
        click(edit.findViewById(R.id.btn_save));
        StandIn.idleUntil(edit::isFinishing);
    }

    @Test
    public void addressesAreAddedEditedDeletedWithOneDefaultAtATime() throws Exception {
        AccountTest.register("13700000007", "abc123");
        StandIn.login("13700000007", "abc123", false);
        ActivityController<AddressListActivity> controller = Robolectric.buildActivity(AddressListActivity.class).setup();
        AddressListActivity list = controller.get();
        final BaseQuickAdapter adapter = UserCenterTest.adapter(list);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        // Each add starts the edit screen, which addAddress fills, marks as default and saves.
        click(list.findViewById(R.id.tv_add_address));
        addAddress(list, "王五");
        click(list.findViewById(R.id.tv_add_address));
        addAddress(list, "赵六");
        // Pausing and resuming reloads the list from the server.
        controller.pause().resume();
        StandIn.idleUntil(() -> adapter.getData().size() == 2);
        List<AddressBean> addresses = adapter.getData();
        // The address added last is first and is the only default, so marking one address default
        // cleared the other.
        assertEquals("赵六", addresses.get(0).consignee);
        assertTrue(addresses.get(0).isCheck());
        assertFalse(addresses.get(1).isCheck());

        // Idling lets the list lay out the updated rows before its laid-out children are read;
        // here child N+1 holds data row N.
        ShadowLooper.idleMainLooper();
        click(rows.getChildAt(2).findViewById(R.id.cb_default));
        // Making the second address default moves it to the top and clears the other address's
        // flag.
        StandIn.idleUntil(() -> ((AddressBean) adapter.getData().get(0)).consignee.equals("王五"));
        assertFalse(((AddressBean) adapter.getData().get(1)).isCheck());

        ShadowLooper.idleMainLooper();
        click(rows.getChildAt(1).findViewById(R.id.tv_edit));
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, started(list, AddressEditActivity.class)).setup().get();
        // The edit screen opens on the chosen address with its area already filled in.
        assertEquals("北京市北京市东城区", ((TextView) edit.findViewById(R.id.tv_area)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_address_detail)).setText("幸福路2号");
        click(edit.findViewById(R.id.btn_save));
        StandIn.idleUntil(edit::isFinishing);
        controller.pause().resume();

        // Deletes the second data row; the one left is the address edited above.
        click(rows.getChildAt(2).findViewById(R.id.tv_delete));
        StandIn.idleUntil(() -> adapter.getData().size() == 1);
        assertEquals("幸福路2号", ((AddressBean) adapter.getData().get(0)).addressdetail);
    }
}

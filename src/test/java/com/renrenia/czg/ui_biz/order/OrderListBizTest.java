/*
 * Tests the merchant order lists, opened with pager status 1 (drift), 2 (wait) and 3 (manage),
 * against the orders in StandIn.start(). Each list is opened by logging in, starting
 * OrderListBizActivity from the application, building it with next(null), and waiting for the
 * swipe refresh to stop. The helpers find an order's row by row type and order id, loading further
 * pages when asked. They lay rows out so their action views can be tapped, and they detect a
 * reload by the adapter holding a new data list while no refresh is running. Each test then checks
 * the list and the order's fields in StandIn's data.
 */
package com.renrenia.czg.ui_biz.order;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzy.okgo.OkGo;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.StandIn;
import com.renrenia.czg.api.ApiClient;
import com.renrenia.czg.server.Orders;
import com.renrenia.czg.ui.order.OrderStandIn;
import com.renrenia.czg.ui_biz.Screens;
import com.renrenia.czg.ui_biz.order.model.OrderActionBizItem;
import com.renrenia.czg.ui_biz.order.model.OrderGoodsBizItem;
import com.renrenia.czg.ui_biz.order.model.OrderTitleBizItem;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static com.renrenia.czg.ui_biz.Screens.next;
import static com.renrenia.czg.ui_biz.Screens.texts;
import static com.renrenia.czg.ui_biz.Screens.waitFor;
import static com.renrenia.czg.ui_biz.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderListBizTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @After
    public void logOut() {
        // Drops the token that each list() call obtains through StandIn.login.
        ApiClient.setAuthorization("");
    }

    /**
     * Logs in as merchant on every call. next(null) reads the intent started from the application
     * context, not from an activity.
     */
    private static OrderListBizActivity list(String pagerStatus) {
        StandIn.login("13900000001", "123456", true);
        OrderListBizActivity.start(RuntimeEnvironment.getApplication(), pagerStatus, "");
        final OrderListBizActivity list = next(null);
        // The first load counts as done once the swipe refresh stops.
        waitUntil(() -> !list.refreshView.getSwipeRefreshLayout().isRefreshing());
        return list;
    }

    /**
     * Title and action rows carry orderId. Any other row is cast to a goods row, so an unknown row
     * type throws ClassCastException.
     */
    private static String orderOf(MultiItemEntity row) {
        return row instanceof OrderTitleBizItem ? ((OrderTitleBizItem) row).orderId
                : row instanceof OrderActionBizItem ? ((OrderActionBizItem) row).orderId : ((OrderGoodsBizItem) row).orderId;
    }

    /** The position of an order's row of a type, or -1; pages are loaded until it is found when find. */
    private static int position(final OrderListBizActivity list, final Class<?> type, final String orderId, boolean find) {
        // An array, so the polling lambda can record the index it finds.
        final int[] found = {-1};
        // Each poll scans the whole current data list. waitUntil gives up after 300 rounds of 100
        // ms idle time each, so an order that never appears when find is set fails the test with
        // an AssertionError.
        waitUntil(() -> {
            List<MultiItemEntity> rows = list.adapter.getData();
            for (int i = 0; i < rows.size(); i++) {
                if (type.isInstance(rows.get(i)) && orderId.equals(orderOf(rows.get(i)))) {
                    found[0] = i;
                    return true;
                }
            }
            if (find) {
                // Lays the list out again at 480 by 4000 before the next poll, so newly loaded
                // rows get bound and the list can ask for its next page.
                Screens.row(list.refreshView.getRecyclerView(), 0);
            }
            // Without find the first poll already ends the wait, so an absent order gives -1 at
            // once.
            return !find;
        });
        return found[0];
    }

    /**
     * Screens.row lays the list out first, so the id is looked up in a bound item view at that
     * position.
     */
    private static View view(OrderListBizActivity list, int position, int id) {
        return Screens.row(list.refreshView.getRecyclerView(), position).findViewById(id);
    }

    /** Taps an action and waits until the list has loaded again. */
    private static void tap(final OrderListBizActivity list, View action) {
        // A reload is recognised by the adapter holding a different list object, not by changed
        // contents, together with the refresh having stopped.
        final List<MultiItemEntity> before = list.adapter.getData();
        action.performClick();
        waitUntil(() -> list.adapter.getData() != before && !list.refreshView.getSwipeRefreshLayout().isRefreshing());
    }

    /** Pulls the list down and waits until it has loaded again. */
    private static void pull(final OrderListBizActivity list) {
        // a load-more still out would land after the pull
        waitUntil(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Captured only once no call is running, so a late page cannot swap the list and be
        // mistaken for the refresh.
        final List<MultiItemEntity> before = list.adapter.getData();
        list.refreshView.onRefresh();
        waitUntil(() -> list.adapter.getData() != before && !list.refreshView.getSwipeRefreshLayout().isRefreshing());
    }

    /**
     * Reads StandIn's order list, so assertions see what the actions changed there rather than
     * what the screen shows. An unknown id fails with the id as the message.
     */
    private static Orders.Order order(String id) {
        for (Orders.Order order : StandIn.start().orders.orders) {
            if (order.id.equals(id)) {
                return order;
            }
        }
        throw new AssertionError(id);
    }

    /** The ship dialog: the delivery number typed, the express company picked, then confirmed. */
    private static MaterialDialog ship(String deliveryId, int company) {
        // The latest dialog is the one opened by the tap just before each call.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.getCustomView().findViewById(R.id.et_delivery_id)).setText(deliveryId);
        ((Spinner) dialog.getCustomView().findViewById(R.id.spinner_express_company)).setSelection(company);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Returned so a caller can check that a rejected input left the dialog showing.
        return dialog;
    }

    /** An order is accepted from the wait list, then shipped from the manage list (not without a delivery number), then its delivery changed. */
    @Test
    public void acceptShipAndModifyDelivery() {
        // Launching the app fills AppContent's sendCompanies. The ship dialog's spinner picks from
        // these companies, so the test waits for them first.
        StandIn.launch();
        waitUntil(() -> !AppContent.getAppCore().sendCompanies.isEmpty());
        OrderListBizActivity wait = list("2");
        // On the wait list, tv_action_2 of o2001's action row accepts the order. Afterwards a
        // search without find must no longer see its title row.
        int action = position(wait, OrderActionBizItem.class, "o2001", true);
        assertEquals("接单", ((TextView) view(wait, action, R.id.tv_action_2)).getText().toString());
        tap(wait, view(wait, action, R.id.tv_action_2));
        assertEquals(-1, position(wait, OrderTitleBizItem.class, "o2001", false));

        // final because the waitUntil lambda further down reads it.
        final OrderListBizActivity manage = list("3");
        int title = position(manage, OrderTitleBizItem.class, "o2001", true);
        assertEquals("已接单", ((TextView) view(manage, title, R.id.tv_order_status)).getText().toString());
        action = position(manage, OrderActionBizItem.class, "o2001", true);
        view(manage, action, R.id.tv_action_2).performClick();
        // An empty delivery number keeps the dialog open with an error on the field, and StandIn's
        // order stays at status 3.
        MaterialDialog dialog = ship("", 0);
        assertTrue(dialog.isShowing());
        assertEquals("请填写运单号", ((EditText) dialog.getCustomView().findViewById(R.id.et_delivery_id)).getError().toString());
        assertEquals("3", order("o2001").status);
        // Taken before confirming, so the wait detects the reload that follows shipping.
        final List<MultiItemEntity> before = manage.adapter.getData();
        ship("SF777", 0);
        waitUntil(() -> manage.adapter.getData() != before && !manage.refreshView.getSwipeRefreshLayout().isRefreshing());
        // A valid number moves the order to status 6 and stores the number.
        assertEquals("6", order("o2001").status);
        assertEquals("SF777", order("o2001").deliveryId);

        // Positions are looked up again after each reload, since the new data list may place the
        // order elsewhere.
        action = position(manage, OrderActionBizItem.class, "o2001", true);
        assertEquals("修改发货", ((TextView) view(manage, action, R.id.tv_action_2)).getText().toString());
        view(manage, action, R.id.tv_action_2).performClick();
        final List<MultiItemEntity> shipped = manage.adapter.getData();
        // Spinner index 1 is the second loaded company. The order must then hold that company's
        // name along with the new number.
        ship("ZT888", 1);
        waitUntil(() -> manage.adapter.getData() != shipped && !manage.refreshView.getSwipeRefreshLayout().isRefreshing());
        assertEquals("ZT888", order("o2001").deliveryId);
        assertEquals("中通快递", order("o2001").expressCompanyName);
    }

    /** Batch give-up sends only the checked goods (nothing checked leaves batch mode); the given-up goods are grabbed from the drift list. */
    @Test
    public void batchGiveUpThenGrab() {
        OrderListBizActivity wait = list("2");
        // The first tap on tv_action_1 enters batch mode and relabels the button. A second tap
        // with nothing checked leaves batch mode and hides the checkbox of the row above.
        int action = position(wait, OrderActionBizItem.class, "o2002", true);
        view(wait, action, R.id.tv_action_1).performClick();
        assertEquals("批量放弃", ((TextView) view(wait, action, R.id.tv_action_1)).getText().toString());
        view(wait, action, R.id.tv_action_1).performClick();
        assertFalse(((OrderActionBizItem) wait.adapter.getData().get(action)).isBatch);
        // action - 1 is the goods row directly above o2002's action row, its last goods row.
        assertFalse(view(wait, action - 1, R.id.checkbox).isShown());

        // Batch mode again with that row checked, so only that goods is given up. After the
        // reload, o2002 keeps o2002-1, directly followed by its action row.
        view(wait, action, R.id.tv_action_1).performClick();
        view(wait, action - 1, R.id.checkbox).performClick();
        tap(wait, view(wait, action, R.id.tv_action_1));
        int goods = position(wait, OrderGoodsBizItem.class, "o2002", true);
        assertEquals("o2002-1", ((OrderGoodsBizItem) wait.adapter.getData().get(goods)).id);
        assertEquals(OrderActionBizItem.class, wait.adapter.getData().get(goods + 1).getClass());

        // The given-up o2002-2 now sits above o2002's action row on the drift list. tv_action_2
        // grabs it, and the order leaves the drift list.
        OrderListBizActivity drift = list("1");
        action = position(drift, OrderActionBizItem.class, "o2002", true);
        assertEquals("o2002-2", ((OrderGoodsBizItem) drift.adapter.getData().get(action - 1)).id);
        tap(drift, view(drift, action, R.id.tv_action_2));
        assertEquals(-1, position(drift, OrderActionBizItem.class, "o2002", false));

        // After the grab, the order appears on the manage list with the grabbed status text.
        OrderListBizActivity manage = list("3");
        int title = position(manage, OrderTitleBizItem.class, "o2002", true);
        assertEquals("已抢单", ((TextView) view(manage, title, R.id.tv_order_status)).getText().toString());
    }

    /** A list shows a page of orders and loads the next page when scrolled to its end. */
    @Test
    public void paging() {
        // The first load must hold four order titles. Searching for o2008 then forces later pages
        // to load.
        OrderListBizActivity wait = list("2");
        List<String> firstPage = new ArrayList<>();
        for (MultiItemEntity row : wait.adapter.getData()) {
            if (row instanceof OrderTitleBizItem) {
                firstPage.add(orderOf(row));
            }
        }
        assertEquals(4, firstPage.size());
        position(wait, OrderTitleBizItem.class, "o2008", true);
        List<String> orders = new ArrayList<>();
        for (MultiItemEntity row : wait.adapter.getData()) {
            if (row instanceof OrderTitleBizItem) {
                orders.add(orderOf(row));
            }
        }
        assertTrue(orders.size() > 4);
        // Every title must be distinct, and the first four must stay unchanged and in order, so
        // the next page was appended and nothing was reloaded or repeated.
        assertEquals(orders.size(), new HashSet<>(orders).size());
        assertEquals(firstPage, orders.subList(0, 4));
    }

    /** A goods row opens the order's detail; its action acts on the whole order and returns to the list. */
    @Test
    public void detail() {
        OrderListBizActivity wait = list("2");
        int goods = position(wait, OrderGoodsBizItem.class, "o2005", true);
        // Tapping the goods row's layout opens OrderDetailBizActivity for o2005. The awaited text
        // marks its data as loaded before every field and both actions are checked.
        view(wait, goods, R.id.activity_order_list_ll).performClick();
        OrderDetailBizActivity detail = next(wait);
        waitFor(detail, "王五  13700000002");
        List<String> shown = texts(detail.getWindow().getDecorView());
        for (String text : new String[]{"等待商家接单", "广东省广州市天河区体育西路1号", "四季鲜花店", "红玫瑰花束", "￥99", "o2005", "2026-12-10 10:01:00", "放弃", "接单"}) {
            assertTrue(text + shown, shown.contains(text));
        }
        // tv_action_2 in the detail accepts the order and finishes the detail. The order must then
        // be found on the manage list.
        detail.actionView.findViewById(R.id.tv_action_2).performClick();
        waitUntil(detail::isFinishing);
        position(list("3"), OrderTitleBizItem.class, "o2005", true);
    }

    /** An action row that showed a finished order (no actions) shows the actions of the order it shows next. */
    @Test
    public void actionsShowAgainInARowThatHadNone() {
        // OrderStandIn.order picks an order with status 6 from StandIn's data. The test changes
        // its status in that data and pulls the list to reload.
        Orders.Order order = OrderStandIn.order(StandIn.start(), "6");
        order.goods.get(0).id = order.id;
        OrderListBizActivity manage = list("3");
        // Taken once. Both reloads are expected to keep the order at this position, so the same
        // recycled row is checked each time.
        int action = position(manage, OrderActionBizItem.class, order.id, true);
        // Status 9 gives the row no actions, so its action view is hidden. Back at 6, the same row
        // must show the view again with the modify-delivery label.
        order.status = "9";
        pull(manage);
        assertFalse(view(manage, action, R.id.kisoOrderBizActionView).isShown());
        order.status = "6";
        pull(manage);
        assertTrue(view(manage, action, R.id.kisoOrderBizActionView).isShown());
        assertEquals("修改发货", ((TextView) view(manage, action, R.id.tv_action_2)).getText().toString());
    }
}

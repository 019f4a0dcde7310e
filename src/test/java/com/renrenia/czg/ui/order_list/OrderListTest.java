/*
 * Tests the order list screens against the ShopServer from OrderStandIn.customer(). Each test
 * first adds orders through OrderStandIn.order, then opens a status page with OrderStandIn.open or
 * through OrderListActivity. Tests read the bound title items and row views back through
 * OrderStandIn helpers. They wait for asynchronous loads and reloads with OrderStandIn.settle
 * before asserting. count works out from the server's own order list how many orders a status page
 * can hold, so size checks stay right whatever orders the server started with.
 */
package com.renrenia.czg.ui.order_list;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrenia.czg.R;
import com.renrenia.czg.StandIn;
import com.renrenia.czg.server.Orders;
import com.renrenia.czg.server.ShopServer;
import com.renrenia.czg.ui.order.OrderStandIn;
import com.renrenia.czg.ui.order_list.model.OrderManageBean;
import com.renrenia.czg.ui.order_list.model.OrderStatusHelper;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    @Rule
    public final StandIn standIn = new StandIn();
    /**
     * Set again before every test in customer(), so no test reads orders another test added.
     */
    private ShopServer server;

    @Before
    public void customer() {
        server = OrderStandIn.customer();
    }

    /**
     * Counts the orders of OrderStandIn.USER that are not deleted and carry the given status. For
     * example, three matching orders plus one deleted match give 3. userId and status must be
     * non-null, or equals throws.
     */
    private int count(String status) {
        int count = 0;
        for (Orders.Order order : server.orders.orders) {
            count += order.userId.equals(OrderStandIn.USER) && !order.deleted && order.status.equals(status) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void aPageListsTheOrdersOfItsStatus() {
        Orders.Order order = OrderStandIn.order(server, "3");
        KisoPullToRefreshView list = OrderStandIn.open("3");
        // The order just created is expected at the top of the page.
        assertEquals(order.id, OrderStandIn.titles(list).get(0).orderId);
        for (OrderManageBean.OrderTitleItem title : OrderStandIn.titles(list)) {
            assertEquals("3", title.orderStatus);
        }
        assertEquals("买家已付款", ((TextView) OrderStandIn.row(list, 0).findViewById(R.id.tv_orderStatus)).getText().toString());
        // A page loads at most 10 orders: with 25 matching orders the list holds 10, and with 4 it
        // holds 4.
        assertEquals(Math.min(10, count("3")), OrderStandIn.titles(list).size());
    }

    @Test
    public void moreOrdersLoadAPageAtATime() {
        // Eleven new orders make sure there are more than ten, so the first load is a full page
        // and a second page must exist.
        for (int i = 0; i < 11; i++) {
            OrderStandIn.order(server, "9");
        }
        KisoPullToRefreshView list = OrderStandIn.open("9");
        assertEquals(10, OrderStandIn.titles(list).size());
        RecyclerView recycler = list.getRecyclerView();
        // Scrolling to the last adapter item asks for the next page; settle then waits until more
        // than the first 10 titles are bound.
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        OrderStandIn.settle(() -> OrderStandIn.titles(list).size() > 10);
        // Two pages hold at most 20, so the eleven new orders plus any "9" orders already on the
        // server are capped there.
        assertEquals(Math.min(20, count("9")), OrderStandIn.titles(list).size());
    }

    @Test
    public void aGoodsRowOpensTheOrderDetail() {
        Orders.Order order = OrderStandIn.order(server, "6");
        // Rows count views, not orders: row 0 is the first order's title, row 1 its goods row and
        // row 2 its footer, as the other tests use them.
        KisoPullToRefreshView list = OrderStandIn.open("0");
        OrderStandIn.row(list, 1).findViewById(R.id.activity_order_list_ll).performClick();
        OrderDetailActivity detail = OrderStandIn.started(OrderDetailActivity.class);
        // The detail fills in after its own request answers, so the state text is empty until
        // then.
        OrderStandIn.settle(() -> ((TextView) detail.findViewById(R.id.tv_state)).getText().length() > 0);
        assertEquals("卖家已发货", ((TextView) detail.findViewById(R.id.tv_state)).getText().toString());
        assertEquals(order.id, ((TextView) detail.findViewById(R.id.tv_order_number)).getText().toString());
        // For a status "6" order, the detail offers confirming receipt in the third action slot
        // and a refund button.
        assertEquals("确认收货", ((TextView) detail.findViewById(R.id.tv_action_3)).getText().toString());
        assertEquals("退款", ((TextView) detail.findViewById(R.id.btn_refund)).getText().toString());
    }

    @Test
    public void theEndOfAnUnpaidCountdownReloadsTheList() {
        Orders.Order order = OrderStandIn.order(server, "1");
        // A deadline ten seconds ahead gives the unpaid row a running countdown; reaching it makes
        // the list reload.
        order.payDeadline = System.currentTimeMillis() + 10000;
        KisoPullToRefreshView list = OrderStandIn.open("0");
        assertEquals("1", OrderStandIn.titles(list).get(0).orderStatus);
        // closed on the stand-in meanwhile: only a reload shows it
        order.status = "8";
        // settle lets the countdown run out, then waits for the reload to bring back the closed
        // status.
        OrderStandIn.settle(() -> "8".equals(OrderStandIn.titles(list).get(0).orderStatus));
        assertEquals("已过期", ((TextView) OrderStandIn.row(list, 0).findViewById(R.id.tv_orderStatus)).getText().toString());
    }

    @Test
    public void aRowNoLongerUnpaidStopsItsCountdown() {
        Orders.Order order = OrderStandIn.order(server, "1");
        KisoPullToRefreshView list = OrderStandIn.open("0");
        // paid meanwhile: a pull binds the same footer row to the paid order
        order.status = "3";
        // Reloads in place rather than reopening, so the existing row views are bound again to new
        // data.
        list.onRefresh();
        OrderStandIn.settle(() -> "3".equals(OrderStandIn.titles(list).get(0).orderStatus));
        // tv_action_0 in the footer row holds an unpaid order's countdown text.
        TextView timer = (TextView) OrderStandIn.row(list, 2).findViewById(R.id.tv_action_0);
        String shown = timer.getText().toString();
        // 61 minutes of looper time would tick any countdown still posted, so unchanged text shows
        // that it stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        assertEquals(shown, timer.getText().toString());
    }

    @Test
    public void eachStatusOffersItsActions() {
        // Each row is a status followed by its four bottom action slots in order. null is an empty
        // slot and "time" is the countdown slot.
        String[][] expected = {
                {"1", "time", null, "0", "1"}, {"3", null, null, null, "2"}, {"6", null, "4", "5", "6"},
                {"4", null, null, "5", "7"}, {"5", null, null, null, "3"}, {"8", null, null, null, "9"},
                {"7", null, null, null, "3"}, {"2", null, null, null, "9"}};
        for (String[] row : expected) {
            // subList(1, 5) takes the four slots, and row[0] doubles as the failure message naming
            // the status.
            assertEquals(row[0], Arrays.asList(row).subList(1, 5), OrderStatusHelper.getOrderBottomActions(row[0], false));
        }
        // Status "9" alone depends on the flag: its last slot is "7" when false and "8" when true.
        assertEquals(Arrays.asList(null, null, "5", "7"), OrderStatusHelper.getOrderBottomActions("9", false));
        assertEquals(Arrays.asList(null, null, "5", "8"), OrderStatusHelper.getOrderBottomActions("9", true));
        // A status outside the table, such as "12", yields an empty list rather than four nulls.
        assertTrue(OrderStatusHelper.getOrderBottomActions("12", false).isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theStatusTabsCanBeWalkedBackAndForth() {
        // Tab index maps to page status. statuses[tab] is a regular expression that every status
        // listed on that tab must match.
        String[] pages = {"0", "1", "3", "6", "9", "11"};
        // "all" shows every status; the after-sale page opens on its refunds, listed as refunding
        String[] statuses = {"\\d+", "1", "3", "6", "9", "7"};
        // Only tabs 1 to 4 get a fresh order. Tabs 0 and 5 rely on orders the server already
        // holds.
        for (int tab = 1; tab < 5; tab++) {
            OrderStandIn.order(server, pages[tab]);
        }
        OrderListActivity.start(RuntimeEnvironment.getApplication(), "0");
        OrderListActivity activity = OrderStandIn.started(OrderListActivity.class);
        // Jumps to the last tab, back to the first and out again, then walks forward, so each page
        // is checked after switching away from others.
        for (int tab : new int[]{5, 0, 5, 1, 2, 3, 4}) {
            ((ViewGroup) activity.mTabLayout.getChildAt(0)).getChildAt(tab).performClick();
            // The TabLayout's first child holds the tab views, so the tab clicked above is the one
            // at that index.
            for (OrderManageBean.OrderTitleItem title : OrderStandIn.titles(OrderStandIn.page(activity, pages[tab]))) {
                assertTrue(title.orderStatus, title.orderStatus.matches(statuses[tab]));
            }
        }
    }
}

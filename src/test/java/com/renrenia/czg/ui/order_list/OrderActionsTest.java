/*
 * Checks the actions in an order's action row in the order list, plus cancelling from the detail
 * screen. Each test puts a new order in a chosen status at the top of ShopServer's list through
 * OrderStandIn.order, then opens list page 0 and clicks an action slot. It checks the fields the
 * server changed on that order, and the list's titles or messages once the screen has caught up.
 * The list field is set by act and read by shows.
 */
package com.renrenia.czg.ui.order_list;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renrenia.czg.R;
import com.renrenia.czg.StandIn;
import com.renrenia.czg.server.Orders;
import com.renrenia.czg.server.ShopServer;
import com.renrenia.czg.ui.order.OrderStandIn;
import com.renrenia.czg.ui.user.EvaluateActionActivity;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order actions from the list's action row (the list's first order is the newest, the test's own), and one from the detail.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderActionsTest {

    @Rule
    public final StandIn standIn = new StandIn();
    private ShopServer server;
    private KisoPullToRefreshView list;

    @Before
    public void customer() {
        server = OrderStandIn.customer();
    }

    /** Opens the whole list with a new order in this status and clicks the action in that slot of its row. */
    private Orders.Order act(String status, int slot) {
        Orders.Order order = OrderStandIn.order(server, status);
        list = OrderStandIn.open("0");
        // The newest order's action row is at adapter position 2, and slots 1 to 3 map to
        // tv_action_1 to tv_action_3 through index slot - 1.
        View action = OrderStandIn.row(list, 2).findViewById(new int[]{R.id.tv_action_1, R.id.tv_action_2, R.id.tv_action_3}[slot - 1]);
        action.performClick();
        return order;
    }

    private boolean shows(String text) {
        return OrderStandIn.find(list.getRootView(), text) != null;
    }

    /**
     * Waits for a MaterialDialog to be shown, then presses its positive button.
     */
    private void confirmDialog() {
        OrderStandIn.settle(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void cancelsAnUnpaidOrderWithTheChosenReason() {
        Orders.Order order = act("1", 2);
        OrderStandIn.settle(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).setSelectedIndex(1);
        confirmDialog();
        // The list is checked through its first title, which belongs to the newest order, the one
        // just cancelled.
        OrderStandIn.settle(() -> "2".equals(OrderStandIn.titles(list).get(0).orderStatus));
        assertEquals("2", order.status);
        assertEquals("2", order.cancelReason);
    }

    @Test
    public void remindsTheSellerToShip() {
        Orders.Order order = act("3", 3);
        OrderStandIn.settle(() -> shows("已提醒卖家尽快发货"));
        assertEquals(1, order.reminded);
    }

    @Test
    public void delaysTheReceiptOnce() {
        // The order's receiveDeadline starts one hour ahead, at 3,600,000 ms.
        Orders.Order order = act("6", 1);
        OrderStandIn.settle(() -> order.delayed);
        // A delay of 3 days puts the deadline more than 2 days (172,800,000 ms) ahead, which a
        // deadline still about one hour ahead can't pass.
        assertTrue(order.receiveDeadline - System.currentTimeMillis() > 2 * 24 * 3600 * 1000L);
        OrderStandIn.settle(() -> shows("已延长收货时间3天"));
        long delayed = order.receiveDeadline;
        OrderStandIn.row(list, 2).findViewById(R.id.tv_action_1).performClick();
        // A second click is made after the delay; once the message has gone, the deadline must be
        // the same as after the first delay.
        OrderStandIn.settle(() -> !shows("已延长收货时间3天"));
        assertEquals(delayed, order.receiveDeadline);
    }

    @Test
    public void confirmsTheReceipt() {
        Orders.Order order = act("6", 3);
        OrderStandIn.settle(() -> "9".equals(OrderStandIn.titles(list).get(0).orderStatus));
        assertEquals("9", order.status);
        // Confirming moves the order from status 6 to 9 and sets successTime.
        assertTrue(order.successTime != null);
    }

    @Test
    public void deletesAClosedOrder() {
        Orders.Order order = act("8", 3);
        confirmDialog();
        // The order is marked deleted on the server, and the list's first title is another
        // order's.
        OrderStandIn.settle(() -> order.deleted && !OrderStandIn.titles(list).get(0).orderId.equals(order.id));
    }

    @Test
    public void showsTheShipmentsTraces() {
        Orders.Order order = act("6", 2);
        OrderLogisticsActivity logistics = OrderStandIn.started(OrderLogisticsActivity.class);
        RecyclerView traces = (RecyclerView) logistics.findViewById(R.id.recyclerView);
        OrderStandIn.settle(() -> traces.getAdapter().getItemCount() == 2);
        // The number shown is the deliveryId that OrderStandIn.order sets.
        assertEquals("运单号：" + order.deliveryId, ((TextView) logistics.findViewById(R.id.tv_delivery_id)).getText().toString());
    }

    @Test
    public void evaluatesOrAppendsAsTheOrderWasEvaluated() {
        act("9", 3);
        assertEquals(EvaluateActionActivity.TYPE_EVALUATE, OrderStandIn.started(EvaluateActionActivity.class).getIntent().getIntExtra("type", 0));
        Orders.Order evaluated = OrderStandIn.order(server, "9");
        // A second, newer order with evaluationStatus 2 takes the top row, and its action opens
        // the additional-evaluation type instead.
        evaluated.evaluationStatus = "2";
        list = OrderStandIn.open("0");
        OrderStandIn.row(list, 2).findViewById(R.id.tv_action_3).performClick();
        assertEquals(EvaluateActionActivity.TYPE_ADDITIONAL, OrderStandIn.started(EvaluateActionActivity.class).getIntent().getIntExtra("type", 0));
    }

    @Test
    public void cancellingFromTheDetailEndsItsCountdown() {
        Orders.Order order = OrderStandIn.order(server, "1");
        OrderDetailActivity.start(RuntimeEnvironment.getApplication(), order.id, order.orderType);
        OrderDetailActivity detail = OrderStandIn.started(OrderDetailActivity.class);
        View overtime = detail.findViewById(R.id.tv_state_overtime);
        // A status 1 order shows the overtime countdown once the detail has loaded.
        OrderStandIn.settle(() -> overtime.getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.tv_action_2).performClick();
        confirmDialog();
        OrderStandIn.settle(() -> "2".equals(order.status) && overtime.getVisibility() == View.GONE);
        // Running the clock another 2 seconds shows that no countdown tick brings the view back
        // after the cancel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, overtime.getVisibility());
    }
}

/*
 * Drives OrderConfirmActivity from two cart lines through creating the orders, the pay dialog and
 * the order list page that opens afterwards. The screen gets the lines as a JSON array string, as
 * the cart's submit sends them. The tests check the orders ShopServer creates, what stays in the
 * cart, and the pageType extra that follows from PayTask's result status. open must come before
 * submit, and submit before pay.
 */
package com.renrenia.czg.ui.order;

import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.renrenia.czg.R;
import com.renrenia.czg.StandIn;
import com.renrenia.czg.server.Orders;
import com.renrenia.czg.server.ShopServer;
import com.renrenia.czg.ui.order_list.OrderListActivity;
import com.renrenia.czg.ui.user.AddressEditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class OrderConfirmTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private ShopServer server;
    private OrderConfirmActivity confirm;
    /**
     * The number of orders before the test, so the tests can check how many were added, or that
     * none was.
     */
    private int ordersBefore;

    @Before
    public void confirmTwoCartLines() {
        server = OrderStandIn.customer();
        ordersBefore = server.orders.orders.size();
    }

    @After
    public void unpaidAgain() {
        // Puts the result status back so a test that sets none, such as
        // anUnpaidOrderGoesToTheUnpaidPage, doesn't inherit 9000 from
        // aPaidOrderGoesToTheToSendPage.
        PayTask.setResultStatusForTests("6001");
    }

    /** The cart's first and third lines (two stores) on the confirm screen, as the cart's submit sends them. */
    private void open() {
        List<JsonObject> lines = new ArrayList<>();
        lines.add(server.carts.cart(OrderStandIn.USER).get(0));
        lines.add(server.carts.cart(OrderStandIn.USER).get(2));
        // A list of JsonObjects prints as a JSON array, which is the form the screen takes its
        // lines in.
        OrderConfirmActivity.start(RuntimeEnvironment.getApplication(), lines.toString());
        confirm = OrderStandIn.started(OrderConfirmActivity.class);
    }

    private void submit() {
        OrderStandIn.settle(() -> confirm.findViewById(R.id.kisoAddressItemView).getVisibility() == View.VISIBLE);
        confirm.findViewById(R.id.btn_submit).performClick();
        // Waits until the pay dialog is showing; by then the orders are already on the server.
        OrderStandIn.settle(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Confirms the chosen way in the pay dialog and gives the order list the app went to. */
    private OrderListActivity pay() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        OrderStandIn.settle(confirm::isFinishing);
        return OrderStandIn.started(OrderListActivity.class);
    }

    @Test
    public void createsTheOrderPerStoreAndTakesItsGoodsOutOfTheCart() {
        open();
        // c1 at ￥99.00 plus c3 at ￥158.00 gives ￥257.00.
        assertEquals("￥257.00", ((TextView) confirm.findViewById(R.id.tv_total_price)).getText().toString());
        submit();
        // One order for each store, with the newest at index 0, and both orders share a sourceId.
        assertEquals(ordersBefore + 2, server.orders.orders.size());
        Orders.Order first = server.orders.orders.get(0);
        assertEquals("1", first.status);
        assertEquals("s1", first.storeId);
        assertEquals(first.sourceId, server.orders.orders.get(1).sourceId);
        assertEquals("建国路88号", first.addressDetail);
        // Only c2, the line that was not sent, stays in the cart.
        OrderStandIn.settle(() -> server.carts.cart(OrderStandIn.USER).size() == 1);
        assertEquals("c2", server.carts.cart(OrderStandIn.USER).get(0).get("id").getAsString());
    }

    @Test
    public void anUnpaidOrderGoesToTheUnpaidPage() {
        open();
        submit();
        OrderListActivity list = pay();
        // The unpaid result leads to page 1, and that page's first title is the order just made.
        assertEquals("1", list.getIntent().getStringExtra("pageType"));
        assertEquals("1", server.orders.orders.get(0).status);
        assertEquals(server.orders.orders.get(0).sourceId, OrderStandIn.titles(OrderStandIn.page(list, "1")).get(0).sourceOrderId);
    }

    @Test
    public void aPaidOrderGoesToTheToSendPage() {
        PayTask.setResultStatusForTests("9000");
        open();
        submit();
        // Result status 9000 leads to page 3 instead.
        assertEquals("3", pay().getIntent().getStringExtra("pageType"));
    }

    @Test
    public void withoutAnAddressNoOrderIsMade() {
        // The user's addresses are copied before clearing, and the finally block restores them
        // even when an assertion fails.
        List<JsonObject> addresses = new ArrayList<>(server.addresses.of(OrderStandIn.USER));
        server.addresses.of(OrderStandIn.USER).clear();
        try {
            open();
            OrderStandIn.settle(() -> confirm.findViewById(R.id.tv_add_address).getVisibility() == View.VISIBLE);
            confirm.findViewById(R.id.btn_submit).performClick();
            OrderStandIn.settle(() -> confirm.findViewById(R.id.snackbar_text) != null);
            assertEquals("请添加收货地址", ((TextView) confirm.findViewById(R.id.snackbar_text)).getText().toString());
            assertEquals(ordersBefore, server.orders.orders.size());
            // No order and no pay dialog: the screen stops at the snackbar message.
            assertNull(ShadowDialog.getLatestDialog());
            confirm.findViewById(R.id.tv_add_address).performClick();
            // Tapping add address opens the address editor.
            OrderStandIn.started(AddressEditActivity.class);
        } finally {
            server.addresses.of(OrderStandIn.USER).addAll(addresses);
        }
    }
}

/*
 * Walks through the refund and complaint flows: applying from an order's detail, the seller's
 * answer, and the after-sale rows of the order list. Orders and after-sale records are written
 * straight into ShopServer through OrderStandIn.order or the afterSales lists, so each test starts
 * from the state it needs. Screens are started through their static start methods and picked up
 * with OrderStandIn.started. The tests check both the screens' text and visibility and the
 * server's records that the clicks changed.
 */
package com.renrenia.czg.ui.order;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.StandIn;
import com.renrenia.czg.server.AfterSales;
import com.renrenia.czg.server.Orders;
import com.renrenia.czg.server.ShopServer;
import com.renrenia.czg.ui.order.model.ComplaintDetailDto;
import com.renrenia.czg.ui.order_list.OrderDetailActivity;
import com.renrenia.czg.ui.order_list.OrderListActivity;
import com.renrenia.czg.ui.order_list.fragment.OrderPageAfterFragment;
import com.renrenia.czg.ui.version.sync.VersionSync;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AfterSaleTest {

    @Rule
    public final StandIn standIn = new StandIn();
    private ShopServer server;

    @Before
    public void customer() {
        server = OrderStandIn.customer();
    }

    /** The detail of a new order in this status, loaded. */
    private OrderDetailActivity detail(Orders.Order order) {
        // The static start records an intent on the application, and OrderStandIn.started then
        // builds the activity from that intent.
        OrderDetailActivity.start(RuntimeEnvironment.getApplication(), order.id, order.orderType);
        OrderDetailActivity detail = OrderStandIn.started(OrderDetailActivity.class);
        // Waits until the detail's list has children, so its action buttons are ready for the
        // caller.
        OrderStandIn.settle(() -> ((RecyclerView) detail.findViewById(R.id.recyclerView)).getChildCount() > 0);
        return detail;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks submit and waits until the message appears anywhere in the window, which is how the
     * validation messages show up.
     */
    private static void submitAndSee(Activity activity, String message) {
        activity.findViewById(R.id.btn_submit).performClick();
        OrderStandIn.settle(() -> OrderStandIn.find(activity.getWindow().getDecorView(), message) != null);
    }

    /** Picks the first entry of both levels in the picker the click opened. */
    private static void pickFirst(View opener) {
        opener.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The dialog is found as the latest one shown, and its button is found by its text.
        OrderStandIn.find(picker.getWindow().getDecorView(), "OK").performClick();
    }

    @Test
    public void aRefundAppliedForFromTheDetailCanBeCancelledWhileTheSellerWaits() {
        // Loads the refund reasons into the app core before the apply screen opens; the reason
        // picker below takes its first entry from them.
        VersionSync.syncRefundReasons(RuntimeEnvironment.getApplication(), true);
        StandIn.idleUntil(() -> AppContent.getAppCore().getRefundReasons() != null);
        Orders.Order order = OrderStandIn.order(server, "3");
        detail(order).findViewById(R.id.btn_refund).performClick();
        ApplyRefundActivity apply = OrderStandIn.started(ApplyRefundActivity.class);
        assertEquals("未收到货", text(apply, R.id.tv_receive_status));

        // Submitting without a reason stops on the reason message.
        submitAndSee(apply, "请选择退款原因");
        pickFirst(apply.findViewById(R.id.tv_refund_reason));
        assertEquals("快递一直未送达", text(apply, R.id.tv_refund_reason));
        RecyclerView goods = (RecyclerView) apply.findViewById(R.id.recyclerView);
        // Clicking the only good's checkbox leaves no good selected, so the next submit stops on
        // the goods message and creates no refund.
        goods.getChildAt(0).findViewById(R.id.checkbox).performClick();
        submitAndSee(apply, "请选择退款商品");
        assertNull(order.refundId);

        goods.getChildAt(0).findViewById(R.id.checkbox).performClick();
        // With the good checked again, the submit goes through: the screen finishes, the order
        // moves to status 7, and the refund stores the chosen reason.
        apply.findViewById(R.id.btn_submit).performClick();
        OrderStandIn.settle(apply::isFinishing);
        assertEquals("7", order.status);
        assertEquals("快递一直未送达", server.afterSales.refunds.get(0).reason);
        RefundDetailActivity refund = OrderStandIn.started(RefundDetailActivity.class);
        OrderStandIn.settle(() -> text(refund, R.id.tv_status).equals("等待卖家退款"));
        // While waiting for the seller, only cancel is offered and confirm is hidden.
        assertEquals(View.VISIBLE, refund.findViewById(R.id.btn_cancel).getVisibility());
        assertEquals(View.GONE, refund.findViewById(R.id.btn_confirm).getVisibility());

        refund.findViewById(R.id.btn_cancel).performClick();
        OrderStandIn.settle(() -> text(refund, R.id.tv_status).equals("买家撤销退款"));
        assertEquals(View.GONE, refund.findViewById(R.id.layout_bottom).getVisibility());
        // Cancelling hides the whole bottom bar and puts the order back to status 3.
        assertEquals("3", order.status);
    }

    @Test
    public void theSellersRefusalCanBeAccepted() {
        Orders.Order order = OrderStandIn.order(server, "7");
        // Accepting the refusal sets the order back to this previous status.
        order.prevStatus = "6";
        AfterSales.Refund refund = new AfterSales.Refund();
        // nanoTime gives the refund and the order a shared id that no other record in the list
        // uses.
        refund.id = order.refundId = "rt" + System.nanoTime();
        refund.orderId = order.id;
        refund.userId = OrderStandIn.USER;
        // With the refund in status 3, the detail shows the seller's refusal, hides cancel and
        // offers confirm.
        refund.status = "3";
        server.afterSales.refunds.add(0, refund);

        RefundDetailActivity.start(RuntimeEnvironment.getApplication(), refund.id);
        RefundDetailActivity detail = OrderStandIn.started(RefundDetailActivity.class);
        OrderStandIn.settle(() -> text(detail, R.id.tv_status).equals("卖家拒绝退款"));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_cancel).getVisibility());
        detail.findViewById(R.id.btn_confirm).performClick();
        OrderStandIn.settle(() -> detail.findViewById(R.id.layout_bottom).getVisibility() == View.GONE);
        assertEquals("8", refund.status);
        // Trace: confirming moves the refund from 3 to 8, and the order from 7 back to its
        // prevStatus 6.
        assertEquals("6", order.status);
    }

    @Test
    public void aComplaintFiledFromTheDetailAwaitsTheSeller() {
        Orders.Order order = OrderStandIn.order(server, "4");
        order.goods.get(0).price = 68.5;
        detail(order).findViewById(R.id.btn_complaint).performClick();
        ApplyComplaintActivity apply = OrderStandIn.started(ApplyComplaintActivity.class);
        RecyclerView goods = (RecyclerView) apply.findViewById(R.id.recyclerView);
        // The order copied from the seed has one good, and submitting before it is checked stops
        // on the goods message.
        OrderStandIn.settle(() -> goods.getChildCount() == 1);
        submitAndSee(apply, "请选择投诉的商品");
        goods.getChildAt(0).findViewById(R.id.checkbox).performClick();
        // Takes the first complaint type; the server's record then shows that typeName and is
        // linked to this order.
        pickFirst(apply.findViewById(R.id.tv_complaint_type));
        apply.findViewById(R.id.btn_submit).performClick();
        OrderStandIn.settle(apply::isFinishing);

        ComplaintDetailActivity complaint = OrderStandIn.started(ComplaintDetailActivity.class);
        OrderStandIn.settle(() -> text(complaint, R.id.tv_status).equals("待处理"));
        // A new complaint waits for the seller, so the buyer gets no buttons.
        assertEquals(View.GONE, complaint.findViewById(R.id.layout_bottom).getVisibility());
        assertEquals("缺货纠纷", server.afterSales.complaints.get(0).typeName);
        assertEquals(order.id, server.afterSales.complaints.get(0).orderId);
    }

    private ComplaintDetailActivity complaintAwaitingTheBuyer() {
        Orders.Order order = OrderStandIn.order(server, "4");
        // Copies the seed's first complaint, gives it a fresh id linked to a new status 4 order,
        // and puts it first in the server's list.
        AfterSales.Complaint complaint = ShopServer.GSON.fromJson(server.seed.getAsJsonArray("complaints").get(0), AfterSales.Complaint.class);
        complaint.id = order.complaintId = "ct" + System.nanoTime();
        complaint.orderId = order.id;
        server.afterSales.complaints.add(0, complaint);
        ComplaintDetailActivity.start(RuntimeEnvironment.getApplication(), complaint.id);
        ComplaintDetailActivity detail = OrderStandIn.started(ComplaintDetailActivity.class);
        // Returns only once the bottom bar with the buyer's buttons is visible.
        OrderStandIn.settle(() -> detail.findViewById(R.id.layout_bottom).getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void aComplaintAwaitingTheBuyerIsAcceptedOrCancelled() {
        ComplaintDetailActivity accepted = complaintAwaitingTheBuyer();
        accepted.findViewById(R.id.btn_confirm).performClick();
        OrderStandIn.settle(() -> text(accepted, R.id.tv_status).equals("处理完成"));
        RecyclerView steps = (RecyclerView) accepted.findViewById(R.id.recyclerView_process);
        // After accepting, the last step in the process list is the result item.
        assertEquals(ComplaintDetailDto.VIEW_TYPE_REFUND_COMPLAIN_PROCESS_RESULT, steps.getAdapter().getItemViewType(steps.getAdapter().getItemCount() - 1));
        assertEquals(View.GONE, accepted.findViewById(R.id.layout_bottom).getVisibility());

        // A second complaint is built so that cancelling starts from the same awaiting state
        // instead of the one just accepted.
        ComplaintDetailActivity cancelled = complaintAwaitingTheBuyer();
        cancelled.findViewById(R.id.btn_cancel).performClick();
        OrderStandIn.settle(() -> text(cancelled, R.id.tv_status).equals("投诉撤销"));
    }

    @Test
    public void afterSaleRowsOpenTheirDetails() {
        // Opens the list on page 10, whose pages hold the refund (11) and complaint (12) lists.
        OrderListActivity.start(RuntimeEnvironment.getApplication(), "10");
        OrderListActivity list = OrderStandIn.started(OrderListActivity.class);
        RecyclerView refunds = OrderStandIn.page(list, "11").getRecyclerView();
        // The row at adapter position 1 opens the detail of the server's first refund, passed as
        // the refundId extra.
        refunds.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(server.afterSales.refunds.get(0).id, OrderStandIn.started(RefundDetailActivity.class).getIntent().getStringExtra("refundId"));

        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrderPageAfterFragment) {
                ((ViewPager) fragment.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
            }
        }
        RecyclerView complaints = OrderStandIn.page(list, "12").getRecyclerView();
        complaints.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(server.afterSales.complaints.get(0).id, OrderStandIn.started(ComplaintDetailActivity.class).getIntent().getStringExtra("complaintId"));
    }
}

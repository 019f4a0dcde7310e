/*
 * Drives the cart tab of MainActivity against ShopServer, set up by OrderStandIn.customer with the
 * seed's three cart lines, c1 to c3. Each test clicks checkboxes, quantity buttons, the delete
 * menu or submit. It then checks the totals, the count on the submit button, the server's cart
 * lines or the screen that opens next. Helpers find the cart fragment's view and the bound rows,
 * and settle runs the main looper until the screen reflects the server's answer.
 */
package com.renrenia.czg.ui.cart;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.renrenia.czg.R;
import com.renrenia.czg.StandIn;
import com.renrenia.czg.bean.Index;
import com.renrenia.czg.server.ShopServer;
import com.renrenia.czg.ui.MainActivity;
import com.renrenia.czg.ui.cart.fragment.ShoppingCartFragment;
import com.renrenia.czg.ui.cart.model.CartDto;
import com.renrenia.czg.ui.order.OrderConfirmActivity;
import com.renrenia.czg.ui.order.OrderStandIn;
import com.renrenia.czg.view.KisoAmountView;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * openCartTab waits for row 2 to have a view, so the screen has to be tall enough to lay out all
 * three rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ShoppingCartTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private ShopServer server;
    private MainActivity main;
    private View cart;
    private KisoPullToRefreshView list;

    @Before
    public void openCartTab() {
        server = OrderStandIn.customer();
        main = (MainActivity) StandIn.launch().get();
        EventBus.getDefault().post(new Index(MainActivity.TAB_CART));
        // Assigns cart and list while waiting, because the fragment and its list only exist once
        // the tab switch has been processed.
        OrderStandIn.settle(() -> (cart = cartView()) != null && (list = (KisoPullToRefreshView) cart.findViewById(R.id.kisoPullToRefreshView)) != null
                && list.getAdapter() != null && list.getAdapter().getData().size() == 3 && row(2) != null);
    }

    private View cartView() {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShoppingCartFragment) {
                return fragment.getView();
            }
        }
        return null;
    }

    /**
     * Returns null for a position with no bound view holder, such as a row scrolled off screen;
     * selectAllReportsLinesOffScreen waits on that.
     */
    private View row(int position) {
        RecyclerView.ViewHolder holder = list.getRecyclerView().findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private String text(int id) {
        return ((TextView) cart.findViewById(id)).getText().toString();
    }

    /**
     * Looks a line up in the server's cart for the user by its id; it returns null once the line
     * has been deleted.
     */
    private JsonObject line(String id) {
        for (JsonObject line : server.carts.cart(OrderStandIn.USER)) {
            if (line.get("id").getAsString().equals(id)) {
                return line;
            }
        }
        return null;
    }

    private void increase(int position) {
        row(position).findViewById(R.id.btnIncrease).performClick();
    }

    @Test
    public void totalsFollowSelectionAndQuantity() {
        row(0).findViewById(R.id.checkbox).performClick();
        // Only c1 is checked, at quantity 1 and ￥99.00 a unit.
        assertEquals("￥99.00", text(R.id.tv_cart_total_price));
        assertEquals("结算(1)", text(R.id.btn_submit));

        increase(0);
        // Waits for both the server's quantity and the button to show 2, so the total is read only
        // after the increase has come back.
        OrderStandIn.settle(() -> line("c1").get("goodsAmt").getAsInt() == 2 && text(R.id.btn_submit).equals("结算(2)"));
        assertEquals("￥198.00", text(R.id.tv_cart_total_price));

        cart.findViewById(R.id.checkbox_all).performClick();
        OrderStandIn.settle(() -> text(R.id.btn_submit).equals("结算(5)"));
        // Selecting all adds c2 and c3, which together hold 3 units worth ￥295.00: 198 + 295 =
        // 493, and 2 + 3 = 5 units.
        assertEquals("￥493.00", text(R.id.tv_cart_total_price));
    }

    @Test
    public void selectAllReportsLinesOffScreen() {
        row(0).findViewById(R.id.checkbox).performClick();
        LinearLayout.LayoutParams onlyFirstRow = (LinearLayout.LayoutParams) list.getLayoutParams();
        // Dropping the weight and giving the list one row's height leaves rows 1 and 2 without
        // views, so select-all has to count lines that are not bound.
        onlyFirstRow.weight = 0;
        onlyFirstRow.height = row(0).getHeight();
        list.requestLayout();
        OrderStandIn.settle(() -> row(2) == null);

        cart.findViewById(R.id.checkbox_all).performClick();
        // c1 at 1 unit (￥99.00) plus c2 and c3 (3 units, ￥295.00) gives ￥394.00 and a count of 4.
        assertEquals("￥394.00", text(R.id.tv_cart_total_price));
        assertEquals("结算(4)", text(R.id.btn_submit));
        cart.findViewById(R.id.checkbox_all).performClick();
        // A second click on select-all clears every line, including the unbound ones, so the count
        // drops to 0.
        assertEquals("结算(0)", text(R.id.btn_submit));
    }

    @Test
    public void aRefusedQuantityRestoresTheRowsOwnValue() {
        KisoAmountView amount = (KisoAmountView) row(1).findViewById(R.id.kisoAmountView);
        // the last row bound: its amount is never the one restored
        List<String> lastRow = new ArrayList<>();
        ((TextView) row(2).findViewById(R.id.etAmount)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                lastRow.add(s.toString());
            }
        });
        // c2 starts at 2 units, and each increase is waited on until the adapter's item shows the
        // new amount, from 3 up to 5.
        for (int want = 3; want <= 5; want++) {
            increase(1);
            final int expected = want;
            OrderStandIn.settle(() -> ((CartDto.GoodsItemDto) list.getAdapter().getData().get(1)).goodsAmt == expected);
        }
        increase(1);
        // The sixth increase shows 6 at once; the next settle waits for the field to return to 5
        // while the server keeps 5.
        assertEquals("6", ((TextView) amount.findViewById(R.id.etAmount)).getText().toString());
        OrderStandIn.settle(() -> ((TextView) amount.findViewById(R.id.etAmount)).getText().toString().equals("5"));
        assertEquals(5, line("c2").get("goodsAmt").getAsInt());
        // The restore has to land in row 1's own amount view; the watcher on row 2 must never have
        // received 5.
        assertFalse(lastRow.toString(), lastRow.contains("5"));
    }

    @Test
    public void deletesTheCheckedGoodsAfterConfirming() {
        row(2).findViewById(R.id.checkbox).performClick();
        // Deletes whatever is checked, here only c3 in row 2, and then confirms the dialog's
        // positive button.
        shadowOf(main).clickMenuItem(R.id.action_delete);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        OrderStandIn.settle(() -> list.getAdapter().getData().size() == 2);
        // After the list drops from 3 to 2 lines, the server's cart no longer holds c3.
        assertEquals(null, line("c3"));
    }

    @Test
    public void submitsTheCheckedGoodsToOrderConfirm() {
        row(0).findViewById(R.id.checkbox).performClick();
        row(2).findViewById(R.id.checkbox).performClick();
        cart.findViewById(R.id.btn_submit).performClick();
        OrderConfirmActivity confirm = OrderStandIn.started(OrderConfirmActivity.class);
        RecyclerView goods = (RecyclerView) confirm.findViewById(R.id.recyclerView);
        // Two checked lines from two stores give four adapter items on the confirm screen, two for
        // each store.
        assertEquals(2 + 2, goods.getAdapter().getItemCount());
        assertFalse(confirm.isFinishing());
    }
}

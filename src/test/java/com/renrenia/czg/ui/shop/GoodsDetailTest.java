/*
 * Tests the goods detail screen, CommodityParticularsActivity, and its specification dialog. The
 * tests cover the goods data, stores, evaluation and detail tabs, the all-stores list, the
 * flash-sale bar, adding to the cart, buying now, and the login redirect. open builds the detail
 * with goodsId and source extras and blocks until its details field is set. dialog opens the
 * specifications through the detail and waits for its sizes. click and tap idle the main looper
 * after each action so posted work is done before assertions. The cart is checked by calling the
 * cart API directly and waiting for its answer.
 */
package com.renrenia.czg.ui.shop;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renrenia.czg.R;
import com.renrenia.czg.StandIn;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.server.ShopServer;
import com.renrenia.czg.ui.cart.model.CartDto;
import com.renrenia.czg.ui.order.OrderConfirmActivity;
import com.renrenia.czg.ui.order.OrderStandIn;
import com.renrenia.czg.ui.user.LoginActivity;
import com.renrenia.czg.view.GoodsDetailsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import okhttp3.Call;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    /** Opens the goods detail as a goods row does and waits for the goods to show. */
    public static CommodityParticularsActivity open(String goodsId, String source) {
        // Source "1" is used for ordinary goods; "2" is used with g4, the flash-sale case.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityParticularsActivity.class)
                .putExtra("goodsId", goodsId).putExtra("source", source);
        final CommodityParticularsActivity activity = Robolectric.buildActivity(CommodityParticularsActivity.class, intent).setup().get();
        // details is set once the goods request answers, so every field below is bound before open
        // returns.
        StandIn.idleUntil(() -> activity.details != null);
        return activity;
    }

    public static void click(View view) {
        view.performClick();
        // Idling runs whatever the click handler posted, so callers can assert right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of a list as a finger would. */
    public static void tap(RecyclerView list, int position) {
        // The row must be laid out, or findViewByPosition returns null and getLeft throws. Down
        // and up are sent at the row's center, 50 ms apart, through the list itself, so listeners
        // watching the list's touch events see a tap.
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View parent, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsGoodsStoresEvaluationAndTabs() {
        CommodityParticularsActivity activity = open("g1", "1");
        assertEquals("红玫瑰花束", activity.commodityParticularsParticulars.getText().toString());
        assertEquals("¥99.00", activity.commodityParticularsParticularsPrice.getText().toString());
        assertEquals("四季鲜花店", activity.commodity_particulars_merchant1_describe.getText().toString());
        assertEquals("花语轩", activity.commodity_particulars_merchant2_describe.getText().toString());
        // g1 is sold by two stores, so the third store slot is hidden.
        assertEquals(View.GONE, activity.commodity_particulars_merchant3_cont.getVisibility());
        assertEquals("宝贝评价(3)", activity.activity_commodity_grade_comment_all.getText().toString());
        assertEquals("花很新鲜，包装漂亮", activity.activity_commodity_grade_content.getText().toString());
        assertEquals(View.GONE, activity.shopping_cart_flash.getVisibility());
        // 图文详情: the goods' three detail images; 参数规格: its two parameters
        final RecyclerView graphic = (RecyclerView) activity.findViewById(R.id.graphicDetailsRecyclerView);
        // The graphic list gets its adapter after an asynchronous load; idling then lets its row
        // build the images.
        StandIn.idleUntil(() -> graphic.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        // rootView holds one child per detail image: three for g1.
        assertEquals(3, ((android.view.ViewGroup) activity.findViewById(R.id.rootView)).getChildCount());
        // The parameter tab loads its own list, which holds two entries for g1.
        click(activity.parameter_specification);
        final RecyclerView params = (RecyclerView) activity.findViewById(R.id.parameter_specification_recyclerView);
        StandIn.idleUntil(() -> params.getAdapter() != null && params.getAdapter().getItemCount() == 2);
        assertEquals("花材", text(params.getLayoutManager().findViewByPosition(0), R.id.product_name));
    }

    /** The details row, bound again on a data refresh, shows each of its images once. */
    @Test
    public void detailImagesShowOnceWhenBoundAgain() {
        CommodityParticularsActivity activity = open("g1", "1");
        final RecyclerView graphic = (RecyclerView) activity.findViewById(R.id.graphicDetailsRecyclerView);
        StandIn.idleUntil(() -> graphic.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        // Rebinding the same row: if binding added images again, rootView would hold six children
        // instead of three.
        graphic.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, ((android.view.ViewGroup) graphic.findViewById(R.id.rootView)).getChildCount());
    }

    @Test
    public void allStoresSellingTheGoodsOpenTheirStore() {
        CommodityParticularsActivity detail = open("g2", "1");
        click(detail.findViewById(R.id.activity_commodity_all_store));
        // Built from the intent the detail started, so the stores screen gets exactly the extras
        // the detail passed.
        CommodityShoppingActivity stores = Robolectric.buildActivity(CommodityShoppingActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        StandIn.idleUntil(() -> stores.adapter.getData().size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 is "花语轩", whose store id is "s3".
        assertEquals("花语轩", text(stores.recyclerView.getLayoutManager().findViewByPosition(1), R.id.store_name_tv));
        tap(stores.recyclerView, 1);
        assertEquals("s3", shadowOf(stores).getNextStartedActivity().getStringExtra("storeId"));
    }

    @Test
    public void flashSaleShowsItsBarAndCountdown() {
        // g4 from source "2" shows the flash bar and countdown text and hides the ordinary cart
        // bar.
        CommodityParticularsActivity activity = open("g4", "2");
        assertEquals(View.VISIBLE, activity.shopping_cart_flash.getVisibility());
        assertEquals(View.GONE, activity.shopping_cart.getVisibility());
        assertEquals("距离结束还剩:", activity.end_with_distance.getText().toString());
        assertEquals("¥99.00", activity.commodityParticularsParticularsPrice.getText().toString());
    }

    /** Opens the specifications dialog from the detail's specification row and waits for them. */
    static GoodsDetailsDialog dialog(CommodityParticularsActivity activity) {
        click(activity.commodity_grade_size);
        GoodsDetailsDialog shown = null;
        // Keeps the last GoodsDetailsDialog among the shown dialogs. If none is found, shown stays
        // null and the wait below throws.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            shown = d instanceof GoodsDetailsDialog ? (GoodsDetailsDialog) d : shown;
        }
        final GoodsDetailsDialog dialog = shown;
        // sizeAdapter is set once the specifications load.
        StandIn.idleUntil(() -> dialog.sizeAdapter != null);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void chosenSpecificationAndQuantityReachTheCart() {
        StandIn.login("13800000001", "123456", false);
        GoodsDetailsDialog dialog = dialog(open("g1", "1"));
        View root = dialog.getWindow().getDecorView();
        tap((RecyclerView) root.findViewById(R.id.goods_details_dialog_rv1), 1);
        tap((RecyclerView) root.findViewById(R.id.goods_details_dialog_rv), 1);
        // a colour with other sizes starts again from its first size
        assertEquals("g1-3", dialog.selectedSkuId);
        assertEquals("¥109.0", text(root, R.id.goods_details_dialog_price));
        tap((RecyclerView) root.findViewById(R.id.goods_details_dialog_rv1), 2);
        // The quantity starts at 1, so two adds make 3, which the cart line shows.
        click(root.findViewById(R.id.goods_details_dialog_add_num));
        click(root.findViewById(R.id.goods_details_dialog_add_num));
        assertEquals("粉色99枝", text(root, R.id.goods_details_dialog_property));
        click(root.findViewById(R.id.join_the_receipt));
        // The dialog closes only after the add-to-cart request answers.
        StandIn.idleUntil(() -> !dialog.isShowing());

        // A one-element array lets the anonymous callback hand its result back to the test method.
        final CartDto[] cart = new CartDto[1];
        ApiRequests.get(ApiUrls.CART + 1, new ObjectCallback<CartDto>(CartDto.class) {
            @Override
            public void onSuccess(CartDto cartDto, Call call, Response response) {
                cart[0] = cartDto;
            }
        }, this);
        StandIn.idleUntil(() -> cart[0] != null);
        // The first cart line is the added choice: sku "g1-5", quantity 3, price 799.0, store
        // "s1".
        CartDto.GoodsItemDto line = cart[0].resultData.get(0);
        assertEquals("g1-5", line.skuId);
        assertEquals(3, line.goodsAmt);
        assertEquals(799.0, line.suggestPrice, 0);
        assertEquals("s1", line.storeId);
    }

    @Test
    public void anEmptiedQuantityStepsFromOne() {
        GoodsDetailsDialog dialog = dialog(open("g1", "1"));
        View root = dialog.getWindow().getDecorView();
        // cleared while the keyboard is open: nothing has refilled the field yet
        dialog.getGoodsDetailsDialogEditNum().setText("");
        // Minus on an empty field must not throw.
        click(root.findViewById(R.id.goods_details_dialog_minus_num));
        dialog.getGoodsDetailsDialogEditNum().setText("");
        click(root.findViewById(R.id.goods_details_dialog_add_num));
        // Add on an empty field counts from 1, giving "2".
        assertEquals("2", text(root, R.id.goods_details_dialog_edit_num));
    }

    @Test
    public void buyNowGoesToOrderConfirmWithTheChoiceAndLeavesTheCart() {
        // This server is used to count orders before and after the purchase and to read the user's
        // cart.
        ShopServer server = OrderStandIn.customer();
        CommodityParticularsActivity activity = open("g3", "1");
        GoodsDetailsDialog dialog = dialog(activity);
        View root = dialog.getWindow().getDecorView();
        // Position 1 in rv1 of g3 is sku "g3-2" at 158.0; the quantity stays at 1.
        tap((RecyclerView) root.findViewById(R.id.goods_details_dialog_rv1), 1);
        click(root.findViewById(R.id.buy_immediately_sku));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), started.getComponent().getClassName());
        String goods = started.getStringExtra("goodsJson");
        // The JSON is checked by substring, so field order does not matter.
        assertTrue(goods, goods.contains("\"skuId\":\"g3-2\"") && goods.contains("\"goodsAmt\":1") && goods.contains("\"suggestPrice\":158.0"));
        // the cart's line of the same goods and sku stays
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, started).setup().get();
        // Taken before submitting, so exactly one new order is expected.
        int orders = server.orders.orders.size();
        // Waits for the address to show before submitting.
        OrderStandIn.settle(() -> confirm.findViewById(R.id.kisoAddressItemView).getVisibility() == View.VISIBLE);
        click(confirm.findViewById(R.id.btn_submit));
        // The submission is done once a MaterialDialog is showing.
        OrderStandIn.settle(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(orders + 1, server.orders.orders.size());
        // The user's cart still holds three lines, so buying now removed nothing from it.
        assertEquals(3, server.carts.cart(OrderStandIn.USER).size());
    }

    @Test
    public void addToCartWithoutLoginAsksToLogIn() {
        // No login here, so adding to the cart starts LoginActivity and leaves the dialog open.
        CommodityParticularsActivity activity = open("g5", "1");
        GoodsDetailsDialog dialog = dialog(activity);
        click(dialog.getWindow().getDecorView().findViewById(R.id.join_the_receipt));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dialog.isShowing());
    }
}

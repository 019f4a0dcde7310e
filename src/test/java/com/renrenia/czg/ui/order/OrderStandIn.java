package com.renrenia.czg.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renrenia.czg.StandIn;
import com.renrenia.czg.ui.order_list.OrderListActivity;
import com.renrenia.czg.ui.order_list.fragment.OrderPageAfterFragment;
import com.renrenia.czg.ui.order_list.fragment.OrderPageFragment;
import com.renrenia.czg.ui.order_list.model.OrderManageBean;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;
import com.renrenia.czg.server.Orders;
import com.renrenia.czg.server.ShopServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the cart, order and after-sale screens: the customer logged in with the seed's cart,
 * orders made in a given status, the screen a click started, waiting with the clock running.
 */
public class OrderStandIn {

    /**
     * This is the key of the customer's cart and orders in the seed.
     */
    public static final String USER = "u1";

    /** The stand-in with the customer logged in and the cart as the seed has it. */
    public static ShopServer customer() {
        ShopServer server = StandIn.start();
        StandIn.login("13800000001", "123456", false);
        List<JsonObject> cart = server.carts.cart(USER);
        // Clears the cart first, so it holds exactly the seed's lines whatever it held before.
        cart.clear();
        for (JsonElement line : server.seed.getAsJsonObject("carts").getAsJsonArray(USER)) {
            cart.add(ShopServer.copy(line.getAsJsonObject()));
        }
        return server;
    }

    /** A new order of the customer's in this status, a copy of the seed's first order. */
    public static Orders.Order order(ShopServer server, String status) {
        // Each call parses the seed's first order again, so the new order's fields start from the
        // seed.
        Orders.Order order = ShopServer.GSON.fromJson(server.seed.getAsJsonArray("orders").get(0), Orders.Order.class);
        // nanoTime gives each new order its own id, which is also its source id.
        order.id = order.sourceId = "t" + System.nanoTime();
        order.status = status;
        order.deliveryId = "SF0001";
        order.expressCompanyName = "顺丰速运";
        order.sendTime = "2026-12-01 12:00:00";
        // Both deadlines are 3,600,000 ms, i.e. one hour, from now.
        order.payDeadline = order.receiveDeadline = System.currentTimeMillis() + 3600000;
        // Inserted at index 0 so the new order is the first one the lists show.
        server.orders.orders.add(0, order);
        return order;
    }

    /** The view that shows this text on a screen (a snackbar's, a dialog's button), or null. */
    public static View find(View view, String text) {
        // Matches the whole text exactly. The search is depth first, and the first match in child
        // order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // For a view that is not a ViewGroup the condition fails at once, so only that view is
        // checked.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the main looper with its clock moving on until done holds; fails after about 10 s. */
    public static void settle(BooleanSupplier done) {
        // The condition is checked before each round, so a condition that already holds returns
        // without idling.
        for (int i = 0; !done.getAsBoolean(); i++) {
            // Each round moves the looper clock 200 ms and sleeps 10 ms of real time. 1000 rounds
            // come to about 10 s real and 200 s of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (i == 1000) {
                throw new AssertionError("the screen did not settle in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The screen of this type that the app started (the others started before it passed over), built and shown. */
    public static <T extends Activity> T started(Class<T> type) {
        Intent intent;
        do {
            // Each call uses up started intents in order. Ones of other types are skipped for
            // good, and an empty queue fails the call.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                throw new AssertionError("not started: " + type.getSimpleName());
            }
        } while (!intent.getComponent().getClassName().equals(type.getName()));
        // setup() takes the screen through create, start and resume, and makes it visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The order list opened on a page as the user centre's tabs open it, once that page has loaded. */
    public static KisoPullToRefreshView open(String pageType) {
        OrderListActivity.start(RuntimeEnvironment.getApplication(), pageType);
        return page(started(OrderListActivity.class), pageType);
    }

    /** The list of a status page ("11" refunds, "12" complaints on the after-sale page) once it has loaded. */
    public static KisoPullToRefreshView page(OrderListActivity activity, String pageType) {
        // A one-slot array, so the lambda can hand the found view out.
        KisoPullToRefreshView[] list = new KisoPullToRefreshView[1];
        settle(() -> {
            // Copied, because child fragments are appended while the index loop runs. The loop
            // then also reaches the fragments nested in the after-sale page.
            List<Fragment> fragments = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (fragment instanceof OrderPageFragment && pageType.equals(fragment.getArguments().getString("KEY_PAGE_TYPE"))
                        && fragment.getView() != null) {
                    list[0] = (KisoPullToRefreshView) fragment.getView();
                } else if (fragment instanceof OrderPageAfterFragment && fragment.isAdded()
                        && fragment.getChildFragmentManager().getFragments() != null) {
                    fragments.addAll(fragment.getChildFragmentManager().getFragments());
                }
            }
            // Waits for loaded, non-empty data with the refresh ended and rows laid out, so row()
            // finds view holders. A page that stays empty times out.
            return list[0] != null && list[0].getAdapter() != null && !list[0].getAdapter().getData().isEmpty()
                    && !list[0].getSwipeRefreshLayout().isRefreshing() && list[0].getRecyclerView().getChildCount() > 0;
        });
        return list[0];
    }

    public static List<OrderManageBean.OrderTitleItem> titles(KisoPullToRefreshView list) {
        List<OrderManageBean.OrderTitleItem> titles = new ArrayList<>();
        // Keeps only order title items and skips the goods and action rows.
        for (Object item : list.getAdapter().getData()) {
            if (item instanceof OrderManageBean.OrderTitleItem) {
                titles.add((OrderManageBean.OrderTitleItem) item);
            }
        }
        return titles;
    }

    public static View row(KisoPullToRefreshView list, int position) {
        // Throws if no view holder is bound at that adapter position.
        return list.getRecyclerView().findViewHolderForAdapterPosition(position).itemView;
    }
}

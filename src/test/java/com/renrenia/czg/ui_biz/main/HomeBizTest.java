/*
 * Drives a merchant session from login to home. It logs in through LoginActivity with the merchant
 * role and gives up an order through OrderApi so that the order drifts onto the ticker. It then
 * follows the started HomeBizActivity and checks its toolbar, tiles, unread badges, ticker, banner
 * and the screens the tiles open. The Screens helpers consume each started intent and poll the
 * main looper until the asynchronous answers arrive. logOut resets the authorization after the
 * test.
 */
package com.renrenia.czg.ui_biz.main;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renrenia.czg.R;
import com.renrenia.czg.StandIn;
import com.renrenia.czg.api.ApiClient;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.base.WebActivity;
import com.renrenia.czg.ui.message.NoticeListActivity;
import com.renrenia.czg.ui.user.LoginActivity;
import com.renrenia.czg.ui_biz.order.OrderListBizActivity;
import com.renrenia.czg.ui_biz.order.model.OrderReceiveParams;
import com.renrenia.czg.ui_biz.order.request.OrderApi;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

import static com.renrenia.czg.ui_biz.Screens.next;
import static com.renrenia.czg.ui_biz.Screens.row;
import static com.renrenia.czg.ui_biz.Screens.texts;
import static com.renrenia.czg.ui_biz.Screens.waitFor;
import static com.renrenia.czg.ui_biz.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeBizTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @After
    public void logOut() {
        // setAuthorization is static, so the login's token is reset here rather than carried into
        // the next test.
        ApiClient.setAuthorization("");
    }

    /** A merchant logs in and reaches the home: banner, counters, drift ticker, and the four tiles' screens. */
    @Test
    public void merchantHome() {
        // The radio button selects the merchant role before the phone and password are filled in
        // and the button is tapped.
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((RadioButton) login.findViewById(R.id.rb_biz)).setChecked(true);
        ((TextView) login.findViewById(R.id.et_login_phone)).setText("13900000001");
        ((TextView) login.findViewById(R.id.tv_login_password_md5)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // peek leaves the intent in place, so next(login) can still consume it later.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);

        // an order given up drifts onto the ticker
        OrderReceiveParams params = new OrderReceiveParams();
        params.orderSourceId = "o2003";
        params.orderItemIds = Arrays.asList("o2003-1");
        // A one-element array lets the anonymous callback set a flag that the waitUntil lambda
        // polls.
        final boolean[] givenUp = new boolean[1];
        OrderApi.cancelOrder(RuntimeEnvironment.getApplication(), params, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                givenUp[0] = true;
            }
        });
        // Waiting for the cancel before the home is built means the home's first load already
        // includes the drifted order.
        waitUntil(() -> givenUp[0]);

        HomeBizActivity home = next(login);
        final TextView flyNum = (TextView) home.findViewById(R.id.tv_fly_order_num);
        // An empty count means the home's data has not arrived yet. The text awaited next is one
        // of the banner titles.
        waitUntil(() -> flyNum.length() > 0);
        waitFor(home, "年终促销报名");
        assertTrue(texts(home.mToolbar).contains("四季鲜花店"));
        RecyclerView tiles = (RecyclerView) home.findViewById(R.id.recyclerView);
        assertTrue(texts(tiles).containsAll(Arrays.asList("待回应订单", "飘单", "订单管理", "站内信")));
        // Screens.row lays the list out first, because only laid-out positions have a view holder.
        // Tiles 0 and 3 must carry a visible unread badge.
        assertTrue(row(tiles, 0).findViewById(R.id.tv_unread_num).isShown());
        assertTrue(row(tiles, 3).findViewById(R.id.tv_unread_num).isShown());

        ViewGroup ticker = (ViewGroup) home.findViewById(R.id.kisoMessageBannerView);
        List<String> drifts = new ArrayList<>();
        // Each child is passed to texts as its own root because texts skips hidden children below
        // the root. This lets ticker pages that are currently hidden still be read.
        for (int i = 0; i < ticker.getChildCount(); i++) {
            drifts.addAll(texts(ticker.getChildAt(i)));
        }
        assertTrue(drifts.containsAll(Arrays.asList("o2003", "向日葵花束", "广东省广州市天河区")));
        // The first ticker page opens the drift list. The home's count must equal the number of
        // order rows there, counted by their order-number prefix.
        ticker.getChildAt(0).performClick();
        OrderListBizActivity driftList = next(home);
        waitFor(driftList, "抢单");
        assertEquals(flyNum.getText().toString(), String.valueOf(texts(driftList.getWindow().getDecorView()).stream()
                .filter(text -> text.startsWith("订单编号：")).count()));

        BGABanner banner = (BGABanner) home.findViewById(R.id.banner_home);
        // The banner may have moved on. The expected web title is picked by the index shown, 0 or
        // 1, into the two titles.
        int shown = banner.getCurrentItem();
        banner.getItemImageView(shown).performClick();
        WebActivity web = next(home);
        assertEquals(Arrays.asList("商家入驻指南", "年终促销报名").get(shown), web.getTitle());

        // Tile 0 opens a screen titled like the tile, and tile 3 opens NoticeListActivity.
        row(tiles, 0).performClick();
        assertEquals("待回应订单", next(home).getTitle());
        row(tiles, 3).performClick();
        NoticeListActivity notices = next(home);
        waitFor(notices, "平台公告");
    }
}

/*
 * Covers the user tab of the main screen and the screens it leads to. That includes the tab's
 * header and order badge before and after login, where each row goes, the About page, settings
 * toggles and logout, user info edits saved to the server, and feedback. The helpers find a
 * screen's list adapter, tap a data row after scrolling it into view, set and confirm the picker
 * dialog, and name the next started screen. click and submit come from AccountTest. Each test
 * starts the server and clears the authorization header afterwards.
 */
package com.renrenia.czg.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrenia.czg.R;
import com.renrenia.czg.StandIn;
import com.renrenia.czg.api.ApiClient;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.bean.OrderStatusInfo;
import com.renrenia.czg.ui.MainActivity;
import com.renrenia.czg.ui.user.account.UserManager;
import com.renrenia.czg.ui.user.model.SettingOtherModel;
import com.renrenia.czg.ui.user.model.UserSettingModel;
import com.renrenia.kisoframe.util.KeyValueStore;
import com.renrenia.kisoframe.util.Md5Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.renrenia.czg.ui.user.AccountTest.click;
import static com.renrenia.czg.ui.user.AccountTest.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserCenterTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        ApiClient.setAuthorization("");
    }

    static BaseQuickAdapter adapter(Activity activity) {
        return (BaseQuickAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
    }

    /** Taps a data row of the screen's list, scrolled into view. */
    static void clickRow(Activity activity, int row) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // Data rows come after the adapter's headers; for example, with one header, row 0 is
        // adapter position 1.
        int position = row + adapter(activity).getHeaderLayoutCount();
        list.scrollToPosition(position);
        // Idling lets the scroll lay out the row, because findViewHolderForAdapterPosition returns
        // null for a position that has no laid-out view.
        shadowOf(Looper.getMainLooper()).idle();
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Sets the open picker's first column and confirms. */
    static void pick(int first) {
        // Relies on the picker dialog's layout: the content's first child holds the confirm view
        // at index 0 and the column pickers inside child 1.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) picker.getChildAt(1)).getChildAt(0)).setValue(first);
        click(picker.getChildAt(0));
    }

    static Class<?> started(Activity activity) throws ClassNotFoundException {
        // Maps the next started intent to its class so tests can compare classes; this fails when
        // nothing was started.
        return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void userTabShowsTheUserAndOrderCountsAndItsRowsOpenTheirScreens() throws Exception {
        ActivityController<? extends Activity> launcher = StandIn.launch();
        Activity main = launcher.get();
        click(main.findViewById(R.id.tab_user));
        TextView login = (TextView) main.findViewById(R.id.btn_login);
        assertEquals("登录/注册", login.getText().toString());
        // While logged out, both the first row and the header button lead to LoginActivity.
        clickRow(main, 0);
        assertEquals(LoginActivity.class, started(main));
        click(login);
        assertEquals(LoginActivity.class, started(main));

        StandIn.login("13800000001", "123456", false);
        // Posting a login OrderStatusInfo is what makes the tab show the user's name, which is
        // checked right after.
        EventBus.getDefault().post(new OrderStatusInfo(1, "登录成功"));
        assertEquals("小张", login.getText().toString());
        // Pausing and resuming makes the screen fetch the order counts again, now as the logged-in
        // user; the badge on the second bottom tab shows that count.
        launcher.pause().resume();
        final TextView toSend = (TextView) ((ViewGroup) main.findViewById(R.id.layout_tab)).getChildAt(1).findViewById(R.id.tab_point_total);
        StandIn.idleUntil(() -> toSend.getVisibility() == View.VISIBLE);
        assertEquals("1", toSend.getText().toString());

        List<Class<?>> screens = new ArrayList<>();
        // Once logged in, the seven rows open their screens in exactly this order.
        for (int row = 0; row < 7; row++) {
            clickRow(main, row);
            screens.add(started(main));
        }
        assertEquals(Arrays.<Class<?>>asList(FavoriteActivity.class, MyEvaluateListActivity.class, AddressListActivity.class,
                UserInfoActivity.class, FeedbackActivity.class, UserSettingActivity.class, AboutActivity.class), screens);
    }

    @Test
    public void aboutShowsTheServersPage() throws Exception {
        Activity main = StandIn.launch().get();
        click(main.findViewById(R.id.tab_user));
        // The About row uses the page address from the loaded version info, so the row is tapped
        // only once that info has arrived.
        StandIn.idleUntil(() -> com.renrenia.czg.AppContent.getAppCore().getVersionInfo() != null);
        clickRow(main, 6);
        Intent intent = shadowOf(main).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        assertEquals("关于我们", about.getTitle());
        assertEquals(com.renrenia.czg.AppContent.getAppCore().getVersionInfo().aboutUsUrl,
                shadowOf((WebView) about.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    public static class LoginEvents {
        final List<OrderStatusInfo> events = new ArrayList<>();

        @Subscribe
        public void onEvent(OrderStatusInfo info) {
            events.add(info);
        }
    }

    @Test
    public void settingsKeepTheTogglesAndLogOut() {
        StandIn.login("13800000001", "123456", false);
        LoginEvents subscriber = new LoginEvents();
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        // The ring toggle sits in laid-out child 2 of the list. Each click flips the stored value,
        // and the first click sets it to true.
        View ring = ((RecyclerView) settings.findViewById(R.id.recyclerView)).getChildAt(2).findViewById(R.id.sw_toggle);
        click(ring);
        assertTrue(KeyValueStore.getInstance().get(SettingOtherModel.SETTING_RING_TOGGLE, Boolean.class));
        click(ring);
        assertFalse(KeyValueStore.getInstance().get(SettingOtherModel.SETTING_RING_TOGGLE, Boolean.class));

        // Registered only around the logout tap and unregistered in finally, so the default bus
        // keeps no subscriber from this test even if the test fails.
        EventBus.getDefault().register(subscriber);
        try {
            // Row 5 logs out, and the screen finishes once that is done.
            clickRow(settings, 5);
            StandIn.idleUntil(settings::isFinishing);
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
        assertFalse(UserManager.isTokenValid());
        assertNull(UserManager.loadUser());
        // The first event posted during logout answers isDeliveredType true.
        assertTrue(subscriber.events.get(0).isDeliveredType());
    }

    @Test
    public void userInfoShowsTheServersDataAndSavesAChange() throws Exception {
        AccountTest.register("13700000004", "abc123");
        StandIn.login("13700000004", "abc123", false);
        // Clearing the areas and launching again makes the app load them anew; the wait makes sure
        // they are there for the area picker later.
        com.renrenia.czg.AppContent.getAppCore().setAreas(null);
        StandIn.launch();
        StandIn.idleUntil(() -> com.renrenia.czg.AppContent.getAppCore().getAreas() != null);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        final List<UserSettingModel> rows = adapter(info).getData();
        // Waits until row 5 no longer shows its initial text, meaning the server's data has
        // reached the rows.
        StandIn.idleUntil(() -> !"未知".equals(rows.get(5).titleSub));
        assertEquals("未设置", rows.get(3).titleSub);
        clickRow(info, 3);
        // Value 1 in the picker's first column is saved as "F" both locally and on the server. The
        // server copy is read back by phone and password hash.
        pick(1);
        StandIn.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("女", rows.get(3).titleSub);
        assertEquals("F", UserManager.loadUser().sex);
        assertEquals("F", AccountTest.get(ApiUrls.userUrl + "13700000004/" + Md5Utils.md5("abc123")).getString("sex"));

        clickRow(info, 4);
        // The area dialog opens only after a delay, so pick runs once it is showing.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        pick(1);
        // The row shows the full area name, while the server stores the area's id.
        StandIn.idleUntil(() -> "广东省广州市天河区".equals(rows.get(4).titleSub));
        assertEquals("440106", AccountTest.get(ApiUrls.userUrl + "13700000004/" + Md5Utils.md5("abc123")).getString("areaId"));
    }

    @Test
    public void emptyFeedbackIsRefusedOnTheScreenAndAFilledOneIsSent() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        click(feedback.findViewById(R.id.btn_submit));
        // An empty submit shows no dialog and leaves the screen open; the filled one below is sent
        // and closes the screen.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(feedback.isFinishing());
        ((TextView) feedback.findViewById(R.id.et_content)).setText("希望增加夜间配送");
        click(feedback.findViewById(R.id.btn_submit));
        StandIn.idleUntil(feedback::isFinishing);
    }
}

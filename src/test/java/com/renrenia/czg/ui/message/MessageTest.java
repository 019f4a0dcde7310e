package com.renrenia.czg.ui.message;

import android.os.Looper;
import android.view.View;

import com.renrenia.czg.R;
import com.renrenia.czg.StandIn;
import com.renrenia.czg.api.ApiClient;
import com.renrenia.czg.ui.MainActivity;
import com.renrenia.czg.ui.bean.MessageBean;
import com.renrenia.czg.ui.message.adapter.MessageAdapter;
import com.renrenia.czg.ui.user.LoginActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import static com.renrenia.czg.ui_biz.Screens.next;
import static com.renrenia.czg.ui_biz.Screens.row;
import static com.renrenia.czg.ui_biz.Screens.texts;
import static com.renrenia.czg.ui_biz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** The login header is the OkGo client's, which outlives the test: later tests start logged out. */
    @After
    public void logOut() {
        ApiClient.setAuthorization("");
    }

    private static ActivityController<NoticeListActivity> notices(boolean isCzgUrl) {
        // start only issues an intent, so the activity is built here from the intent it queued.
        NoticeListActivity.start(RuntimeEnvironment.getApplication(), isCzgUrl);
        ActivityController<NoticeListActivity> controller = Robolectric.buildActivity(NoticeListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // The list is ready once "系统通知" shows.
        waitFor(controller.get(), "系统通知");
        return controller;
    }

    private static boolean unread(NoticeListActivity activity, int position) {
        // isShown is false when the view or any of its parents is hidden.
        return row(activity.mRecyclerView, position).findViewById(R.id.tv_new_message_icon).isShown();
    }

    /** A merchant reads a message: notice, its messages, the detail; the notice's unread mark then clears. */
    @Test
    public void merchantReadsAMessage() {
        StandIn.login("13900000001", "123456", true);
        ActivityController<NoticeListActivity> controller = notices(true);
        NoticeListActivity noticeList = controller.get();
        assertTrue(texts(noticeList.mRecyclerView).containsAll(Arrays.asList("平台公告", "年终结算通知", "2026-12-01", "系统通知")));
        // Row 1 starts unread; the detail read below should clear it.
        assertTrue(unread(noticeList, 1));

        row(noticeList.mRecyclerView, 1).performClick();
        MessageListActivity messageList = next(noticeList);
        waitFor(messageList, "有新订单待回应");
        row(messageList.mRecyclerView, 0).performClick();
        MessageDetailActivity detail = next(messageList);
        waitFor(detail, "您有新的订单待回应，请在截止时间前接单，逾期订单将进入飘单。");

        // The unread mark is checked only after pausing and resuming the list.
        controller.pause().resume();
        StandIn.idleUntil(() -> !unread(noticeList, 1));
        // Row 0 was never opened, so it keeps its mark.
        assertTrue(unread(noticeList, 0));
    }

    /**
     * From the start, the home tab's notices button: the login screen first; then a customer's notices from the
     * customer set, a type's messages a page at a time to the last, and a read message's notice loses its mark.
     */
    @Test
    public void customerOpensNoticesFromTheStart() {
        MainActivity main = (MainActivity) StandIn.launch().get();
        // Idles the looper so the notice button is in place before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View button = main.findViewById(R.id.action_notice);
        assertTrue(button.isShown());
        button.performClick();
        // Logged out, the notices button opens the login screen instead of the notices.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        StandIn.login("13800000001", "123456", false);
        button.performClick();
        ActivityController<NoticeListActivity> controller = Robolectric.buildActivity(NoticeListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        NoticeListActivity noticeList = controller.get();
        waitFor(noticeList, "系统通知");
        List<String> shown = texts(noticeList.mRecyclerView);
        assertTrue(shown.containsAll(Arrays.asList("商城快讯", "系统通知", "促销公告")));
        // "平台公告" belongs to the merchant set and must not reach a customer.
        assertFalse(shown.contains("平台公告"));
        assertTrue(unread(noticeList, 1));

        row(noticeList.mRecyclerView, 2).performClick();
        MessageListActivity messageList = next(noticeList);
        waitFor(messageList, "促销第11期");
        final MessageAdapter adapter = (MessageAdapter) messageList.mRecyclerView.getAdapter();
        // The first page holds 10 of the 11 messages.
        assertEquals(10, adapter.getData().size());
        // Reaching row 9, the last one loaded, should bring in the next page; the wait below holds
        // until it does.
        row(messageList.mRecyclerView, 9);
        StandIn.idleUntil(() -> adapter.getData().size() == 11);
        row(messageList.mRecyclerView, 10);
        // The 11th message is the oldest, issue 1.
        assertEquals("促销第1期", adapter.getData().get(10).title);
        // Once the last page is in, the adapter shows no rows beyond the data.
        assertEquals(11, adapter.getItemCount());

        row(noticeList.mRecyclerView, 1).performClick();
        messageList = next(noticeList);
        waitFor(messageList, "您的订单已发货");
        row(messageList.mRecyclerView, 0).performClick();
        waitFor(next(messageList), "您的订单o1002已由顺丰速运发出，运单号SF1234567890。");
        controller.pause().resume();
        StandIn.idleUntil(() -> !unread(noticeList, 1));
        assertTrue(unread(noticeList, 2));
    }

    /** A stored message shows the day it came, not today. */
    @Test
    public void aMessageShowsItsOwnDay() {
        // Only the date part of the stored time is shown.
        assertEquals("2020-05-01", new MessageBean("1", "促销第1期", "2020-05-01 13:45:00").getFormatTime());
    }
}

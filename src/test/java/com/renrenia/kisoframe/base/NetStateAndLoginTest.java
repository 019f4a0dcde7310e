/*
 * Drives BaseActivity's page states with a minimal subclass whose content is a frame holding one
 * TextView; after initPageManager a retry page sits beside it as the second child of its parent.
 * Going offline or online is simulated by setting the shadow ConnectivityManager's active network
 * to null or back, then passing a connectivity intent straight to NetBroadcastReceiver. A second
 * test posts a token-invalid HttpEvent on the default EventBus and expects a login intent.
 * PageStateManager's layout ids are static, so setUp sets them and tearDown resets them.
 */
package com.renrenia.kisoframe.base;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renrenia.kisoframe.AppContentFrame;
import com.renrenia.kisoframe.R;
import com.renrenia.kisoframe.manager.netManager.NetBroadcastReceiver;
import com.renrenia.kisoframe.manager.pageManager.PageStateManager;
import com.renrenia.kisoframe.response.HttpEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppContentFrame.class)
public class NetStateAndLoginTest {

    public static class PageActivity extends BaseActivity {
        FrameLayout content;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            content = new FrameLayout(this);
            content.addView(new TextView(this));
            setContentView(content);
            // Runs after setContentView, once the content has the parent in which the retry page
            // is later found.
            initPageManager();
        }

        @Override
        public ViewGroup getContentContainer() {
            return content;
        }
    }

    private ActivityController<PageActivity> controller;
    private PageActivity activity;
    private View retryView;

    @Before
    public void setUp() {
        // Set before the activity is built, since the page manager is set up while the activity is
        // created.
        PageStateManager.defaultLayoutId = R.layout.base_empty_simple;
        // a loading page too, as the app's AppContent sets one
        PageStateManager.loadingLayoutId = R.layout.base_loading;
        controller = Robolectric.buildActivity(PageActivity.class).setup();
        activity = controller.get();
        // Child 0 of the content's parent is the content itself and child 1 is the retry page.
        retryView = ((ViewGroup) activity.content.getParent()).getChildAt(1);
    }

    @After
    public void tearDown() {
        controller.destroy();
        // Zeroed so these static ids do not carry over into other tests.
        PageStateManager.defaultLayoutId = 0;
        PageStateManager.loadingLayoutId = 0;
    }

    @Test
    public void pageFollowsNetworkAndRetryRechecks() {
        assertEquals(View.VISIBLE, activity.content.getVisibility());
        assertEquals(View.GONE, retryView.getVisibility());

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online network is kept so it can be restored later; null makes the device look
        // offline.
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // onReceive is called directly, so the change is handled before the next line runs.
        new NetBroadcastReceiver().onReceive(activity, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(View.GONE, activity.content.getVisibility());
        assertEquals(View.VISIBLE, retryView.getVisibility());

        // Retry while still offline keeps the retry page; once online it brings the content back.
        retryView.findViewById(R.id.view_btn).performClick();
        assertEquals(View.VISIBLE, retryView.getVisibility());
        shadowOf(cm).setActiveNetworkInfo(network);
        retryView.findViewById(R.id.view_btn).performClick();
        assertEquals(View.VISIBLE, activity.content.getVisibility());
        assertEquals(View.GONE, retryView.getVisibility());

        shadowOf(cm).setActiveNetworkInfo(null);
        new NetBroadcastReceiver().onReceive(activity, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(cm).setActiveNetworkInfo(network);
        // Going offline and then online through the receiver alone, with no retry click, must
        // bring the content back.
        new NetBroadcastReceiver().onReceive(activity, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(View.VISIBLE, activity.content.getVisibility());
    }

    @Test
    public void tokenInvalidAnswerOpensLogin() {
        EventBus.getDefault().post(new HttpEvent(HttpEvent.CODE_TOKEN_INVALID, HttpEvent.MSG_TOKEN_INVALID));

        // The login screen is expected through an intent whose action is the plain string
        // LoginActivity.
        assertEquals("LoginActivity", shadowOf(activity).getNextStartedActivity().getAction());
    }
}

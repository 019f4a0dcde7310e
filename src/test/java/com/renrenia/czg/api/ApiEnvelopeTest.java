/*
 * Checks how ApiRequests unwraps answers from ShopServer, started through StandIn: success answers
 * become typed objects or lists, and refusals reach the callback's onError. The test registers on
 * the default EventBus between setUp and tearDown so it can read the HttpEvent codes that the
 * error paths post.
 */
package com.renrenia.czg.api;

import android.app.Activity;

import com.renrenia.czg.StandIn;
import com.renrenia.czg.api.callback.ListCallback;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.server.ShopServer;
import com.renrenia.czg.ui.bean.AreaBean;
import com.renrenia.czg.ui.version.model.ApiVersionDto;
import com.renrenia.kisoframe.response.HttpEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;

/** The envelope {code,msg,data}: data parsed on "0000", another code through handleErrorCode, HTTP 401 as the token event. */
@RunWith(RobolectricTestRunner.class)
public class ApiEnvelopeTest {

    @Rule
    public final StandIn standIn = new StandIn();
    private ActivityController<? extends Activity> launcher;
    /**
     * Filled by onHttpEvent with each HttpEvent posted while the test is registered; the refusal
     * test reads its codes.
     */
    private final List<HttpEvent> events = new ArrayList<>();

    @Subscribe
    public void onHttpEvent(HttpEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        // The activity is launched before registering, and tearDown undoes both steps in reverse
        // order.
        launcher = StandIn.launch();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering here stops later tests from posting into a test instance that has already
        // finished.
        EventBus.getDefault().unregister(this);
        launcher.destroy();
    }

    @Test
    public void successAnswersParseIntoObjectsAndLists() {
        final List<Object> answers = new ArrayList<>();
        ApiRequests.request(ApiUrls.API_VERSION_URL, new ObjectCallback<ApiVersionDto>(ApiVersionDto.class) {
            @Override
            public void onSuccess(ApiVersionDto data, Call call, Response response) {
                answers.add(data);
            }
        }, this);
        ApiRequests.get(ApiUrls.areaUrl, new ListCallback<AreaBean>(AreaBean.class) {
            @Override
            public void onSuccess(List<AreaBean> data, Call call, Response response) {
                answers.add(data);
            }
        }, this);
        // Both requests run at once, so their answers can arrive in either order; the loop below
        // tells them apart by type, not by position.
        StandIn.idleUntil(() -> answers.size() == 2);

        for (Object answer : answers) {
            if (answer instanceof ApiVersionDto) {
                assertEquals("refund_reason_version", ((ApiVersionDto) answer).versions.get(0).dictCode);
            } else {
                // Reads the second area's first child, which shows that nested childAreas lists
                // are parsed as well as the top level.
                assertEquals("广州市", ((List<AreaBean>) answer).get(1).childAreas.get(0).areaName);
            }
        }
    }

    @Test
    public void refusalsGoToHandleErrorCodeAndHttp401PostsTokenInvalid() {
        ShopServer server = StandIn.start();
        // Adds a GET route that answers through server.accounts.user, used for the HTTP 401 case
        // below.
        server.route("GET", "/private", call -> server.accounts.user(call));
        final List<Exception> errors = new ArrayList<>();
        ApiRequests.post(ApiUrls.loginUrl, "{\"phone\":\"13800000001\",\"password\":\"wrong\"}", collecting(errors), this);
        StandIn.idleUntil(() -> errors.size() == 1);
        // The message joins the envelope's code and msg, here code 0009 for the wrong password
        // sent just above.
        assertEquals("错误代码：0009，错误信息：密码错误", errors.get(0).getMessage());
        assertEquals(HttpEvent.CODE_API_ERROR, events.get(0).getCode());

        // Clears the login refusal's event so the 401 assertion can only see events from the
        // second request.
        events.clear();
        ApiRequests.get(ApiUrls.baseUrl + "/private", collecting(errors), this);
        StandIn.idleUntil(() -> errors.size() == 2);
        // Reads the last event posted, so any event posted before it doesn't decide the result.
        assertEquals(HttpEvent.CODE_TOKEN_INVALID, events.get(events.size() - 1).getCode());
    }

    /** A callback that keeps the errors it is given. */
    private static ObjectCallback<Object> collecting(final List<Exception> errors) {
        return new ObjectCallback<Object>(Object.class) {
            @Override
            public void onSuccess(Object data, Call call, Response response) {
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Calling super first keeps the base callback's error handling running before the
                // exception is kept for the assertions.
                super.onError(call, response, e);
                errors.add(e);
            }
        };
    }
}

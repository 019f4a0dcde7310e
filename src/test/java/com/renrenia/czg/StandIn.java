package com.renrenia.czg;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.renrenia.czg.helper.AppUtils;
import com.renrenia.czg.server.ShopServer;
import com.renrenia.czg.ui.user.account.UserManager;
import com.renrenia.czg.ui.user.model.LoginParamModel;
import com.renrenia.czg.ui.user.model.OnLoginListen;
import com.renrenia.czg.ui.user.model.User;
import com.renrenia.kisoframe.util.KeyValueStore;
import com.renrenia.kisoframe.util.Md5Utils;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the stand-in back end (one ShopServer per test JVM, as ApiUrls/MerchantApiUrls fix their base URL when
 * first loaded), the app pointed at it, logging in and waiting for answers on the main looper.
 * Use it as a rule, {@code @Rule public final StandIn standIn = new StandIn();}, so that the app is pointed at the
 * stand-in before anything loads ApiUrls.
 */
public class StandIn extends ExternalResource {

    /**
     * Kept for the whole JVM and never stopped, so every test talks to this one instance and sees
     * what earlier tests left in it.
     */
    private static ShopServer server;

    @Override
    protected void before() {
        // Runs before each test, so the address setting is in place before the test body makes its
        // first request.
        start();
    }

    /** Starts the stand-in once and writes its address into the app's setting; call before the first request. */
    public static synchronized ShopServer start() {
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port; port() reports the one it chose.
                server = new ShopServer(0).start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Written on every call, not only the first, so the setting holds even if the store was
        // emptied after the server started.
        KeyValueStore.getInstance().put(AppUtils.KEY_API_TEST_ADDRESS, "http://127.0.0.1:" + server.port());
        return server;
    }

    /** Starts the app as Android would: the stand-in, the manifest's launcher activity, then the services it started. */
    public static ActivityController<? extends Activity> launch() {
        start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> launcher =
                Robolectric.buildActivity(classOf(intent, Activity.class), intent).setup();
        // The queue is read again after each service starts, so services started by other services
        // are also created and started.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Robolectric.buildService(classOf(intent, Service.class), intent).create().startCommand(0, 1);
        }
        return launcher;
    }

    private static <T> Class<? extends T> classOf(Intent intent, Class<T> type) {
        try {
            // asSubclass throws ClassCastException if the manifest's component is not of the
            // expected type.
            return Class.forName(intent.getComponent().getClassName()).asSubclass(type);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper, where callbacks land, until done holds; fails after about 10 s. */
    public static void idleUntil(BooleanSupplier done) {
        // counted in sleeps: Robolectric's clock stands still while the looper idles
        for (int i = 0; ; i++) {
            // Posted callbacks run before done is checked, so an answer that is already queued
            // returns without a sleep.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            // 1000 rounds of 10 ms sleep comes to about 10 s, plus the time spent idling.
            if (i == 1000) {
                throw new AssertionError("no answer from the stand-in in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs send with the stand-in held, then drops the calls it sent unanswered, as a lost connection would, and
     * lets their failures land.
     */
    public static void dropCalls(Runnable send) {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        synchronized (start()) {
            send.run();
            calls.cancelAll();
        }
        // Cancelled calls still deliver their failures on the main looper; wait until none is left
        // running.
        idleUntil(() -> calls.runningCallsCount() == 0);
    }

    /**
     * Logs in through the app's own UserManager (a merchant when biz) and waits for the answer. The seed's users:
     * customer 13800000001, merchant 13900000001, both with the password 123456.
     */
    public static User login(String phone, String password, boolean biz) {
        // One-element arrays, because the anonymous listener can only capture effectively final
        // locals.
        final User[] user = new User[1];
        final String[] error = new String[1];
        // The password is sent MD5-hashed, so tests pass it in plain text.
        UserManager.login(AppContent.getInstance(), new LoginParamModel(phone, Md5Utils.md5(password)), biz, false,
                new OnLoginListen() {
                    @Override
                    public void onLoginSuccess(User loggedIn) {
                        user[0] = loggedIn;
                    }

                    @Override
                    public void onLoginError(String errorCode) {
                        // String.valueOf turns a null code into "null", so the wait below still
                        // ends.
                        error[0] = String.valueOf(errorCode);
                    }
                });
        idleUntil(() -> user[0] != null || error[0] != null);
        // A user that arrived counts as success even if an error was also reported.
        if (user[0] == null) {
            throw new AssertionError("login refused: " + error[0]);
        }
        return user[0];
    }
}

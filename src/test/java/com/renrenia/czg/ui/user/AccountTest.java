/*
 * Exercises the account screens end to end against the server that StandIn.start() brings up:
 * password, code and merchant login, input refusals, registration, forgotten and changed
 * passwords, and auto-login at launch. Its static helpers are reused by the other user tests.
 * call, get and code read the server directly over HTTP, type and click drive views, and submit
 * and register wait until the asynchronous request has come back. That wait is done either by
 * idling the main looper or by polling StandIn.idleUntil. Every test starts with the server
 * running and ends with the authorization header cleared.
 */
package com.renrenia.czg.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.StandIn;
import com.renrenia.czg.api.ApiClient;
import com.renrenia.czg.api.MerchantApiUrls;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.helper.AppUtils;
import com.renrenia.czg.ui.MainActivity;
import com.renrenia.czg.ui.user.account.UserManager;
import com.renrenia.czg.ui_biz.Screens;
import com.renrenia.kisoframe.util.Md5Utils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    /** OkGo's headers outlive the test: the next one starts logged out. */
    @After
    public void tearDown() {
        ApiClient.setAuthorization("");
    }

    /** A call to the stand-in as the logged-in user, if any; its answer's data. */
    static JSONObject call(String method, String url) throws Exception {
        // A plain HttpURLConnection is used rather than ApiClient, so a test can read or change
        // server records without going through a screen.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        // Sends the logged-in user's token under the header name ApiClient uses, so the server
        // answers as that user. With nobody logged in, the request carries no authorization.
        if (UserManager.getCurrentUser() != null) {
            connection.setRequestProperty(ApiClient.authHeaderName, UserManager.getCurrentUser().authorization);
        }
        // getInputStream throws IOException for an error status, so a refused call fails the test
        // instead of returning data. try-with-resources closes the stream either way.
        try (InputStream in = connection.getInputStream()) {
            // The \\A delimiter makes Scanner return the whole body as one token. optJSONObject
            // gives null when the answer has no object under data, so a caller reading fields from
            // it would then throw.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).optJSONObject("data");
        }
    }

    static JSONObject get(String url) throws Exception {
        return call("GET", url);
    }

    /** The code the stand-in sends (its answer carries it, as no SMS can be sent); a fresh one replaces the last. */
    static String code(String phone, String type) throws Exception {
        // The type is the last path segment. The tests pass 1 when registering, 2 when changing or
        // resetting a password, and 3 for code login; for example code("13700000001", "1") reads
        // verifyCodeUrl + "13700000001/1".
        return get(MerchantApiUrls.verifyCodeUrl + phone + "/" + type).getString("businessCode");
    }

    static void type(TextView view, String text) {
        view.setText(text);
    }

    /** Clicks and runs what the click posted (the binder's listeners take one click per frame). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and waits until the request's loading dialog has closed. */
    static void submit(View button) {
        click(button);
        // getLatestDialog is null until some dialog has been shown, and it stays set after that
        // dialog is dismissed. Both checks are therefore needed for the wait to end only once a
        // dialog exists and has closed.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
    }

    static void register(String phone, String password) throws Exception {
        // A one-element array lets the anonymous callback hand its data back. The wait ends only
        // once onSuccess has stored a non-null value.
        final Object[] done = new Object[1];
        // Registers through UserManager rather than the screen, using a code fetched for type 1
        // and sending the password as its MD5 hash.
        UserManager.register(AppContent.getInstance(), phone, code(phone, "1"), Md5Utils.md5(password), "", new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                done[0] = data;
            }
        });
        StandIn.idleUntil(() -> done[0] != null);
    }

    private LoginActivity loginScreen() {
        Intent intent = new Intent("LoginActivity").addCategory(Intent.CATEGORY_DEFAULT);
        // Checks that the implicit action "LoginActivity" resolves to this class in the manifest
        // before the screen is built with that same intent.
        assertEquals(LoginActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @Test
    public void passwordLoginKeepsTheUserAndGoesHome() {
        LoginActivity login = loginScreen();
        type(login.et_login_phone, "13800000001");
        // The field is given the plain password; the assertion below shows that its hash is what
        // gets kept.
        type(login.tv_login_password_md5, "123456");
        submit(login.btn_login);
        assertTrue(UserManager.isTokenValid());
        assertEquals(Md5Utils.md5("123456"), UserManager.loadUser().passwordMD5);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void codeLogin() throws Exception {
        LoginActivity login = loginScreen();
        click(login.checkbox_password_type);
        assertEquals(View.GONE, login.layout_login_password_md5.getVisibility());
        type(login.et_login_phone, "13800000001");
        submit(login.btn_get_verifycode);
        assertFalse(login.btn_get_verifycode.isEnabled());
        // The code is fetched after the screen's own request, because each fresh code replaces the
        // last; the one typed is therefore the latest.
        type(login.tv_login_password_verifycode, code("13800000001", "3"));
        submit(login.btn_login);
        assertTrue(UserManager.isTokenValid());
    }

    @Test
    public void merchantLoginOpensTheMerchantHome() {
        LoginActivity login = loginScreen();
        login.rb_biz.setChecked(true);
        type(login.et_login_phone, "13900000001");
        type(login.tv_login_password_md5, "123456");
        submit(login.btn_login);
        assertTrue(UserManager.getCurrentUser().isBiz);
        assertEquals("com.renrenia.czg.ui_biz.main.HomeBizActivity", shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusalsOnTheScreenAndFromTheServer() {
        LoginActivity login = loginScreen();
        type(login.et_login_phone, "12345");
        // click is used rather than submit, because a refusal on the screen opens no loading
        // dialog to wait for.
        click(login.btn_login);
        assertEquals("手机号格式不正确", login.textInputLayout_phone.getError());
        type(login.et_login_phone, "13800000001");
        click(login.btn_login);
        assertNull(login.textInputLayout_phone.getError());
        assertEquals("密码不能为空", login.textInputLayout_login_password_md5.getError());
        // No loading dialog has been shown at all, so neither refusal reached the server.
        assertNull(ShadowDialog.getLatestDialog());
        type(login.tv_login_password_md5, "654321");
        // A well-formed phone with a wrong password is refused by the server instead, which leaves
        // the user logged out and the screen open.
        submit(login.btn_login);
        // a snackbar an earlier screen left showing makes way first
        Screens.waitUntil(() -> login.findViewById(R.id.snackbar_text) != null);
        assertEquals("密码错误", ((TextView) login.findViewById(R.id.snackbar_text)).getText().toString());
        assertFalse(UserManager.isTokenValid());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerBringsThePhoneBackToLogin() throws Exception {
        LoginActivity login = loginScreen();
        click(login.btn_register);
        // Register is opened for a result, and its intent is kept so the result can be handed back
        // below.
        Intent asked = shadowOf(login).getNextStartedActivityForResult().intent;
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, asked).setup().get();
        type(register.et_login_phone, "13700000001");
        type(register.tv_login_password_md5, "abc123");
        type(register.tv_login_password_verifycode, code("13700000001", "1"));
        submit(register.findViewById(R.id.tv_register_now));
        assertTrue(register.isFinishing());
        // Feeds the register screen's result back into the login screen, which then fills in the
        // registered phone.
        shadowOf(login).receiveResult(asked, Activity.RESULT_OK, shadowOf(register).getResultIntent());
        assertEquals("13700000001", login.et_login_phone.getText().toString());
        StandIn.login("13700000001", "abc123", false);
        // the new user has evaluated nothing
        TextView evaluated = (TextView) Robolectric.buildActivity(MyEvaluateListActivity.class).setup().get().findViewById(R.id.tv_evaluate_status);
        StandIn.idleUntil(() -> evaluated.getText().length() > 0);
        assertEquals("已发布 0 评价， 0有图评价", evaluated.getText().toString());
    }

    @Test
    public void forgottenPassword() throws Exception {
        register("13700000002", "old111");
        LoginActivity login = loginScreen();
        type(login.et_login_phone, "13700000002");
        click(login.btn_forget_password);
        UpdatePasswordActivity update = Robolectric.buildActivity(UpdatePasswordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("忘记密码", update.getTitle());
        type(update.tv_login_password_verifycode, code("13700000002", "2"));
        type(update.tv_login_password_md5, "new222");
        submit(update.findViewById(R.id.btn_update_password));
        assertTrue(update.isFinishing());
        StandIn.login("13700000002", "new222", false);
    }

    @Test
    public void changedPasswordIsKeptForAutoLogin() throws Exception {
        register("13700000003", "old111");
        StandIn.login("13700000003", "old111", false);
        // Built without an intent while a user is logged in, the screen offers a password change,
        // taking its title and phone from the current user.
        UpdatePasswordActivity update = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        assertEquals("修改密码", update.getTitle());
        assertEquals("13700000003", update.et_login_phone.getText().toString());
        type(update.tv_login_password_verifycode, code("13700000003", "2"));
        type(update.tv_login_password_md5, "new333");
        submit(update.findViewById(R.id.btn_update_password));
        // The stored hash is replaced as well, which is what auto-login at launch reads.
        assertEquals(Md5Utils.md5("new333"), UserManager.loadUser().passwordMD5);
        StandIn.login("13700000003", "new333", false);
    }

    @Test
    public void autoLoginAtStartWithTheStoredPassword() {
        StandIn.login("13800000001", "123456", false);
        // After clearUser, the launch below has to bring the token back by itself; the wait passes
        // only once the token is valid again.
        UserManager.clearUser();
        AppUtils.isFirstRunning(AppContent.getInstance());
        StandIn.launch();
        StandIn.idleUntil(UserManager::isTokenValid);
        assertEquals("13800000001", UserManager.getCurrentUser().phone);
        assertNotNull(UserManager.getCurrentUser().token);
    }
}

/*
 * Manages the signed-in user: it wraps login, register, logout, password and phone changes and
 * profile updates, and keeps the user in two places, an in-memory copy on AppContent and a single
 * JSON row in the UserEntityDao table. A successful login goes through UserSession.onLoggedIn,
 * which stores the user in both places and sets the API authorization; logout clears the
 * authorization, the table row and the memory copy. loadUser prefers memory and falls back to the
 * table. The table methods are synchronized on the class so a delete and insert from one call
 * don't interleave with another.
 */
package com.renrenia.czg.ui.user.account;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.renrenia.czg.AppContent;
import com.renrenia.czg.api.ApiClient;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.MerchantApiUrls;
import com.renrenia.czg.api.callback.DialogCallback;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.api.model.BaseData;
import com.renrenia.czg.bean.OrderStatusInfo;
import com.renrenia.czg.database.DatabaseManager;
import com.renrenia.czg.database.entity.KeyValueEntity;
import com.renrenia.czg.database.greendao.UserEntityDao;
import com.renrenia.czg.ui.user.LoginActivity;
import com.renrenia.czg.ui.user.model.ForgetPasswordModel;
import com.renrenia.czg.ui.user.model.LoginParamModel;
import com.renrenia.czg.ui.user.model.OnLoginListen;
import com.renrenia.czg.ui.user.model.OnLoginOutListen;
import com.renrenia.czg.ui.user.model.UpdatePwdOrPhoneModel;
import com.renrenia.czg.ui.user.model.User;
import com.renrenia.czg.ui.user.model.UserInfoUpdateModel;
import com.renrenia.kisoframe.util.JsonBuilder;
import com.renrenia.kisoframe.util.JsonUtils;
import com.renrenia.kisoframe.util.SnackbarBuilder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class UserManager {

    public static void login(Context context, LoginParamModel loginParamModel, final boolean isBizUser, boolean isShowDialog, final OnLoginListen loginListen) {
        // Only delegates to doLogin with the same arguments.
        doLogin(context, loginParamModel, isBizUser, isShowDialog, loginListen);
    }

    private static void doLogin(Context context, LoginParamModel loginParamModel, final boolean isBizUser, boolean isShowDialog, final OnLoginListen loginListen) {
        // Copies just loginType, password, phone and verifyCode into a fresh model, so any other
        // fields set on the caller's model are not sent.
        final LoginParamModel params = new LoginParamModel();
        params.loginType = loginParamModel.loginType;
        params.password = loginParamModel.password;
        params.phone = loginParamModel.phone;
        params.verifyCode = loginParamModel.verifyCode;

        // isBizUser picks the merchant token URL or the regular login URL, and isShowDialog picks
        // a DialogCallback with a progress dialog or a plain ObjectCallback; both callbacks do the
        // same work on success and error.
        ApiRequests.post(isBizUser ? MerchantApiUrls.tokenUrl : ApiUrls.loginUrl, JsonUtils.toJson(params),
                isShowDialog ? new DialogCallback(context, User.class) {
            @Override
            public void onSuccess(Object result, Call call, Response response) {
                handleSuccess((User) result, call, response);
            }

            public void handleSuccess(User data, Call call, Response response) {
                // The password that was sent, not a server value, is kept as passwordMD5 so
                // getValidUser later sees a password; isBiz then decides which id onLoggedIn and
                // saveUserToDb key on.
                data.passwordMD5 = params.password;
                data.isBiz = isBizUser;//区分登录用户身份
                // onLoggedIn runs before the listener so the saved user and authorization are in
                // place when the listener reacts.
                UserSession.onLoggedIn(data);
                if (null != loginListen) {
                    loginListen.onLoginSuccess(data);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (loginListen != null) {
                    // Only the exception's message is passed on to the listener.
                    loginListen.onLoginError(e.getMessage());
                }
            }
        } : new ObjectCallback(User.class) {
            @Override
            public void onSuccess(Object result, Call call, Response response) {
                handleSuccess((User) result, call, response);
            }

            public void handleSuccess(User data, Call call, Response response) {
                data.passwordMD5 = params.password;
                data.isBiz = isBizUser;//区分登录用户身份
                UserSession.onLoggedIn(data);
                if (null != loginListen) {
                    loginListen.onLoginSuccess(data);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (loginListen != null) {
                    loginListen.onLoginError(e.getMessage());
                }
            }
        }, context);
    }

    /*注册：手机号、验证码、密码MD5、邀请码*/
    public static void register(Context context, String phone, String verifyCode, String passwordMD5, String inviteCode, final ResultCallback callback) {
        // Unlike login, the registered User from the server is handed to the callback as is, and
        // no session is started or saved.
        JsonBuilder json = new JsonBuilder();
        json.put("phone", phone);
        json.put("verifyCode", verifyCode);
        json.put("password", passwordMD5);
        json.put("inviteCode", inviteCode);
        ApiRequests.post(ApiUrls.userUrl, json.toString(), new DialogCallback(context, User.class) {
            @Override
            public void onSuccess(Object result, Call call, Response response) {
                callback.onSuccess(result);
            }
        }, context);
    }

    public static void logout(final Context context, final OnLoginOutListen loginOutListen) {
        // Logout is a DELETE on the login URL; on success local state is cleared, on error only
        // the listener is told and local state stays as it was.
        ApiRequests.delete(ApiUrls.loginUrl, new DialogCallback(context, BaseData.class) {

            @Override
            public void onAfter(Object result, Exception e) {
                handleAfter((BaseData) result, e);
            }

            @Override
            public void onSuccess(Object result, Call call, Response response) {
                handleSuccess((BaseData) result, call, response);
            }

            public void handleSuccess(BaseData data, Call call, Response response) {
                // Clearing the authorization first means later requests go out without the old
                // token.
                ApiClient.setAuthorization("");//清除授权码
                /*退出成功*/

                String userPhone = "";
                // The phone is read before clearUser drops the in-memory user, so it can still be
                // handed to the listener.
                User currentUser = getCurrentUser();
                if (null != currentUser) {//获取最后一个已登录的用户的手机号
                    userPhone = currentUser.phone;
                }

                // Removes the stored row and then the memory copy, so loadUser has no user to
                // return from either place.
                clearUserDb();
                clearUser();
                // Posts an OrderStatusInfo event on the default EventBus for subscribers to react
                // to the logout.
                EventBus.getDefault().post(new OrderStatusInfo(3, "用户版游客模式"));

                if (null != loginOutListen) {
                    // The listener gets a new User holding only the departing user's phone, or an
                    // empty phone if no user was in memory.
                    User user = new User();
                    user.phone = userPhone;//退出用户的手机号
                    loginOutListen.onLoginOutSuccess(user);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                if (null != loginOutListen) {
                    loginOutListen.onLoginOutError();
                }
            }

            public void handleAfter(BaseData data, Exception e) {
                // Runs the base onAfter with the typed result, then lets the listener do its
                // post-logout work with it.
                super.onAfter(data, e);
                if (null != loginOutListen) {
                    loginOutListen.onAfter(data);//退出后的操作
                }
            }
        }, context);
    }

    /**
     * Resets a forgotten password; on success the caller is told first, then the in-memory user's
     * passwordMD5 is set to the new password and saved, and the server message is shown in a
     * Snackbar on the activity's window.
     */
    public static void forgetPassword(final Activity activity, final ForgetPasswordModel paramsModel, final ResultCallback callback) {
        ApiRequests.put(ApiUrls.forgetPasswordUrl, JsonUtils.toJson(paramsModel),
                new DialogCallback(activity, BaseData.class) {
                    @Override
                    public void onSuccess(Object result, Call call, Response response) {
                        handleSuccess((BaseData) result, call, response);
                    }

                    public void handleSuccess(BaseData data, Call call, Response response) {
                        if (null != callback) {
                            callback.onSuccess(data);
                        }
                        //修改用户信息
                        User user = getCurrentUser();
                        if (null != user) {
                            user.passwordMD5 = paramsModel.password;
                            // Writes the changed user to the table, replacing any row already
                            // there.
                            saveUserToDb(user);
                        }
                        SnackbarBuilder.make(activity.getWindow().getDecorView(), data.msg).show();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                }, activity);
    }

    /**
     * Changes phone, password or both: an empty field in the model leaves the stored value as it
     * was. The user is then saved, the server message shown, and the current user, which may be
     * null, is passed to the callback instead of the server result.
     */
    public static void updatePwdOrPhone(final Activity activity, final UpdatePwdOrPhoneModel paramsModel, final ResultCallback callback) {
        ApiRequests.put(ApiUrls.updatePwdOrPhoneUrl, JsonUtils.toJson(paramsModel),
                new DialogCallback(activity, BaseData.class) {
                    @Override
                    public void onSuccess(Object result, Call call, Response response) {
                        handleSuccess((BaseData) result, call, response);
                    }

                    public void handleSuccess(BaseData data, Call call, Response response) {
                        //修改用户信息
                        User user = getCurrentUser();
                        if (null != user) {
                            if (!TextUtils.isEmpty(paramsModel.phone)) {
                                user.phone = paramsModel.phone;
                            }
                            if (!TextUtils.isEmpty(paramsModel.password)) {
                                user.passwordMD5 = paramsModel.password;
                            }
                            saveUserToDb(user);
                        }
                        SnackbarBuilder.make(activity.getWindow().getDecorView(), data.msg).show();
                        if (null != callback) {
                            callback.onSuccess(user);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                }, activity);
    }

    //获取个人资料
    public static void fetchUserInfo(Context context, String phone, String password, boolean isBizUser, final ResultCallback callback) {
        // Builds the path as base + phone + "/" + password, for example phone p and password w
        // give base + p + "/" + w, with the merchant base when isBizUser is true.
        ApiRequests.get((isBizUser ? MerchantApiUrls.verifyCodeUrl : ApiUrls.userUrl) + phone + "/" + password,
                new ObjectCallback(User.class) {

                    @Override
                    public void onSuccess(Object result, Call call, Response response) {
                        handleSuccess((User) result, call, response);
                    }

                    public void handleSuccess(User data, Call call, Response response) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Errors go to the callback too, after the base class handles them;
                        // callback must not be null here.
                        callback.onError(call, response, e);
                    }
                }, context);
    }


    /**
     * This overload takes a Context, parses a User, touches no local state and shows no Snackbar;
     * it only relays success or error.
     */
    public static void updatePwdOrPhone(Context context, UpdatePwdOrPhoneModel paramsModel, final ResultCallback callback) {
        ApiRequests.put(ApiUrls.updatePwdOrPhoneUrl, JsonUtils.toJson(paramsModel), new DialogCallback(context, User.class) {

            @Override
            public void onSuccess(Object result, Call call, Response response) {
                handleSuccess((User) result, call, response);
            }

            public void handleSuccess(User data, Call call, Response response) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callback.onError(call, response, e);
            }
        }, context);
    }

    /*用户校验规则*/
    public static User getValidUser() {
        User user = getCurrentUser();
        // A user counts as valid only if it is in memory with a non-empty phone and passwordMD5;
        // the token is not checked here.
        if (null == user || TextUtils.isEmpty(user.phone) || TextUtils.isEmpty(user.passwordMD5)) {
            return null;
        } else {
            return user;
        }
    }

    //<editor-fold desc="用户数据的控制">

   /*保存用户*/
    public static void saveUser(User user) {
        // Memory is set first, then the table, so both hold the same user.
        setCachedUser(user);
        saveUserToDb(user);
    }
    /*获取用户*/
    public static User loadUser() {
        // Falls back to the table only when memory is empty; the loaded user is not put back into
        // memory here, so each call repeats the database read until saveUser or setCachedUser
        // runs.
        User user = getCurrentUser();
        if (null == user) {
            user = loadUserFromDb();
        }
        return user;
    }

    /*设置当前登录用户*/
    public static void setCachedUser(User user) {
        // The setter used by saveUser and clearUser for the in-memory user.
        AppContent.getAppContent().setUser(user);
    }

    /*获取当前登录用户*/
    public static User getCurrentUser() {
        return AppContent.getAppContent().getAppUser();
    }

    public static boolean clearUser() {
        // Returns true when the memory copy is gone after clearing.
        setCachedUser(null);
        return null == getCurrentUser();
    }
    //</editor-fold>

    //<editor-fold desc="用户数据持久化">
    private static synchronized void saveUserToDb(User user) {
        UserEntityDao userEntityDao = DatabaseManager.getDaoSession().getUserEntityDao();
        // Every row is deleted before inserting, so the table holds at most one user, and a null
        // user leaves it empty.
        userEntityDao.deleteAll();//清空数据
        if (null == user) return;

        KeyValueEntity userEntity = new KeyValueEntity();
        // Merchants are keyed by merchantId and others by id, matching the id UserSession uses for
        // authorization.
        userEntity.setKey(user.isBiz ? user.merchantId : user.id);
        userEntity.setValue(JsonUtils.toJson(user));
        // This timestamp is what loadUserFromDb orders by.
        userEntity.setUpdateTime(System.currentTimeMillis());
        userEntityDao.insert(userEntity);
    }

    private static synchronized User loadUserFromDb() {
        UserEntityDao userEntityDao = DatabaseManager.getDaoSession().getUserEntityDao();
        // Takes rows newest first by update time and uses the first; since saveUserToDb keeps one
        // row, that is the last user saved.
        List<KeyValueEntity> entities = userEntityDao.queryBuilder()
                .orderDesc(UserEntityDao.Properties.UpdateTime)
                .limit(2)
                .build()
                .list();
        return null == entities || entities.size() <= 0 ? null : JsonUtils.fromJson(entities.get(0).getValue(), User.class);
    }

    public static synchronized boolean clearUserDb() {
        UserEntityDao userEntityDao = DatabaseManager.getDaoSession().getUserEntityDao();
        userEntityDao.deleteAll();
        // Returns true in every case once deleteAll returns.
        return true;
    }
    //</editor-fold>

    public static boolean isTokenValid() {
        User user = AppContent.getAppContent().getAppUser();
        // Checks only the token's life, with no phone or password required, unlike getValidUser.
        return null != user && user.isTokenLiving();
    }

    /*检查是否登录*/
    public static boolean checkLoggedIn(Activity activity) {
        User user = getCurrentUser();
        // Same test as isTokenValid; when it fails, LoginActivity is started with two empty
        // strings and false is returned so the caller can stop its action.
        boolean loggedIn = null != user && user.isTokenLiving();
        if (!loggedIn) {
            LoginActivity.start(activity, "", "");
        }
        return loggedIn;
    }

    /*用户无效或者非登录用户*/
    public static boolean isBizUser() {
        User validUser = getValidUser();//有效数据
        // Goes through getValidUser, so a merchant missing phone or password in memory reports
        // false.
        return null == validUser ? false : validUser.isBiz;
    }

    /*商家Logo*/
    public static String getMerchantLogo() {
        User user = getCurrentUser();
        // Returns null when no user is in memory, whereas getStoreName falls back to an empty
        // string.
        return null == user ? null : user.merchantLogo;
    }

    /*商家名称*/
    public static String getStoreName() {
        User user = getCurrentUser();
        if (null == user || null == user.storeName) return "";
        return user.storeName;
    }

    public static void updateUserInfo(Context context, UserInfoUpdateModel updateModel, final ResultCallback callback) {
        // Sends the profile update and relays the BaseData or the error; local user data is not
        // changed here, and a null callback is allowed.
        ApiRequests.put(ApiUrls.userInfoUpdateUrl, JsonUtils.toJson(updateModel),
                new DialogCallback(context, BaseData.class) {
                    @Override
                    public void onSuccess(Object result, Call call, Response response) {
                        handleSuccess((BaseData) result, call, response);
                    }

                    public void handleSuccess(BaseData data, Call call, Response response) {
                        if (null != callback) {
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (null != callback) {
                            callback.onError(call, response, e);
                        }
                    }
                }, context);
    }
}

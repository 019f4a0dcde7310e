/*
 * Runs the app's startup work on an IntentService worker thread. Each handled intent triggers, in
 * order, auto-login, home navigation and top tab loading, config version syncing and an app update
 * check. Outcomes reach the UI through EventBus rather than return values: login status as
 * OrderStatusInfo, and a needed update as a sticky VersionCheckResult. StartupTasks holds the
 * steps and shares only the first-install flag passed in.
 */
package com.renrenia.czg.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.renrenia.czg.AppContent;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.bean.OrderStatusInfo;
import com.renrenia.czg.bean.VersionCheckResult;
import com.renrenia.czg.helper.AppUtils;
import com.renrenia.czg.ui.shop.navigation.NavigationLoader;
import com.renrenia.czg.ui.user.account.UserManager;
import com.renrenia.czg.ui.user.model.LoginParamModel;
import com.renrenia.czg.ui.user.model.OnLoginListen;
import com.renrenia.czg.ui.user.model.User;
import com.renrenia.czg.ui.version.model.AppVersionDto;
import com.renrenia.czg.ui.version.sync.VersionSync;
import com.renrenia.kisoframe.util.JsonUtils;
import com.renrenia.kisoframe.util.LogUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class KisoIntentService extends IntentService {
    private static String serviceName = KisoIntentService.class.getName();

    /**
     * Set from the isFirstInstall extra in onStart. onHandleIntent then replaces it with
     * AppUtils.isFirstRunning before it is used.
     */
    private boolean firstInstall;
    private StartupTasks startupTasks = new StartupTasks();

    public KisoIntentService() {
        // used to name the worker thread, important only for debugging.
        super(serviceName);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // IntentService.onStartCommand calls this on the main thread for each start request, and
        // super.onStart queues the intent for the worker.
        super.onStart(intent, startId);
        if (intent != null) {
            firstInstall = intent.getBooleanExtra("isFirstInstall", false);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Runs on the worker thread, one intent at a time. The value read in onStart is
        // overwritten here.
        firstInstall = AppUtils.isFirstRunning(AppContent.getInstance());
        // Login starts first, but the later steps do not wait for its outcome, which arrives
        // through a listener.
        startupTasks.autoLogin(firstInstall);
        startupTasks.loadShopData();
        startupTasks.loadShopSettings();
        startupTasks.checkVersionConfig();
        startupTasks.checkAppUpdate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private static class StartupTasks {
        /**
         * 自动登录
         */
        private void autoLogin(boolean isFirst) {
            if (isFirst) {
                //发送自动登录完成事件
                EventBus.getDefault().post(new OrderStatusInfo(0, "第一次安装"));
            } else {
                User user = UserManager.loadUser();
                // Saved credentials need both a phone number and an MD5 password. If either is
                // missing, the network login is skipped and guest mode is posted.
                if (user == null || TextUtils.isEmpty(user.phone) || TextUtils.isEmpty(user.passwordMD5)) {
                    //直接发送自动登录完成事件
                    EventBus.getDefault().post(new OrderStatusInfo(3, "用户版游客模式"));
                } else {
                    LoginParamModel model = new LoginParamModel(user.phone, user.passwordMD5);
                    // A failed login also falls back to guest mode, so both listener outcomes post
                    // a status event.
                    UserManager.login(AppContent.getInstance(), model, user.isBiz, false, new OnLoginListen() {
                        @Override
                        public void onLoginSuccess(User user) {
                            EventBus.getDefault().post(new OrderStatusInfo(1, "登录成功"));
                        }

                        @Override
                        public void onLoginError(String errorMessage) {
                            EventBus.getDefault().post(new OrderStatusInfo(3, "用户版游客模式"));
                        }
                    });
                }
            }
        }

        private void loadShopData() {
            // The null callback means the fetched result is not handled in this class.
            NavigationLoader.fetchHomeNavigation(AppContent.getInstance(), null);
        }

        private void loadShopSettings() {
            NavigationLoader.fetchSortTopTab(AppContent.getInstance(), null);
        }

        /**
         * 配置文件版本号对比
         * 售后原因列表 ：refund_reason_version、 cancel_reason_version
         * 地区列表：area_version
         * 物流公司：express_company_version
         */
        private void checkVersionConfig() {
            VersionSync.checkApiVersion(AppContent.getInstance(), new ResultCallback() {
                @Override
                public void onSuccess(Object obj) {
                    // The response is read as a map from each config key to a Boolean flag, and
                    // each flag goes to the matching sync call. A missing key yields null.
                    @SuppressWarnings("unchecked") HashMap<String, Object> from = (HashMap<String, Object>) obj;
                    LogUtil.logObject(JsonUtils.toJson(from));
                    VersionSync.syncRefundReasons(AppContent.getInstance(), (Boolean) from.get("refund_reason_version"));
                    VersionSync.syncCancelReasons(AppContent.getInstance(), (Boolean) from.get("cancel_reason_version"));
                    VersionSync.syncSendCompanies(AppContent.getInstance(), (Boolean) from.get("express_company_version"));
                    VersionSync.syncAreas(AppContent.getInstance(), (Boolean) from.get("area_version"));
                }
            });
        }

        /**
         * 软件版本检测
         */
        private void checkAppUpdate() {
            VersionSync.checkAppVersion(AppContent.getInstance(), new ResultCallback() {
                @Override
                public void onSuccess(Object obj) {
                    AppVersionDto dto = (AppVersionDto) obj;
                    // Casting null is allowed, so the obj null check is what guards the
                    // isNeedUpdate read.
                    if (obj != null && dto.isNeedUpdate) {
                        // postSticky keeps the event for subscribers that register after it is
                        // posted.
                        EventBus.getDefault().postSticky(new VersionCheckResult(true, dto));
                    }
                }
            });
        }
    }

}

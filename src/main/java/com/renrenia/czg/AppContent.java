/*
 * Application class that sets up shared services once at process start and exposes them through
 * static accessors. onCreate reads the debuggable flag first, because the API client and the log
 * configuration depend on it. It then creates the app cache, preferences, database, logging,
 * page-state layouts, foreground tracking and image loader in that order. The foreground listener
 * stores a start time in the shared AppCache and reopens the start activity when the cache reports
 * that time as expired. The current User is kept in memory on this instance.
 */
package com.renrenia.czg;

import android.content.Context;

import com.renrenia.czg.api.ApiClient;
import com.renrenia.czg.cache.AppCache;
import com.renrenia.czg.database.DatabaseManager;
import com.renrenia.czg.helper.AppUtils;
import com.renrenia.czg.ui.user.model.User;
import com.renrenia.kisoframe.AppContentFrame;
import com.renrenia.kisoframe.util.KeyValueStore;
import com.renrenia.kisoframe.util.LogUtil;
import com.renrenia.kisoframe.image.ImageLoader2;
import com.renrenia.kisoframe.manager.foreground.ForegroundManager;
import com.renrenia.kisoframe.manager.pageManager.PageStateManager;

public class AppContent extends AppContentFrame {

    /**
     * Static so getAppCore() works without an instance; it stays null until onCreate has run
     * initAppCore().
     */
    private static AppCache appCore;
    /**
     * log util config
     */
    public static LogUtil.Builder debugConfig;
    /**
     * Set from the package's debuggable flag; it drives both ApiClient.init and the log builder.
     */
    private boolean debug;
    // =====User related======
    private User user;

    @Override
    public void onCreate() {
        super.onCreate();

        debug = com.renrenia.kisoframe.util.AppUtils.isDebuggable(this);

        ApiClient.init(this, debug);
        // Must run before registerForegroundListener, which calls getAppCore() at once and would
        // otherwise hit a null cache.
        initAppCore();
        // init Preference
        initPreferences();
        // init DB
        initDatabase();
        // init debug environment
        initDebugConfig();
        // init base page layouts
        initPageLayouts();
        // register foreground listener
        registerForegroundListener();
        // init image loader
        ImageLoader2.getInstance().init();

    }

    /**
     * init db
     */
    private void initDatabase() {
        DatabaseManager.init(getApplicationContext());
    }

    // =====App Foreground Listener======
    private void registerForegroundListener() {
        // init ForeGround Manager
        ForegroundManager.init(this);
        // Seeds the start time at launch, so the first onForeground check has a value to test.
        getAppCore().setStartAppTime(System.currentTimeMillis());
        ForegroundManager.getInstance().addListener(new ForegroundManager.Listener() {

            // app in foreground
            @Override
            public void onForeground() {
                LogUtil.log("当前程序切换到前台");


                // Restarts the start activity only when the cache reports the stored time as
                // expired.
                if (getAppCore().isStartTimeExpired()) {
                    // Resets the time before launching, so a later foreground event does not pass
                    // the expiry check again straight away.
                    getAppCore().setStartAppTime(System.currentTimeMillis());
                    AppUtils.startStartActivity(getApplicationContext());
                }

            }

            // app in background
            @Override
            public void onBackground() {
                LogUtil.log("当前程序切换到后台");
                // Each switch to the background overwrites the stored time, so the next foreground
                // check tests the value recorded here.
                getAppCore().setStartAppTime(System.currentTimeMillis());
            }
        });
    }

    private void initAppCore() {
        appCore = AppCache.getInstance();
    }


    public static AppCache getAppCore() {
        return appCore;
    }

    /**
     * 初始化基础布局，defaultLayoutId、loadingLayoutId、contentLayoutId
     */
    private void initPageLayouts() {
        PageStateManager.defaultLayoutId = R.layout.base_retry_network;
        PageStateManager.loadingLayoutId = R.layout.base_loading;
        PageStateManager.contentLayoutId = R.layout.base_empty;
    }

    /**
     * 设置默认SharedPreferences
     */
    protected void initPreferences() {
        // The preference file name is the package name plus "_preference", for example
        // "com.renrenia.czg_preference".
        KeyValueStore.init(getApplicationContext(), getPackageName()
                + "_preference", Context.MODE_PRIVATE);
    }

    /**
     * 初始化Debug配置，级别,包装线，tag等。
     */
    private void initDebugConfig() {

        // Stays null until onCreate has run; it logs with a fixed tag and a border, shows one
        // method line and hides thread info.
        debugConfig = new LogUtil.Builder()
                .setDebug(debug)
                .setTag("kiso_debug")
                .setShowThreadInfo(false)
                .setShowBorder(true)
                .setMethodCount(1);
    }

    public static AppContent getInstance() {
        // Casts the base-class context field; this fails with ClassCastException if that field
        // holds a different type.
        return (AppContent) appContext;
    }

    public static AppContent getAppContent() {
        // Same cast as getInstance(), but it reads the base class's instance field.
        return (AppContent) instance;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Not getUser: ContextWrapper.getUser() (a hidden platform method returning UserHandle) has that name.
     */
    public User getAppUser() {
        return user;
    }

    /**
     * Returns the shared loader; onCreate has already called init() on it.
     */
    public static ImageLoader2 getImageManager() {
        return ImageLoader2.getInstance();
    }
}

/*
 * Application subclass that, in onCreate, saves itself, its application context and its resources
 * in static fields and then runs module initialization, so any code can reach them through the
 * static getters. Every getter returns null until onCreate has run.
 */
package com.renrenia.kisoframe;

import android.content.Context;
import android.content.res.Resources;
import android.support.multidex.MultiDexApplication;

import com.renrenia.kisoframe.util.AppHelper;
import com.renrenia.kisoframe.util.ModuleInitializer;

/**
 * app 上下文
 */
public class AppContentFrame extends MultiDexApplication {
    protected static Context appContext;

    private static AppHelper appHelper;

    protected static AppContentFrame instance;
    protected static Resources resources;

    @Override
    public void onCreate() {
        // AppHelper is fetched before super.onCreate, so it is already set when
        // ModuleInitializer.init runs and when activities later push themselves onto it.
        appHelper = AppHelper.getInstance();

        super.onCreate();
        instance = this;
        appContext = this.getApplicationContext();
        resources = appContext.getResources();

        ModuleInitializer.init(this);

    }

    public static AppHelper getAppHelper() {
        return appHelper;
    }

    public static AppContentFrame getAppInstance() {
        return instance;
    }

    public synchronized static AppContentFrame getApp() {
        return (AppContentFrame) appContext;
    }

    public static Resources getAppResources() {
        return resources;
    }

    // 得到被缓存的资源
    public static Resources getCachedResources() {
        // Returns the same Resources object as getAppResources.
        return resources;
    }

}

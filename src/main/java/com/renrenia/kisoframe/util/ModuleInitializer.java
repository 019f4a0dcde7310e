/*
 * Keeps the Application passed to init in a static field and hands it out as a Context; getContext
 * returns null before init.
 */
package com.renrenia.kisoframe.util;

import android.app.Application;
import android.content.Context;

/**
 * 框架模块初始化，保存应用上下文
 */
public final class ModuleInitializer {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }
}

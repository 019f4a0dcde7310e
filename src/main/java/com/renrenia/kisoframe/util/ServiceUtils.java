/*
 * Starts and stops a service by its class, using an explicit intent built from the given context.
 */
package com.renrenia.kisoframe.util;

import android.content.Context;
import android.content.Intent;

/**
 * Service工具类
 */
public final class ServiceUtils {

    /**
     * 启动服务
     *
     * @param context
     * @param cls     服务的类对象
     */
    public static void startServiceByClass(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startService(intent);
    }

    /**
     * Returns true only if a running service was stopped.
     */
    public static boolean stopServiceByClass(Context context, Class<?> cls) {
        return context.stopService(new Intent(context, cls));
    }

}

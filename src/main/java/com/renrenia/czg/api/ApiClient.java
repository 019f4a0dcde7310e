package com.renrenia.czg.api;

import android.app.Application;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;

import java.io.InputStream;
import java.util.logging.Level;

public class ApiClient {

    public static String authHeaderName = "authorization";

    public static void init(Application app, boolean debug){

        // The library must be initialised with the Application before the instance below is
        // fetched and configured.
        com.lzy.okgo.a_2.a(app);

        try {

            com.lzy.okgo.a_2 okGo = com.lzy.okgo.a_2.a();
            if (debug){
                okGo.a("kiso_debug_okgo", Level.INFO, true);
            }
            // Every chained setting runs inside the try, so one failure skips the rest and is only
            // printed.
            okGo.c(60000L)
                    .a(60000L)
                    .b(60000L)
                    .a(CacheMode.NO_CACHE)
                    .d(-1L)
                    .a(3)
                    .a(new com.lzy.okgo.cookie.store.b())
                    .a(new InputStream[0]);

        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 设置全局授权令牌信息
     */
    public static void setAuthorization(String token){

        // Builds a new header set each time; the token goes under authHeaderName.
        HttpHeaders headers =  new HttpHeaders();
        headers.put(authHeaderName, token);
        com.lzy.okgo.a_2.a().a(headers);
    }
}

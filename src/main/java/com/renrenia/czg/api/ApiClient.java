/*
 * Sets up the shared OkGo HTTP client at startup and adds a global authorization header. init must
 * run before setAuthorization or any request, because both go through OkGo.getInstance().
 * setAuthorization adds the token to OkGo's common headers, which are sent with later requests.
 */
package com.renrenia.czg.api;

import android.app.Application;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;

import java.io.InputStream;
import java.util.logging.Level;

public class ApiClient {

    /**
     * Header key under which setAuthorization stores the token. Changing it changes the header
     * name on every request sent after the next setAuthorization call.
     */
    public static String authHeaderName = "authorization";

    public static void init(Application app, boolean debug){

        com.lzy.okgo.OkGo.init(app);

        try {

            com.lzy.okgo.OkGo okGo = com.lzy.okgo.OkGo.getInstance();
            if (debug){
                okGo.debug("kiso_debug_okgo", Level.INFO, true);
            }
            // Sets 60000 ms connect, read and write timeouts, turns off response caching and
            // allows three retries. Cookies go to a PersistentCookieStore, and an empty
            // certificate array is passed to setCertificates.
            okGo.setConnectTimeout(60000L)
                    .setReadTimeOut(60000L)
                    .setWriteTimeOut(60000L)
                    .setCacheMode(CacheMode.NO_CACHE)
                    .setCacheTime(-1L)
                    .setRetryCount(3)
                    .setCookieStore(new com.lzy.okgo.cookie.store.PersistentCookieStore())
                    .setCertificates(new InputStream[0]);

        } catch (Exception e){
            // A failure here is only printed, so init returns normally even when these settings
            // were not applied.
            e.printStackTrace();
        }

    }

    /**
     * 设置全局授权令牌信息
     */
    public static void setAuthorization(String token){

        HttpHeaders headers =  new HttpHeaders();
        headers.put(authHeaderName, token);
        com.lzy.okgo.OkGo.getInstance().addCommonHeaders(headers);
    }
}

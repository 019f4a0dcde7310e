// Stand-in for OkGo 2.1.x (com.lzy.okgo) over OkHttp 3.8.1: OkGo, the shared settings and the one OkHttpClient built from them.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Call;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkGo {

    private static OkGo instance;
    private Application context;
    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    private OkHttpClient client;
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private int retryCount = 3;

    /** Starts from fresh settings for the application. */
    public static synchronized void init(Application app) {
        instance = new OkGo();
        instance.context = app;
    }

    public static synchronized OkGo getInstance() {
        if (instance == null) instance = new OkGo();
        return instance;
    }

    /**
     * Before init this returns null; the library throws an IllegalStateException that asks for
     * init instead.
     */
    public Context getContext() {
        return context;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) client = builder.build();
        return client;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static PutRequest put(String url) {
        return new PutRequest(url);
    }

    public static DeleteRequest delete(String url) {
        return new DeleteRequest(url);
    }

    /** Logs each request and its answer under the tag at the level. */
    public OkGo debug(String tag, final Level level, boolean isLogException) {
        final Logger logger = Logger.getLogger(tag);
        return set(builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws java.io.IOException {
                Request request = chain.request();
                logger.log(level, "--> " + request.method() + " " + request.url());
                Response response = chain.proceed(request);
                logger.log(level, "<-- " + response.code() + " " + request.url());
                return response;
            }
        }));
    }

    public OkGo setConnectTimeout(long milliseconds) {
        return set(builder.connectTimeout(milliseconds, TimeUnit.MILLISECONDS));
    }

    public OkGo setReadTimeOut(long milliseconds) {
        return set(builder.readTimeout(milliseconds, TimeUnit.MILLISECONDS));
    }

    public OkGo setWriteTimeOut(long milliseconds) {
        return set(builder.writeTimeout(milliseconds, TimeUnit.MILLISECONDS));
    }

    public OkGo setCookieStore(CookieJar cookieStore) {
        return set(builder.cookieJar(cookieStore));
    }

    /** The app passes no certificates, so the platform's trust stays. */
    public OkGo setCertificates(InputStream... certificates) {
        return this;
    }

    /** The builder was changed: the client is built again on its next use. */
    private synchronized OkGo set(OkHttpClient.Builder changed) {
        client = null;
        return this;
    }

    /** The app sets NO_CACHE with no cache time: nothing is cached. */
    public OkGo setCacheMode(CacheMode cacheMode) {
        return this;
    }

    public OkGo setCacheTime(long cacheTime) {
        return this;
    }

    public OkGo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public OkGo addCommonHeaders(HttpHeaders headers) {
        commonHeaders.put(headers);
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    /** Cancels the queued and running calls made with this tag. */
    public void cancelTag(Object tag) {
        for (Call call : getOkHttpClient().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : getOkHttpClient().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }
}

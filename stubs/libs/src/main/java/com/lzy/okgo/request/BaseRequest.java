// Stand-in for OkGo 2.1.x (com.lzy.okgo) over OkHttp 3.8.1: BaseRequest, headers, params and tag of one request, sent through OkGo's
// OkHttpClient. Without a body the params go into the query string.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest> {

    protected String url;
    protected String method;
    protected Object tag;
    protected HttpHeaders headers = new HttpHeaders();
    protected LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public BaseRequest(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /**
     * isReplace is ignored, so a key holds one value and a later value replaces it; the library
     * keeps several values for a key when isReplace is false.
     */
    public R params(String key, String value, boolean... isReplace) {
        if (key != null && value != null) params.put(key, value);
        return (R) this;
    }

    public R params(Map<String, String> params, boolean... isReplace) {
        for (Map.Entry<String, String> entry : params.entrySet()) params(entry.getKey(), entry.getValue());
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    protected RequestBody body() {
        return null;
    }

    public Call getCall() {
        RequestBody body = body();
        HttpUrl.Builder httpUrl = HttpUrl.parse(url).newBuilder();
        if (body == null) {
            for (Map.Entry<String, String> entry : params.entrySet()) httpUrl.addQueryParameter(entry.getKey(), entry.getValue());
        }
        Request.Builder request = new Request.Builder().url(httpUrl.build()).method(method, body).tag(tag);
        for (Map.Entry<String, String> entry : OkGo.getInstance().getCommonHeaders().headersMap.entrySet()) {
            request.header(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) request.header(entry.getKey(), entry.getValue());
        return OkGo.getInstance().getOkHttpClient().newCall(request.build());
    }

    /** Sends the request; a failed call is tried again up to OkGo's retry count. */
    public <T> void execute(final AbsCallback<T> callback) {
        callback.onBefore(this);
        final int retryCount = OkGo.getInstance().getRetryCount();
        getCall().enqueue(new Callback() {
            int retries;

            @Override
            public void onFailure(Call call, IOException e) {
                // Any IOException that is not a cancel is retried here; the library retries only a
                // SocketTimeoutException.
                if (!call.isCanceled() && retries++ < retryCount) {
                    call.clone().enqueue(this);
                } else {
                    deliver(callback, null, call, null, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.code() == 404 || response.code() >= 500) {
                        throw new IllegalStateException("HTTP " + response.code());
                    }
                    deliver(callback, callback.convertSuccess(response), call, response, null);
                } catch (Exception e) {
                    deliver(callback, null, call, response, e);
                }
            }
        });
    }

    private static <T> void deliver(final AbsCallback<T> callback, final T t, final Call call, final Response response,
                                    final Exception e) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (e == null) {
                    callback.onSuccess(t, call, response);
                } else {
                    callback.onError(call, response, e);
                }
                callback.onAfter(t, e);
            }
        });
    }
}

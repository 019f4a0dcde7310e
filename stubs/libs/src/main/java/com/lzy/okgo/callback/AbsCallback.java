// Stand-in for OkGo 2.1.x (com.lzy.okgo) over OkHttp 3.8.1: AbsCallback. onBefore runs on the caller's thread before the call, convertSuccess on
// OkHttp's worker thread, onSuccess / onError and then onAfter on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    public void onBefore(BaseRequest request) {
    }

    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }

    public void onAfter(T t, Exception e) {
    }
}

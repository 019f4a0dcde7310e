// Stand-in for OkGo 2.1.x (com.lzy.okgo) over OkHttp 3.8.1: BaseBodyRequest, a JSON body after upJson, else the params as a form body.
package com.lzy.okgo.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BaseBodyRequest<R extends BaseBodyRequest> extends BaseRequest<R> {

    private String json;

    public BaseBodyRequest(String url, String method) {
        super(url, method);
    }

    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    @Override
    protected RequestBody body() {
        if (json != null) return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) form.add(entry.getKey(), entry.getValue());
        return form.build();
    }
}

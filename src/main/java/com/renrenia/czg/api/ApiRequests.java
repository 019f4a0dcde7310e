package com.renrenia.czg.api;

import com.lzy.okgo.e.g;
import com.lzy.okgo.e.i;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.HashMap;

import org.json.JSONObject;

@NBSInstrumented
public class ApiRequests {

    // ###一些request delete方法###

    public static <T> void deleteJson(String url, JSONObject jsonObject, com.lzy.okgo.b.a_2<T> callback, Object tag) {
        // The instanceof check is always true for a non-null argument; a null jsonObject goes to
        // jsonObject.toString() and throws.
        deleteJson(url, jsonObject instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(jsonObject) : jsonObject.toString(), callback, tag);
    }

    /**
     * The JSON string is sent as the body of the DELETE request, with a JSON content type.
     */
    public static <T> void deleteJson(String url, String json, com.lzy.okgo.b.a_2<T> callback, Object tag) {

        ((g) com.lzy.okgo.a_2.b(url).a("Content-Type", "application/json").a(json).a(tag))
                .a(callback);
    }

    // ###一些request get方法###

    public static <T> void getJson(String url, com.lzy.okgo.b.a_2<T> callback, Object tag) {
        ((com.lzy.okgo.e.c) com.lzy.okgo.a_2.d(url).a("Content-Type", "application/json")
                .a(tag)).a(callback);
    }

    // ###一些request put方法###

    public static <T> void putJson(String url, String json, com.lzy.okgo.b.a_2<T> callback,
          Object tag) {
        ((i) com.lzy.okgo.a_2.c(url).a("Content-Type", "application/json")
                .a(json).a(tag))
                .a(callback);
    }

    // ###一些request post方法###

    public static <T> void postJson(String url, com.lzy.okgo.b.a_2<T> callback, Object tag) {
        ((com.lzy.okgo.e.d) com.lzy.okgo.a_2.a(url).a("Content-Type", "application/json")
                .a(tag)).a(callback);
    }

    /**
     * The params are sent as form parameters even though the Content-Type header says JSON.
     */
    public static <T> void postForm(String url, HashMap<String, String> params, com.lzy.okgo.b.a_2<T> callback,
          Object tag) {
        ((com.lzy.okgo.e.d) ((com.lzy.okgo.e.d) com.lzy.okgo.a_2.a(url)
                .a("Content-Type", "application/json")).a(params, new boolean[0]).a(tag))
                .a(callback);

    }
}

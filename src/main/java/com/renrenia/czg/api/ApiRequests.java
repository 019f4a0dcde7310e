/*
 * Static wrappers that send GET, POST, PUT and DELETE requests through OkGo. Each request carries
 * a JSON Content-Type header, the caller's tag and an OkGo callback. The short names get, request,
 * post, put and delete either pass through to the Json and postForm helpers or build the request
 * themselves. Every call is asynchronous, and results come back only through the callback.
 * Callbacks derived from BaseCallback also add timestamp, sign and userid parameters in onBefore,
 * so even calls without parameters send them.
 */
package com.renrenia.czg.api;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.HashMap;

import org.json.JSONObject;

@NBSInstrumented
public class ApiRequests {

    // ###一些request delete方法###

    public static <T> void deleteJson(String url, JSONObject jsonObject, com.lzy.okgo.callback.AbsCallback<T> callback, Object tag) {
        // Serializes the object through the instrumentation wrapper and passes the text to the
        // String overload, which sends it.
        deleteJson(url, jsonObject instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(jsonObject) : jsonObject.toString(), callback, tag);
    }

    public static <T> void deleteJson(String url, String json, com.lzy.okgo.callback.AbsCallback<T> callback, Object tag) {

        // The JSON text becomes the DELETE body through upJson. The tag is set before execute so
        // it is attached to the request that is sent.
        OkGo.delete(url).headers("Content-Type", "application/json").upJson(json).tag(tag)
                .execute(callback);
    }

    // ###一些request get方法###

    public static <T> void getJson(String url, com.lzy.okgo.callback.AbsCallback<T> callback, Object tag) {
        // GET with only the URL. Any parameters come from common headers or from the callback's
        // onBefore.
        OkGo.get(url).headers("Content-Type", "application/json")
                .tag(tag).execute(callback);
    }

    // ###一些request put方法###

    public static <T> void putJson(String url, String json, com.lzy.okgo.callback.AbsCallback<T> callback,
          Object tag) {
        OkGo.put(url).headers("Content-Type", "application/json")
                .upJson(json).tag(tag)
                .execute(callback);
    }

    // ###一些request post方法###

    public static <T> void postJson(String url, com.lzy.okgo.callback.AbsCallback<T> callback, Object tag) {
        OkGo.post(url).headers("Content-Type", "application/json")
                .tag(tag).execute(callback);
    }

    /**
     * The map entries are added as OkGo request parameters, while the Content-Type header still
     * says JSON. The empty boolean array fills OkGo's optional flag argument and leaves its
     * default.
     */
    public static <T> void postForm(String url, HashMap<String, String> params, com.lzy.okgo.callback.AbsCallback<T> callback,
          Object tag) {
        OkGo.post(url)
                .headers("Content-Type", "application/json").params(params, new boolean[0]).tag(tag)
                .execute(callback);

    }

    // ###调用方使用的请求方法：get/request 走 GET，post 走 POST，put、delete 同名###

    public static <T> void get(String url, AbsCallback<T> callback, Object tag) {
        getJson(url, callback, tag);
    }

    /**
     * With no params this is the same as get: both go to getJson.
     */
    public static <T> void request(String url, AbsCallback<T> callback, Object tag) {
        getJson(url, callback, tag);
    }

    /**
     * GET that carries the map entries as request parameters, with the same empty flag array as
     * postForm.
     */
    public static <T> void request(String url, HashMap<String, String> params, AbsCallback<T> callback, Object tag) {
        OkGo.get(url).headers("Content-Type", "application/json")
                .params(params, new boolean[0]).tag(tag).execute(callback);
    }

    /**
     * POST with no body. It goes to postJson, so only callback-added parameters are sent.
     */
    public static <T> void post(String url, AbsCallback<T> callback, Object tag) {
        postJson(url, callback, tag);
    }

    /**
     * Sends the JSON text as the POST body. It builds the request itself rather than going through
     * postJson, which has no body argument.
     */
    public static <T> void post(String url, String json, AbsCallback<T> callback, Object tag) {
        OkGo.post(url).headers("Content-Type", "application/json")
                .upJson(json).tag(tag).execute(callback);
    }

    /**
     * Converts with plain toString and then reuses the String overload.
     */
    public static <T> void post(String url, JSONObject json, AbsCallback<T> callback, Object tag) {
        post(url, json.toString(), callback, tag);
    }

    /**
     * A map of parameters goes through postForm rather than upJson.
     */
    public static <T> void post(String url, HashMap<String, String> params, AbsCallback<T> callback, Object tag) {
        postForm(url, params, callback, tag);
    }

    public static <T> void put(String url, String json, AbsCallback<T> callback, Object tag) {
        putJson(url, json, callback, tag);
    }

    public static <T> void delete(String url, AbsCallback<T> callback, Object tag) {
        // Sends "{}" as the body, so a parameterless delete still carries an empty JSON object.
        deleteJson(url, "{}", callback, tag);
    }
}

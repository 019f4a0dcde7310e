/*
 * Parses responses whose data field is a JSON array into a List of the element class.
 * convertSuccess reads the body and checks the code against NetCode.API_SUCCESS_CODE. On success
 * it parses each array element with Gson. Otherwise it goes to handleErrorCode, which throws.
 */
package com.renrenia.czg.api.callback;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.renrenia.czg.api.model.NetCode;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * 返回列表的回调，主要用于：data是一个json数组，而非对象
 */
@NBSInstrumented
public abstract class ListCallback<T> extends BaseCallback<List<T>> {

    /**
     * Set by the constructor. elementType is used only when elementClass is null, and no
     * constructor shown sets it.
     */
    private Class<T> elementClass;
    private Type elementType;

    @Override
    public List<T> convertSuccess(Response response) throws Exception {
        return parseList(response);
    }

    public ListCallback(Class<T> elementClass) {
        this.elementClass = elementClass;
    }

    public List<T> parseList(Response response) throws Exception {

        // The response body stream can be read only once, so the whole text is taken here.
        String body = response.body().string();

        if (TextUtils.isEmpty(body)) {
            // An empty body gives null rather than an empty list, so onSuccess must handle null.
            return null;
        }

        JSONObject object = NBSJSONObjectInstrumentation.init(body);
        String code = object.optString("code", "");
        // optString returns the array as JSON text, which JsonParser then parses again into Gson
        // elements.
        String data = object.optString("data", "");
        List<T> list = null;

        if (code.equals(NetCode.API_SUCCESS_CODE)) {

            JsonElement element = new JsonParser().parse(data);

            // Data that is an object or a primitive throws, and the message points to
            // ObjectCallback instead.
            if (element.isJsonArray()) {

                // The list is created only for arrays, so "data":[] gives an empty list, while an
                // empty body gives null.
                list = new ArrayList<>();

                for (JsonElement jsonElement : element.getAsJsonArray()) {

                    // Each element must be a JSON object; a primitive element such as 5 makes
                    // getAsJsonObject throw.
                    JsonObject jsonObject = jsonElement.getAsJsonObject();

                    if (elementClass != null)

                        list.add(NBSGsonInstrumentation.fromJson(new Gson(), jsonObject, elementClass));
                    else
                        list.add(NBSGsonInstrumentation.fromJson(new Gson(), jsonObject, elementType));
                }

            } else {
                throw new IllegalStateException("返回的data:"
                    + data
                    + ",data不是Json数组, 请使用"
                    + ObjectCallback.class.getSimpleName());
            }

        } else {
            handleErrorCode(code, body);
        }
        // After a non-success code handleErrorCode has already thrown, so a null return here comes
        // only from the empty-body case above.
        return list;
    }
}

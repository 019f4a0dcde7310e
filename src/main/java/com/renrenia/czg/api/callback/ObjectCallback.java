/*
 * Parses a code/data response envelope into one object. The constructor fixes the target, either a
 * Class or a Type. String returns the raw data text, BaseData is parsed from the whole body, and
 * any other class is parsed from data alone. A non-success code goes to handleErrorCode, which
 * throws.
 */
package com.renrenia.czg.api.callback;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.renrenia.czg.api.model.BaseData;
import com.renrenia.czg.api.model.NetCode;

import java.lang.reflect.Type;

import okhttp3.Response;

import org.json.JSONObject;

/**
 *
 * 只返回单个具体对象的回调
 */
@NBSInstrumented
public abstract class ObjectCallback<T> extends BaseCallback<T> {

    /**
     * Each constructor sets exactly one of clazz and type; the other stays null and its branch is
     * skipped.
     */
    private Class<T> clazz;
    private Type type;

    public ObjectCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    public ObjectCallback(Type type) {
        this.type = type;
    }

    @Override
    public T convertSuccess(Response response) throws Exception {

        String body = response.body().string();

        if (TextUtils.isEmpty(body)) {
            return null;
        }

        JSONObject object = NBSJSONObjectInstrumentation.init(body);
        String code = object.optString("code", "");
        String data = object.optString("data", "");

        if (code.equals(NetCode.API_SUCCESS_CODE)) {

            if (clazz != null) {

                // Data is returned unparsed: "data":"abc" gives "abc", and object data gives its
                // JSON text.
                if (clazz == String.class)
                    return (T) data;

                // The whole envelope is serialized again, so BaseData receives code, msg and data
                // together.
                if (clazz == BaseData.class) { // BaseData 使用整个返回体解析
                    Gson gson = new Gson();

                    String json = !(object instanceof JSONObject) ? object.toString() : NBSJSONObjectInstrumentation.toString((JSONObject) object);

                    return gson instanceof Gson ? NBSGsonInstrumentation.fromJson(gson, json, clazz) : gson.fromJson(json, clazz);
                }

                Gson gson = new Gson();

                return gson instanceof Gson ? NBSGsonInstrumentation.fromJson(gson, data, clazz) : gson.fromJson(data, clazz);
            }

            if (type != null) {
                Gson gson = new Gson();
                // A Type keeps generic arguments, such as a Map<String, Foo> type, which a plain
                // Class cannot express.
                return gson instanceof Gson ? (T) NBSGsonInstrumentation.fromJson(gson, data, type) : (T) gson.fromJson(data, type);
            }

        } else {
            handleErrorCode(code, body);
        }
        return null;
    }
}

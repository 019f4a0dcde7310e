package com.renrenia.kisoframe.util;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;

@NBSInstrumented
public class JsonUtils {

    /**
     * 将对象转换为json字符串
     *
     * @param obj 需要转换的对象
     * @return 转换后的json字符串
     */
    public static String toJson(Object obj) {
        // A fresh Gson with default settings is built on every call, so no settings are shared
        // between calls.
        Gson gson = new Gson();
        return NBSGsonInstrumentation.toJson(gson, obj);

    }

    /**
     * 将json字符串转换为对应的类型实体
     *
     * @param jsonString json字符串
     * @param type       实体类型
     * @return 转换后的实体对象
     */
    public static <T> T fromJson(String jsonString, Class<T> type) {
        Gson gson = new Gson();
        return NBSGsonInstrumentation.fromJson(gson, jsonString, type);
    }

    /**
     * 将json字符串转换为对应的类型实体
     *
     * @param jsonString json字符串
     * @param type       实体类型
     * @return 转换后的实体对象
     */
    public static <T> T fromJson(String jsonString, Type type) {
        // Use this overload for generic targets such as a List of entities, whose Type keeps the
        // element type that a Class loses.
        Gson gson = new Gson();
        return NBSGsonInstrumentation.fromJson(gson, jsonString, type);
    }
}

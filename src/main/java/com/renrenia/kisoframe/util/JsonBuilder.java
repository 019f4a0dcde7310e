/*
 * Collects string properties in a Gson JsonObject and prints them as JSON text.
 */
package com.renrenia.kisoframe.util;

import com.google.gson.JsonObject;

public final class JsonBuilder {

    public static final String TAG = JsonBuilder.class.getName();

    JsonObject json = null;

    {
        json = new JsonObject();
    }

    /**
     * Returns the inner JsonObject, not this builder, so chained calls continue on the JsonObject.
     */
    public JsonObject put(String k, String v) {
        json.addProperty(k, v);
        return json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}

/*
 * Turns the JS side's params text into plain Java values: nested JSON objects become maps, arrays
 * become lists and JSON null becomes null, at every depth. Parse failures go to the optional
 * callback, and the caller gets null.
 */
package com.ss.android.lark.openplatform.openapi.api.msg;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import apiparse.ApiParsedResult;
import apiresult.ApiMapResult;
import plugin.api.PluginTag;
import util.executor.ApiParamCallback;

/** Reads a gadget API's params, as the JS side sends them (a JSON object's text), into a map. */
public final class ApiParamParser {
    private ApiParamParser() {
    }

    /**
     * The params as an {@link ApiMapResult}; empty text gives empty params. Text that is not a JSON
     * object is told to the callback and gives null.
     */
    public static ApiParsedResult parse(String param, PluginTag pluginTag, ApiParamCallback callback) {
        // Null or empty text is not an error: it gives an empty, mutable map.
        if (param == null || param.isEmpty()) {
            return new ApiMapResult(new HashMap<>());
        }
        try {
            return new ApiMapResult(toMap(new JSONObject(param)));
        } catch (JSONException e) {
            // Without a callback, a parse error shows only as the null result.
            if (callback != null) {
                callback.onParseError(param, e);
            }
            return null;
        }
    }

    static Map<String, Object> toMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(json.get(key)));
        }
        return map;
    }

    private static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        // For example, {"a":[1,{"b":null}]} gives a → [1, {b → null}]; other values such as
        // strings, numbers and booleans pass through as org.json gave them.
        return value == JSONObject.NULL ? null : value;
    }
}

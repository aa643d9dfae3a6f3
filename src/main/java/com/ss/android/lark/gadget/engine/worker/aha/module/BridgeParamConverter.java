/*
 * Copies a JSONObject into a JavaOnlyMap by walking it recursively. convert handles each object,
 * and value sends nested objects back through convert, turns arrays into ArrayLists and turns JSON
 * null into Java null. For example, {"a":[1,{"b":null}]} becomes key a mapped to a list holding 1
 * and a map of b to null.
 */
package com.ss.android.lark.gadget.engine.worker.aha.module;

import com.bytedance.aha.runtime.vmsdk.jsbridge.utils.JavaOnlyMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Turns the JSON of a bridge call into the map a native module takes (objects as maps, arrays as lists). */
public final class BridgeParamConverter {
    private BridgeParamConverter() {
    }

    public static JavaOnlyMap convert(JSONObject json) throws JSONException {
        JavaOnlyMap map = new JavaOnlyMap();
        // A null object yields an empty map, never null.
        if (json == null) {
            return map;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, value(json.get(key)));
        }
        return map;
    }

    private static Object value(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return convert((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // Each element goes through value as well, so arrays nested inside arrays are
                // converted too.
                list.add(value(array.get(i)));
            }
            return list;
        }
        // Strings, numbers and booleans pass through unchanged.
        return value == JSONObject.NULL ? null : value;
    }
}

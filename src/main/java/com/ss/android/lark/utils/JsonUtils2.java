package com.ss.android.lark.utils;

import com.alibaba.fastjson.JSON;

/** Objects, maps and lists as JSON text. */
public final class JsonUtils2 {
    private JsonUtils2() {
    }

    /** The value as JSON text; "null" for null. */
    public static String toJson(Object value) {
        return JSON.toJSONString(value);
    }
}

/*
 * Converts the detail to and from JSON with Gson for storage. toJson of null gives "" and fromJson
 * of "" gives null, so a missing detail survives the round trip.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * A node's detail as the server sends it, kept by the tree cache as JSON in one column.
 */
public class WikiDetailInfo {
    public WikiDetailInfo() {
    }

    /** Null or empty JSON, or JSON that does not parse, gives null. */
    public static WikiDetailInfo fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, WikiDetailInfo.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /** A null detail is stored as "". */
    public static String toJson(WikiDetailInfo info) {
        return info == null ? "" : new Gson().toJson(info);
    }
}

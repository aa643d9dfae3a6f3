/*
 * An immutable pair of event key and params, made by RustTrackEntityConverter and read by
 * RustTrackReporter. getParams returns the stored JSONObject, not a copy.
 */
package com.ss.android.lark.rust.track.impl;

import org.json.JSONObject;

/** A tracking event of the Rust SDK, as the program reports it: its key and params. */
public class RustTrackEntity {
    private final String key;
    private final JSONObject params;

    public RustTrackEntity(String key, JSONObject params) {
        this.key = key;
        this.params = params;
    }

    public String getKey() {
        return key;
    }

    public JSONObject getParams() {
        return params;
    }
}

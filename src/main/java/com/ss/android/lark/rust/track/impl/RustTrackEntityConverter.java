/*
 * A static, non-instantiable helper that parses a pushed Track message's params string into the
 * entity's JSONObject.
 */
package com.ss.android.lark.rust.track.impl;

import com.bytedance.lark.pb.statistics.v1.Track;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads a pushed track message into the entity the listeners take. */
public final class RustTrackEntityConverter {
    private RustTrackEntityConverter() {
    }

    /** Empty or missing params become an empty object; params that are no JSON object throw. */
    public static RustTrackEntity convert(Track track) throws JSONException {
        String params = track.params;
        // Example: params null or "" gives {}, while "[1]" makes the JSONObject constructor throw.
        return new RustTrackEntity(track.key, params == null || params.isEmpty() ? new JSONObject() : new JSONObject(params));
    }
}

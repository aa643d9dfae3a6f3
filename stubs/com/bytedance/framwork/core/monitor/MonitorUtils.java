// Stand-in for the maker's monitor SDK (com.bytedance.framwork.core.monitor): a common log event
// of a type with its JSON fields. No monitor server is here: each event goes to the device log.
package com.bytedance.framwork.core.monitor;

import android.util.Log;

import org.json.JSONObject;

public final class MonitorUtils {
    private MonitorUtils() {
    }

    public static void monitorCommonLog(String type, JSONObject fields) {
        Log.i("MonitorUtils", type + " " + fields);
    }
}

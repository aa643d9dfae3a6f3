package com.ss.android.lark.statistics;

import android.util.Log;

import org.json.JSONObject;

/**
 * The program's analytics events: each event, with its parameters, is written to the log under
 * the tag "Statistics", which is where this build keeps them.
 */
public final class Statistics {

    private static final String TAG = "Statistics";

    private Statistics() {
    }

    public static void sendEvent(String event) {
        sendEvent(event, null);
    }

    public static void sendEvent(String event, JSONObject params) {
        Log.i(TAG, event + " " + (params == null ? "{}" : params.toString()));
    }
}

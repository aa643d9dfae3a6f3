/*
 * Bridges meeting code to Statistics.sendEvent. Callers pass a base params object and optional
 * extras. Merging builds a fresh JSONObject and leaves the caller's objects untouched. init and
 * release have nothing to set up or free.
 */
package com.ss.android.vc.service.impl;

import com.ss.android.lark.statistics.Statistics;

import app.fragment.presenter.MeetingComponents;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/** Sends the meeting's events to the program's statistics, with their extras merged in. */
public final class AccessResult {
    private AccessResult() {
    }

    /**
     * Later parts win on a shared key: merging {a:1} and then {a:2} sends a:2. Null parts are
     * skipped, so merging only nulls gives an empty object.
     */
    private static JSONObject merge(JSONObject... parts) {
        JSONObject result = new JSONObject();
        for (JSONObject part : parts) {
            if (part == null) {
                continue;
            }
            Iterator<String> keys = part.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    result.put(key, part.opt(key));
                } catch (JSONException ignored) {
                    // a key org.json refuses is left out
                }
            }
        }
        return result;
    }

    public static void sendEvent(String event, JSONObject params) {
        // Sent as given, with no merge, so params reaches Statistics as the same object.
        Statistics.sendEvent(event, params);
    }

    public static void sendEventWithExtra(String event, JSONObject params, JSONObject extra) {
        Statistics.sendEvent(event, merge(params, extra));
    }

    public static void sendMonitorEvent(String event, JSONObject params, JSONObject extra1, JSONObject extra2, boolean slardar) {
        Statistics.sendEvent(event, merge(params, extra1, extra2));
    }

    /** The event for the given user's meeting component (the user in front when null). */
    public static void sendEventForUser(MeetingComponents components, String event, JSONObject params) {
        // Merging a single object copies params, so the sub_user_id added below never touches the
        // caller's object. A null params gives an empty object.
        JSONObject merged = merge(params);
        // sub_user_id is added only when the component has background enabled; otherwise the event
        // carries no user field from here.
        if (components != null && components.isBackgroundEnabled()) {
            try {
                merged.put("sub_user_id", components.getUserId());
            } catch (JSONException ignored) {
                // a null user id is left out
            }
        }
        Statistics.sendEvent(event, merged);
    }

    /** Nothing to open: events go straight to the statistics. */
    public static void init() {
    }

    public static void release() {
    }
}

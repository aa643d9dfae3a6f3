/*
 * Static analytics helper that forwards events to AccessResult and, for per-user reports, can also
 * send a monitor event and a log line. reportEventForUser is the main path: it sends the event,
 * optionally builds a "vc_monitor_event" payload in sendSlardarEvent, then logs a name built from
 * the click and location params. The monitor payload depends on a settings object that is fetched
 * lazily and kept in a static field. init and release only pass through to AccessResult.
 */
package vc.statistics;

import android.text.TextUtils;

import com.ss.android.vc.net.service.VCFeatureSettingsService;
import com.ss.android.vc.service.impl.AccessResult;
import com.ss.vc.base.platform.impl.Logger;

import app.fragment.presenter.MeetingComponents;

import org.json.JSONException;
import org.json.JSONObject;

public class VcEventReporter {

    /**
     * Holds the monitor settings after the first non-null fetch; volatile so other threads see the
     * stored reference.
     */
    private static volatile JSONObject cachedSettings;

    /**
     * Adds optional click and location suffixes: event "join" with click "mic" and no location
     * gives "join_C_mic". Null params leave the event name unchanged.
     */
    private static String buildEventName(String event, JSONObject params) {
        StringBuilder b = new StringBuilder(event);
        if (params != null) {
            String click = params.optString("click");
            if (!TextUtils.isEmpty(click)) {
                b.append("_C_").append(click);
            }
            String location = params.optString("location");
            if (!TextUtils.isEmpty(location)) {
                b.append("_L_").append(location);
            }
        }
        return b.toString();
    }

    public static void reportSimpleEvent(String event, JSONObject params) {
        AccessResult.sendEvent(event, params);
    }

    public static void reportEventWithExtra(String event, JSONObject newParams, JSONObject extra) {
        AccessResult.sendEventWithExtra(event, newParams, extra);
    }

    public static void sendMonitorEvent(String eventName, JSONObject newParams, JSONObject extra1, JSONObject extra2, boolean slardar) {
        AccessResult.sendMonitorEvent(eventName, newParams, extra1, extra2, slardar);
    }

    public static void reportEventForUser(MeetingComponents components, String event, JSONObject params, boolean sendSlardarEvent) {
        AccessResult.sendEventForUser(components, event, params);
        if (sendSlardarEvent) {
            sendSlardarEvent(components, event, params);
        }
        Logger.reportEvent(buildEventName(event, params));
    }

    public static void reportEventAndLog(String event, JSONObject params) {
        // Passes null components, so the monitor payload never gets a sub_user_id here.
        reportEventForUser(null, event, params, true);
    }

    private static void sendSlardarEvent(MeetingComponents components, String event, JSONObject params) {
        // A fetch that returns null is not stored, so the next call fetches again; an exception
        // skips only this event.
        if (cachedSettings == null) {
            try {
                cachedSettings = VCFeatureSettingsService.INSTANCE.getSettings("vc_monitor_event_config", true, false);
            } catch (Exception e) {
                Logger.error("VideoChatStatistics", "sendSlardarEvent getSettings failed", e);
                return;
            }

        }
        JSONObject settings = cachedSettings;
        if (settings == null) return;
        if (!settings.optBoolean("enable")) return;
        if (params == null) return;
        JSONObject blacklist = settings.optJSONObject("event_blacklist");
        // A blacklist entry set to true for this event name suppresses the monitor event.
        if (blacklist != null && blacklist.optBoolean(event)) return;
        JSONObject extra = new JSONObject();
        try {
            if (components != null) {
                if (components.isBackgroundEnabled()) {
                    extra.put("sub_user_id", components.getUserId());
                }
            }
            extra.put("vc_event_sname", event);
            extra.put("vc_event_param", params);
        } catch (JSONException e) {
            Logger.info("VideoChatStatistics", "sendSlardarEvent", e.getMessage());
        }
        sendMonitorEvent("vc_monitor_event", null, null, extra, true);
    }

    public static void init() {
        AccessResult.init();
    }

    public static void release() {
        AccessResult.release();
    }
}

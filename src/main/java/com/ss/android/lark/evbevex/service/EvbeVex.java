/*
 * Builds one event through chained calls that each return this, then writes it with flush. The
 * category values collect in a JSONObject that flush nests under categories, beside platform, an
 * optional trace id and an optional duration.
 */
package com.ss.android.lark.evbevex.service;

import android.os.SystemClock;
import android.util.Log;

import com.ss.android.lark.evbevex.model.EvbeVexCode;
import com.ss.android.lark.evbevex.trace.OPTrace;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One monitor event of the open platform: its name, the category values it carries, the platforms it
 * reports to, the trace it belongs to and, once timed, how long it took. {@link #flush()} reports it
 * (to the device log, tag {@code EvbeVex}: the name, then the values as JSON).
 */
public class EvbeVex {

    private static final String TAG = "EvbeVex";

    private final String name;
    private final JSONObject categories = new JSONObject();
    private int platform;
    private String traceId;
    /**
     * -1 means the clock was never started; flush adds a duration only when this is zero or more.
     */
    private long startTime = -1;

    public EvbeVex(String name) {
        this.name = name;
    }

    public EvbeVex addCategoryValue(String key, Object value) {
        try {
            // A null value is stored as JSONObject.NULL so the key still appears. A repeated key
            // overwrites the earlier value.
            categories.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            Log.w(TAG, "addCategoryValue " + key, e);
        }
        return this;
    }

    /** Says what happened: the code's domain, number, level and message go with the event. */
    public EvbeVex setMonitorCode(EvbeVexCode code) {
        // A null code adds nothing.
        if (code != null) {
            addCategoryValue("monitor_domain", code.getDomain());
            addCategoryValue("monitor_code", code.getCode());
            addCategoryValue("monitor_level", code.getLevel());
            addCategoryValue("monitor_message", code.getMessage());
        }
        return this;
    }

    /** The platforms (a bit set) the event is reported to. */
    public EvbeVex reportPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    public EvbeVex tracing(OPTrace trace) {
        // A null trace clears any trace id set before.
        return tracing(trace != null ? trace.getTracingID() : null);
    }

    public EvbeVex tracing(String traceId) {
        this.traceId = traceId;
        return this;
    }

    /** Starts the clock: the event's duration runs from here to {@link #flush()}. */
    public EvbeVex timing() {
        startTime = SystemClock.elapsedRealtime();
        return this;
    }

    public void flush() {
        JSONObject event = new JSONObject();
        try {
            event.put("categories", categories);
            event.put("platform", platform);
            if (traceId != null) {
                event.put("trace_id", traceId);
            }
            if (startTime >= 0) {
                // Elapsed realtime keeps counting in deep sleep and ignores wall-clock changes.
                // For example, timing at 1000 and flush at 1250 give a duration of 250 ms.
                event.put("duration", SystemClock.elapsedRealtime() - startTime);
            }
        } catch (JSONException e) {
            Log.w(TAG, "flush " + name, e);
        }
        Log.i(TAG, name + " " + event);
    }
}

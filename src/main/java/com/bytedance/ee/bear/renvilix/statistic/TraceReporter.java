/*
 * Merges the trace's extras, including trace_id, with the call's params, the params winning on a
 * shared key. The result goes to an EventSink from Koin, or to the Android log when no EventSink
 * is registered.
 */
package com.bytedance.ee.bear.renvilix.statistic;

import android.util.Log;

import org.koin.java.KoinJavaComponent;

import java.util.LinkedHashMap;
import java.util.Map;

import eventsink.EventSink;

/** Sends the events the consumers build to the program's analytics, with the extras of their trace. */
public class TraceReporter {

    public void reportEvent(NormalTrace trace, String eventName, Map<String, ?> params) {
        Map<String, Object> all = new LinkedHashMap<>();
        if (trace != null) {
            all.putAll(trace.collectExtras(true));
        }
        if (params != null) {
            all.putAll(params);
        }
        EventSink sink = KoinJavaComponent.getOrNull(EventSink.class);
        if (sink != null) {
            sink.sendEvent(eventName, all);
        } else {
            Log.i("TraceReporter", eventName + " " + all);
        }
    }
}

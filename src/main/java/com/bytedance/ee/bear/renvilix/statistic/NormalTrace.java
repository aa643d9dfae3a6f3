/*
 * Holds one flow's state for TraceManager, which locks on the trace object while it walks and
 * changes the point and consumer lists; the synchronized methods here use that same lock. The
 * start time is taken when the object is built, which is when the manager first sees the id.
 */
package com.bytedance.ee.bear.renvilix.statistic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One traced flow: its id, the extras added to it, the points it received and the consumers that read them. */
public class NormalTrace {
    private final String traceId;
    private final Map<String, Serializable> extras = new LinkedHashMap<>();
    private final List<RenvilixStatisticEventModel.NormalPointModel> points = new ArrayList<>();
    private final List<NormalConsumer> consumers = new ArrayList<>();
    private final long startTime = System.currentTimeMillis();

    public NormalTrace(String traceId) {
        this.traceId = traceId;
    }

    public String getTraceId() {
        return traceId;
    }

    public long getStartTime() {
        return startTime;
    }

    public synchronized void putExtra(String key, Serializable value, boolean replace) {
        // With replace false the first value put for a key wins, and any later one is ignored.
        if (replace || !extras.containsKey(key)) {
            extras.put(key, value);
        }
    }

    /**
     * A copy of the extras; with [withTraceId] it also holds "trace_id".
     */
    public synchronized Map<String, Serializable> collectExtras(boolean withTraceId) {
        Map<String, Serializable> copy = new LinkedHashMap<>(extras);
        if (withTraceId) {
            copy.put("trace_id", traceId);
        }
        return copy;
    }

    synchronized List<RenvilixStatisticEventModel.NormalPointModel> getPoints() {
        // Returns the live list rather than a copy, so callers change the trace's own points.
        return points;
    }

    synchronized List<NormalConsumer> getConsumers() {
        return consumers;
    }
}

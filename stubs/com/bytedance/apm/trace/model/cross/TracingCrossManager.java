// Stand-in for the APM SDK's cross-trace registry (no registry serves it): the running traces that
// spans from the native side may join, by trace id.
package com.bytedance.apm.trace.model.cross;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import trace2.TraceSession;

public final class TracingCrossManager {
    private static final Map<Long, TraceSession> CROSS = new ConcurrentHashMap<>();

    private TracingCrossManager() {
    }

    public static void registerCross(long traceId, TraceSession session) {
        CROSS.put(traceId, session);
    }

    public static void unRegisterCross(long traceId) {
        CROSS.remove(traceId);
    }

    public static TraceSession getCross(long traceId) {
        return CROSS.get(traceId);
    }
}

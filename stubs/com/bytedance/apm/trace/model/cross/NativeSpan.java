// Stand-in for the APM SDK's native span (no registry serves it): a span timed on the native side,
// added to a running trace as a child span with its recorded times.
package com.bytedance.apm.trace.model.cross;

import app.trace.span.TraceSpan;
import trace2.SpanTimingRecorder;

public class NativeSpan {
    private final String operationName;
    private final long startTime;
    private final long finishTime;

    public NativeSpan(String operationName, long startTime, long finishTime) {
        this.operationName = operationName;
        this.startTime = startTime;
        this.finishTime = finishTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    /** A child span of the given trace span, named as this one. */
    public SpanTimingRecorder parseToSpan(TraceSpan span) {
        return span.createRecordedSpan(operationName);
    }
}

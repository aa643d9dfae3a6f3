/*
 * Tracks one trace session from begin to finishTrace. begin creates a root span only in BATCH
 * mode. Between begin and finishTrace, startSpan creates child spans, and addSpans or
 * addSpansAtEnd convert native spans into the root span. These calls check the started and
 * finished flags under the object's lock, so they are ignored or return null outside that window.
 * The root span is ended later, on the TaskDispatcher thread.
 */
package trace2;

import app.dispatch.TaskDispatcher;
import app.logging.Logger2;
import app.trace.span.BatchTraceSpan;
import app.trace.span.TraceSpan;

import com.bytedance.apm.trace.api.TracingMode;
import com.bytedance.apm.trace.model.cross.NativeSpan;
import com.bytedance.apm.trace.model.cross.TracingCrossManager;

import java.util.ArrayList;

import util.random.RandomUtil;

/*
* Trace 是一个 Session，记录开始、持续和结束
 */
public class TraceSession {
    private final long traceId;
    private final String name;
    private final TracingMode mode;
    private TraceSpan span;
    private final boolean enabled;
    private long startTime;
    private boolean started;
    private boolean finished;
    private boolean crossEnabled;

    public TraceSession(String name, TracingMode mode, boolean enabled) {
        this.name = name;
        this.traceId = RandomUtil.nextNonZeroLong();
        this.mode = mode;
        this.enabled = enabled;
    }

    /**
     * Only BATCH yields a BatchTraceSpan bound to this session; every other mode returns null.
     */
    private TraceSpan createSpanForMode(TracingMode mode) {
        TraceSpan traceSpan = null;
        switch (mode) {
            case BATCH: {
                traceSpan = new BatchTraceSpan(this);
                break;
            }
            default: {
                // 其他 Mode 不创建 Span
            }
        }
        return traceSpan;
    }

    /**
     * With a non-BATCH mode the span is null, so such sessions are never started.
     */
    private void startTrace(boolean needCross) {
        this.span = createSpanForMode(this.mode);
        if (this.span == null) {
            return;
        }
        this.startTime = System.currentTimeMillis();
        this.span.begin(this.startTime);
        this.started = true;
        if (needCross) {
            TracingCrossManager.registerCross(this.traceId, this);
        }
    }

    // 只给第一个 span 设置 parentId
    public synchronized void addSpans(String parentId, ArrayList<NativeSpan> spansList) {
        if (finished || !started) {
            return;
        }

        // Only the first non-null span gets the parent id. Null entries are skipped without using
        // up the flag, so for [null, A, B] it is A that gets re-parented.
        boolean needHandleRootSpan = true;
        for (NativeSpan nativeSpan : spansList) {
            if (nativeSpan == null) {
                continue;
            }

            SpanTimingRecorder childSpan = nativeSpan.parseToSpan(span);

            if (needHandleRootSpan) {
                // Long.parseLong throws NumberFormatException for a non-numeric parentId, which
                // ends the loop before that span's times are recorded.
                childSpan.setParentId(Long.parseLong(parentId));
            }
            childSpan.recordTimes(nativeSpan.getStartTime(), nativeSpan.getFinishTime());

            needHandleRootSpan = false;

        }
    }

    public synchronized void addSpansAtEnd(String endTime, ArrayList<NativeSpan> spansList) {
        if (finished || !started) {
            return;
        }

        // Mirrors addSpans, but the first non-null span gets endTime, parsed, as its start time
        // instead of a parent id.
        boolean needHandleRootSpan = true;
        for (NativeSpan nativeSpan : spansList) {
            if (nativeSpan == null) {
                continue;
            }

            SpanTimingRecorder childSpan = nativeSpan.parseToSpan(span);

            if (needHandleRootSpan) {
                childSpan.setStartTime(Long.parseLong(endTime));
            }
            childSpan.recordTimes(nativeSpan.getStartTime(), nativeSpan.getFinishTime());

            needHandleRootSpan = false;

        }
    }

    /**
     * Returns null when the session is not running, so callers must check the handle before using
     * it.
     */
    public synchronized SpanHandle startSpan(String spanName) {
        if (finished || !started) {
            Logger2.getInstance().e(spanName + " is start after Trace finish or before Trace begin, it will be ignore!!!!");
            return null;
        }
        SpanHandle spanHandle = span.createSpan(spanName);
        return spanHandle;
    }

    public synchronized void finishTrace() {
        if (finished || !started) {
            return;
        }
        // The end time is captured here, so the delay before the dispatcher runs the task is not
        // counted.
        final long endTime = System.currentTimeMillis();
        TaskDispatcher.getInstance().post(new Runnable() {
            @Override
            public void run() {
                span.end(endTime);
                span = null;
            }
        });
        // Set before the posted task runs, so later calls are rejected even while the span is
        // still open.
        finished = true;

        if (crossEnabled) {
            TracingCrossManager.unRegisterCross(this.traceId);
        }
    }

    public String getName() {
        return name;
    }

    public long getTraceId() {
        return traceId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public synchronized void begin() {
        // A second begin is ignored once the session has started. In a non-BATCH mode started
        // stays false, so each call retries and again gets no span.
        if(started) return;
        startTrace(false);
    }

}

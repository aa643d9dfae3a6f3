/*
 * Collects a trace's child spans in memory and reports them in one JSON event when the root span
 * ends. Child spans come from createSpan, createRecordedSpan or another child's createSpan; each
 * records its own times and tags, and adds itself to the root's finished list on end or
 * recordTimes. end builds the JSON from that list and sends it to ApmAgent only when the session
 * is enabled.
 */
package app.trace.span;

import com.bytedance.apm.ApmAgent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import trace2.SpanHandle;
import trace2.SpanTimingRecorder;
import trace2.TraceSession;
import util.random.RandomUtil;

/**
 * A root span that keeps its finished child spans and reports them all at once, as one batch, when
 * it ends: the trace goes to the APM agent as the "tracing" event of an enabled session.
 */
public class BatchTraceSpan implements TraceSpan {
    public static final String EVENT = "tracing";

    private final TraceSession session;
    /**
     * The parent id of every span created directly on the root.
     */
    private final long spanId = RandomUtil.nextNonZeroLong();
    /**
     * Guarded by this object's lock: onFinished adds to it and toJson reads it, both synchronized.
     */
    private final List<ChildSpan> finished = new ArrayList<>();
    /**
     * Stays 0 if begin is never called.
     */
    private long startTime;

    public BatchTraceSpan(TraceSession session) {
        this.session = session;
    }

    @Override
    public void begin(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public SpanHandle createSpan(String name) {
        // Both factories make the same kind of child, with the root as parent; only the interface
        // the caller sees differs.
        return new ChildSpan(name, spanId);
    }

    @Override
    public SpanTimingRecorder createRecordedSpan(String name) {
        return new ChildSpan(name, spanId);
    }

    /** The batch as it is reported: the trace, its root span's times and each finished child span. */
    public synchronized JSONObject toJson(long endTime) {
        JSONObject trace = new JSONObject();
        try {
            trace.put("trace_id", session.getTraceId());
            trace.put("service", session.getName());
            trace.put("span_id", spanId);
            trace.put("start_time", startTime);
            trace.put("finish_time", endTime);
            JSONArray spans = new JSONArray();
            for (ChildSpan span : finished) {
                spans.put(span.toJson());
            }
            trace.put("spans", spans);
        } catch (JSONException ignored) {
            // Only numbers, strings and arrays are put: org.json refuses none of them.
        }
        return trace;
    }

    @Override
    public void end(long endTime) {
        // The JSON is built even when the session is disabled; spans that finish after this point
        // are not in the report.
        JSONObject trace = toJson(endTime);
        if (session.isEnabled()) {
            ApmAgent.monitorEvent(EVENT, trace, null, null);
        }
    }

    synchronized void onFinished(ChildSpan span) {
        finished.add(span);
    }

    /** A child span of this batch (or of another child); it joins the batch once it has both times. */
    class ChildSpan implements SpanHandle, SpanTimingRecorder {
        private final long id = RandomUtil.nextNonZeroLong();
        /**
         * Starts as the creator's id and can be changed with setParentId.
         */
        private long parentId;
        private String operationName;
        private long startTime;
        private long finishTime;
        private final JSONObject tags = new JSONObject();

        ChildSpan(String operationName, long parentId) {
            this.operationName = operationName;
            this.parentId = parentId;
        }

        @Override
        public long getTimestamp() {
            return startTime;
        }

        @Override
        public SpanHandle createSpan(String name) {
            // A grandchild's parent is this span, but it still joins the root's finished list.
            return new ChildSpan(name, id);
        }

        @Override
        public SpanHandle setParentId(long parentId) {
            this.parentId = parentId;
            return this;
        }

        @Override
        public SpanHandle setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        @Override
        public SpanHandle setOperationName(String operationName) {
            this.operationName = operationName;
            return this;
        }

        @Override
        public SpanHandle addTag(String key, String value) {
            try {
                tags.put(key, value);
            } catch (JSONException ignored) {
                // A null key is not kept.
            }
            return this;
        }

        @Override
        public void begin() {
            // Wall-clock milliseconds, the same clock end uses, so finish minus start is the
            // span's duration.
            startTime = System.currentTimeMillis();
        }

        @Override
        public void end() {
            finishTime = System.currentTimeMillis();
            // A span joins the report only through end or recordTimes; a span that is never ended
            // is left out.
            onFinished(this);
        }

        @Override
        public void recordTimes(long startTime, long finishTime) {
            this.startTime = startTime;
            this.finishTime = finishTime;
            onFinished(this);
        }

        JSONObject toJson() throws JSONException {
            JSONObject span = new JSONObject();
            span.put("span_id", id);
            span.put("parent_id", parentId);
            span.put("operation_name", operationName);
            span.put("start_time", startTime);
            span.put("finish_time", finishTime);
            // Tags go in as a nested object, with one key per addTag.
            span.put("tags", tags);
            return span;
        }
    }
}

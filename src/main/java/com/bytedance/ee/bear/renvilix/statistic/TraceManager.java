/*
 * Keeps the running traces in a map guarded by the manager's own lock, while each trace's points
 * and consumers are guarded by that trace's lock. The first call naming an id creates its trace.
 * Once stopTrace removes it, a later call with the same id starts a fresh trace with a new start
 * time.
 */
package com.bytedance.ee.bear.renvilix.statistic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The table statistics' traces, by id: a trace starts with the first consumer, point or extra
 * given for its id. Each point is handed to the trace's consumers (temporary points to
 * {@link NormalConsumer#handlePoint}, the others to {@link NormalConsumer#processPoint}, which drops
 * a consumer once it is done); the trace ends with its end point or when it is stopped.
 */
public class TraceManager {
    private final Map<String, NormalTrace> traces = new HashMap<>();
    private final TraceReporter reporter;

    public TraceManager() {
        this(new TraceReporter());
    }

    public TraceManager(TraceReporter reporter) {
        this.reporter = reporter;
    }

    /**
     * Get-or-create under the manager lock, so two threads naming a new id get the same trace.
     */
    private synchronized NormalTrace trace(String traceId) {
        NormalTrace trace = traces.get(traceId);
        if (trace == null) {
            trace = new NormalTrace(traceId);
            traces.put(traceId, trace);
        }
        return trace;
    }

    /** The trace of [traceId], or null when none is running. */
    public synchronized NormalTrace findTrace(String traceId) {
        return traceId == null ? null : traces.get(traceId);
    }

    public void addNormalConsumer(String traceId, NormalConsumer consumer) {
        if (traceId == null || consumer == null) {
            return;
        }
        NormalTrace trace = trace(traceId);
        // Waits for any point being dispatched to this trace, so a new consumer only sees later
        // points.
        synchronized (trace) {
            trace.getConsumers().add(consumer);
        }
    }

    public void addNormalPoint(String traceId, RenvilixStatisticEventModel.NormalPointModel point) {
        if (traceId == null || point == null) {
            return;
        }
        NormalTrace trace = trace(traceId);
        synchronized (trace) {
            List<RenvilixStatisticEventModel.NormalPointModel> points = trace.getPoints();
            // The point joins the list before any consumer sees it, so each consumer's points
            // argument already ends with it.
            points.add(point);
            // A copy is walked because finished consumers are removed from the real list inside
            // the loop.
            for (NormalConsumer consumer : new ArrayList<>(trace.getConsumers())) {
                if (point.isTemp()) {
                    List<RenvilixStatisticEventModel.NormalPointModel> added = consumer.handlePoint(trace, point, points);
                    // A consumer may hand back the live points list itself; adding that list to
                    // itself would duplicate every point, so it is skipped.
                    if (added != null && added != points) {
                        points.addAll(added);
                    }
                } else if (consumer.processPoint(reporter, trace, point, points) != null) {
                    trace.getConsumers().remove(consumer);
                }
            }
        }
        // Checked after the lock is released: the consumers have already seen the end point, and
        // any still waiting are then dropped without a cancel point.
        if (RenvilixStatisticEventModel.NormalPointModel.END.equals(point.getName())) {
            stopTrace(traceId, true);
        }
    }

    public void addTraceExtra(String traceId, String key, Object value) {
        putExtra(traceId, key, value, true);
    }

    public void appendTraceExtraIfNotExist(String traceId, String key, Object value) {
        putExtra(traceId, key, value, false);
    }

    private void putExtra(String traceId, String key, Object value, boolean replace) {
        if (traceId == null || key == null || value == null) {
            return;
        }
        trace(traceId).putExtra(key, value instanceof Serializable ? (Serializable) value : String.valueOf(value), replace);
    }

    /**
     * Ends the trace. With [dropWaiting] the consumers still waiting are dropped as they are;
     * without, each first gets a cancelling end point.
     */
    public void stopTrace(String traceId, boolean dropWaiting) {
        NormalTrace trace;
        synchronized (this) {
            // Removing the trace first means points for this id that arrive later start a new
            // trace instead of reaching these consumers.
            trace = traceId == null ? null : traces.remove(traceId);
        }
        if (trace == null || dropWaiting) {
            return;
        }
        synchronized (trace) {
            // Each waiting consumer gets a cancel end point that is also added to the points. The
            // consumers' returns are ignored, and all consumers are cleared afterwards.
            RenvilixStatisticEventModel.NormalPointModel end = RenvilixStatisticEventModel.NormalPointModel
                    .createEndPoint(RenvilixStatisticConstant.Result.CANCEL, System.currentTimeMillis());
            trace.getPoints().add(end);
            for (NormalConsumer consumer : new ArrayList<>(trace.getConsumers())) {
                consumer.processPoint(reporter, trace, end, trace.getPoints());
            }
            trace.getConsumers().clear();
        }
    }

    /** Ends the trace, telling the consumers still waiting that it was cancelled. */
    public void finishTrace(String traceId) {
        stopTrace(traceId, false);
    }
}

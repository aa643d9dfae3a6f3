/*
 * The contract TraceManager drives. Every non-temporary point goes to processPoint, and a non-null
 * return removes the consumer from the trace. Temporary points go to handlePoint, and any list it
 * returns is appended to the trace's points. Both calls receive the trace's live list of points so
 * far.
 */
package com.bytedance.ee.bear.renvilix.statistic;

import java.util.List;

/** Reads the points of a trace and reports from them. */
public interface NormalConsumer {
    String getTag();

    /**
     * Takes a point of the flow, with the points the trace received so far. Returns the points it
     * consumed when its part of the trace is done (it is then dropped from the trace), else null.
     */
    List<RenvilixStatisticEventModel.NormalPointModel> processPoint(TraceReporter reporter, NormalTrace trace,
            RenvilixStatisticEventModel.NormalPointModel point, List<RenvilixStatisticEventModel.NormalPointModel> points);

    /**
     * Takes a temporary point beside the flow (or a sub-trace's end), with the points received so
     * far; returns points to add to the trace, or null.
     */
    List<RenvilixStatisticEventModel.NormalPointModel> handlePoint(NormalTrace trace,
            RenvilixStatisticEventModel.NormalPointModel point, List<RenvilixStatisticEventModel.NormalPointModel> points);
}

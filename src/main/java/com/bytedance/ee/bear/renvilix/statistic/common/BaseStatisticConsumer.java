/*
 * Turns the raw points of a trace into reports of one scene. Subclasses decide in handleEvent
 * which points matter and call the report helpers. The helpers read the stage times, costs and
 * params kept here, so stages must be recorded before any report that needs them, and the start
 * stage must be recorded for any cost to be nonzero. One instance keeps state across points, so it
 * follows one scene at a time unless resetStages clears it between scenes.
 */
package com.bytedance.ee.bear.renvilix.statistic.common;

import com.bytedance.ee.bear.renvilix.statistic.NormalConsumer;
import com.bytedance.ee.bear.renvilix.statistic.NormalTrace;
import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticConstant;
import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticEventModel.NormalPointModel;
import com.bytedance.ee.bear.renvilix.statistic.TraceReporter;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * A consumer that follows one scene ({@link #getSceneName()}) through its stages: it keeps when
 * each stage was reached, their costs and the params the scene is reported with, and reports the
 * scene's start, its stages and its end to the trace reporter under the scene's name.
 */
public abstract class BaseStatisticConsumer implements NormalConsumer {
    /** When each stage was reached, by stage name. */
    protected final Map<String, Long> stageTimestamps = new LinkedHashMap<>();
    /** Params every report of the scene carries. */
    protected final Map<String, Serializable> commonParams = new LinkedHashMap<>();
    /**
     * Maps each stage name to its cost; the end report sends them together as one stage_costs map.
     */
    private final Map<String, Serializable> stageCosts = new LinkedHashMap<>();
    /**
     * Params only the end report carries, filled by putParam.
     */
    private final Map<String, Serializable> endParams = new LinkedHashMap<>();

    @Override
    public abstract String getTag();

    /** The event the scene is reported under. */
    public abstract String getSceneName();

    /** The stage the scene starts with. */
    public String getStartStage() {
        // Must match the stage name under which the start time is recorded, or every cost falls
        // back to 0 and no main stage time is listed.
        return "start";
    }

    /** The stages whose times the end report lists. */
    public List<String> getMainStages() {
        // Empty by default, so the end report lists no stage times unless a subclass names some.
        return Collections.emptyList();
    }

    /** Takes a point of the flow; true when it ends this consumer's scene. */
    public abstract boolean handleEvent(TraceReporter reporter, NormalTrace trace, NormalPointModel point,
                                        List<NormalPointModel> points);

    /** Takes a temporary point beside the flow; returns points to add, or null. */
    public abstract List<NormalPointModel> processTraceEnd(NormalTrace trace, NormalPointModel point,
                                                           List<NormalPointModel> points);

    @Override
    public List<NormalPointModel> processPoint(TraceReporter reporter, NormalTrace trace, NormalPointModel point,
                                               List<NormalPointModel> points) {
        // Returns the live points list as the done signal: TraceManager only checks it for null
        // and then removes this consumer.
        return handleEvent(reporter, trace, point, points) ? points : null;
    }

    @Override
    public List<NormalPointModel> handlePoint(NormalTrace trace, NormalPointModel point, List<NormalPointModel> points) {
        // Whatever processTraceEnd returns is appended to the trace, except the points list
        // itself.
        return processTraceEnd(trace, point, points);
    }

    public Map<String, Long> getStageTimestamps() {
        return stageTimestamps;
    }

    public Map<String, Serializable> getCommonParams() {
        return commonParams;
    }

    protected void addStageTimestamp(NormalPointModel point) {
        addStageTimestamp(point, point.getName());
    }

    /** Records that [stage] was reached when [point] happened. */
    protected void addStageTimestamp(NormalPointModel point, String stage) {
        // A later point for the same stage overwrites the earlier time.
        stageTimestamps.put(stage, point.getTimestamp());
    }

    protected void putStageTimestamp(String stage, long timestamp) {
        stageTimestamps.put(stage, timestamp);
    }

    /** Records the cost of [stage] as [point] carries it. */
    protected void addStageCost(NormalPointModel point, String stage, Object cost) {
        // A null cost removes the stage's entry instead of storing null; other values become
        // Serializable or their text.
        if (cost == null) {
            stageCosts.remove(stage);
        } else {
            stageCosts.put(stage, cost instanceof Serializable ? (Serializable) cost : String.valueOf(cost));
        }
    }

    /** A param of the end report. */
    /** Adds [key] to the params every report of the scene carries (such as the module it opened in). */
    public void addExtra(String key, Serializable value) {
        // Unlike the end params, these survive resetStages.
        commonParams.put(key, value);
    }

    protected void putParam(String key, Object value) {
        // Null values are skipped, so a key put earlier keeps its value.
        if (value != null) {
            endParams.put(key, value instanceof Serializable ? (Serializable) value : String.valueOf(value));
        }
    }

    /** Records the time of [point] under [stage]. */
    protected void reportStage(NormalPointModel point, String stage) {
        addStageTimestamp(point, stage);
    }

    /** How long after the start stage [point] happened; null when the start was not reached. */
    protected Long calcPointCostTime(NormalPointModel point) {
        // For example, a start at 1000 and a point at 1450 give 450.
        Long start = stageTimestamps.get(getStartStage());
        return start == null ? null : point.getTimestamp() - start;
    }

    /** The cost entry of a report for [point]. */
    protected Pair<String, Serializable> buildCostTime(NormalPointModel point) {
        Long cost = calcPointCostTime(point);
        // A missing start is reported as cost_time 0 rather than left out.
        return new Pair<>("cost_time", cost == null ? 0L : cost);
    }

    /** The params of the end report: the common params, the params put so far and the result. */
    protected Map<String, Serializable> buildEndParams(RenvilixStatisticConstant.Result result) {
        // Built in this order so that the end params override the common params, and result
        // overrides both.
        Map<String, Serializable> params = new LinkedHashMap<>(commonParams);
        params.putAll(endParams);
        params.put("result", result.getValue());
        return params;
    }

    /** Forgets the stages, costs and params of the scene, for a next one. */
    public void resetStages() {
        // commonParams are not cleared, so params added with addExtra carry into the next scene.
        stageTimestamps.clear();
        stageCosts.clear();
        endParams.clear();
    }

    private Map<String, Object> stageParams(NormalPointModel point, String stage) {
        // Each stage report holds the common params plus stage and cost_time, the last two
        // overriding common params of the same name.
        Map<String, Object> params = new LinkedHashMap<>(commonParams);
        params.put("stage", stage);
        Pair<String, Serializable> cost = buildCostTime(point);
        params.put(cost.getFirst(), cost.getSecond());
        return params;
    }

    protected void doReportStart(TraceReporter reporter, NormalTrace trace, NormalPointModel point) {
        // The stage is always named start here, whatever getStartStage returns.
        reporter.reportEvent(trace, getSceneName(), stageParams(point, "start"));
    }

    protected void doReportMidStage(TraceReporter reporter, NormalTrace trace, NormalPointModel point) {
        doReportMidStage(reporter, trace, point, false);
    }

    /** Reports the stage [point] reached; [slice3] marks a stage of the third loading slice. */
    protected void doReportMidStage(TraceReporter reporter, NormalTrace trace, NormalPointModel point, boolean slice3) {
        Map<String, Object> params = stageParams(point, point.getName());
        // The flag is added only when set, so other reports carry no slice3 key.
        if (slice3) {
            params.put("slice3", true);
        }
        reporter.reportEvent(trace, getSceneName(), params);
    }

    protected void doReportEnd(TraceReporter reporter, NormalTrace trace, NormalPointModel point,
                               RenvilixStatisticConstant.Result result) {
        doReportEnd(reporter, trace, point, result, null, null, false);
    }

    protected void doReportEnd(TraceReporter reporter, NormalTrace trace, NormalPointModel point,
                               RenvilixStatisticConstant.Result result, String reason) {
        doReportEnd(reporter, trace, point, result, reason, null, false);
    }

    protected void doReportEnd(TraceReporter reporter, NormalTrace trace, NormalPointModel point,
                               RenvilixStatisticConstant.Result result, String reason,
                               Map<String, ? extends Serializable> extra) {
        doReportEnd(reporter, trace, point, result, reason, extra, false);
    }

    /**
     * Reports the end of the scene: the end params, the cost, the reason, the main stages' times
     * after the start, the stage costs and [extra]. With [reset] the stages are forgotten after.
     */
    protected void doReportEnd(TraceReporter reporter, NormalTrace trace, NormalPointModel point,
                               RenvilixStatisticConstant.Result result, String reason,
                               Map<String, ? extends Serializable> extra, boolean reset) {
        Map<String, Object> params = new LinkedHashMap<>();
        Map<String, Serializable> end = buildEndParams(result);
        // buildEndParams can be overridden, so a null map is tolerated.
        if (end != null) {
            params.putAll(end);
        }
        // Later puts override earlier ones: cost_time and reason replace end params of the same
        // name, and extra, added last, overrides everything.
        Pair<String, Serializable> cost = buildCostTime(point);
        params.put(cost.getFirst(), cost.getSecond());
        if (reason != null) {
            params.put("reason", reason);
        }
        // Each main stage is listed in lowercase as its time after the start: a start at 1000 and
        // RENDER at 1800 give render=800. Stages not reached, or every stage when the start is
        // missing, are left out.
        Long start = stageTimestamps.get(getStartStage());
        for (String stage : getMainStages()) {
            Long at = stageTimestamps.get(stage);
            if (start != null && at != null) {
                params.put(stage.toLowerCase(), at - start);
            }
        }
        if (!stageCosts.isEmpty()) {
            // A copy is sent, so later cost changes do not alter the reported map.
            params.put("stage_costs", new LinkedHashMap<>(stageCosts));
        }
        if (extra != null) {
            params.putAll(extra);
        }
        reporter.reportEvent(trace, getSceneName(), params);
        // The reset happens after reporting, so the report still sees this scene's stages.
        if (reset) {
            resetStages();
        }
    }

    /** Reports the stage [point] reached, as the end point of a step. */
    protected void reportEndPoint(TraceReporter reporter, NormalTrace trace, NormalPointModel point) {
        // The same report as a mid stage, under the point's own name.
        doReportMidStage(reporter, trace, point);
    }

    /**
     * These reportEnd and reportTrace helpers only forward, with no reason, no extra and no reset.
     */
    protected void reportEnd(TraceReporter reporter, NormalTrace trace, NormalPointModel point,
                             RenvilixStatisticConstant.Result result) {
        doReportEnd(reporter, trace, point, result);
    }

    protected void reportEnd(TraceReporter reporter, NormalTrace trace, NormalPointModel point,
                             RenvilixStatisticConstant.Result result, String reason) {
        doReportEnd(reporter, trace, point, result, reason);
    }

    protected void reportTraceStart(TraceReporter reporter, NormalTrace trace, NormalPointModel point) {
        doReportStart(reporter, trace, point);
    }

    protected void reportTraceEnd(TraceReporter reporter, NormalTrace trace, NormalPointModel point,
                                  RenvilixStatisticConstant.Result result) {
        doReportEnd(reporter, trace, point, result);
    }
}

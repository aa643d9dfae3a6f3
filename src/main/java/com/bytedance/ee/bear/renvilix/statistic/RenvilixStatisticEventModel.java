/*
 * Holds the point type traces are made of. Points are built only through the static factories,
 * which fix the name, timestamp and kind flags for good, while extras stay open to additions.
 * TraceManager reads the temporary flag to choose a consumer method, and reads the name to detect
 * the end of a trace.
 */
package com.bytedance.ee.bear.renvilix.statistic;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** The events a statistic trace is made of. */
public class RenvilixStatisticEventModel {

    /**
     * One point of a trace: its name, when it happened and the extras it carries. A stage point
     * marks a stage the flow reached (auxiliary points that only carry extras are not stages); a
     * temporary point is counted by the consumers beside the flow rather than driving it.
     */
    public static class NormalPointModel {
        /** The name of the point that ends a trace. */
        public static final String END = "end";

        private final String name;
        private final long timestamp;
        private final boolean stage;
        private final boolean temp;
        private final boolean init;
        private final RenvilixStatisticConstant.Result result;
        /**
         * Created on the first added extra, so a point without extras carries null here.
         */
        private HashMap<String, Serializable> extras;

        private NormalPointModel(String name, long timestamp, boolean stage, boolean temp, boolean init,
                                 RenvilixStatisticConstant.Result result) {
            this.name = name;
            this.timestamp = timestamp;
            this.stage = stage;
            this.temp = temp;
            this.init = init;
            this.result = result;
        }

        /**
         * Without a stage flag, a point counts as a stage.
         */
        public static NormalPointModel createPoint(String name, long timestamp) {
            return createPoint(name, timestamp, true);
        }

        public static NormalPointModel createPoint(String name, long timestamp, boolean stage) {
            return new NormalPointModel(name, timestamp, stage, false, false, null);
        }

        public static NormalPointModel createTempPoint(String name, long timestamp, boolean stage, boolean temp) {
            return new NormalPointModel(name, timestamp, stage, temp, false, null);
        }

        /** The point a trace starts with. */
        public static NormalPointModel createInitPoint(long timestamp, String name) {
            // The argument order here is timestamp before name; the point is always a stage and
            // has no result.
            return new NormalPointModel(name, timestamp, true, false, true, null);
        }

        /** The point ({@link #END}) a trace ends with, and how it ended. */
        public static NormalPointModel createEndPoint(RenvilixStatisticConstant.Result result, long timestamp) {
            NormalPointModel point = new NormalPointModel(END, timestamp, true, false, false, result);
            // The result is also kept as an extra, such as result=cancel, so it reaches whoever
            // reads the extras.
            point.addExtra("result", result.getValue());
            return point;
        }

        public String getName() { return name; }
        public long getTimestamp() { return timestamp; }
        public boolean isStage() { return stage; }
        public boolean isTemp() { return temp; }
        public boolean isInit() { return init; }
        public RenvilixStatisticConstant.Result getResult() { return result; }

        /** The extras, or null when none was added. */
        public Map<String, Serializable> getExtras() { return extras; }

        /** Adds an extra; a value that is not serializable is kept as its text. */
        public void addExtra(String key, Object value) {
            // Null keys or values are dropped silently rather than stored.
            if (key == null || value == null) {
                return;
            }
            if (extras == null) {
                extras = new HashMap<>();
            }
            // Values that are not Serializable are kept as their String.valueOf text, so the map
            // holds only Serializable values.
            extras.put(key, value instanceof Serializable ? (Serializable) value : String.valueOf(value));
        }

        public void addExtras(Map<String, ?> values) {
            if (values == null) {
                return;
            }
            for (Map.Entry<String, ?> entry : values.entrySet()) {
                // Each entry goes through addExtra, so its null and text rules apply entry by
                // entry.
                addExtra(entry.getKey(), entry.getValue());
            }
        }

        @Override
        public String toString() {
            // For example, a point named load at 1000 prints as NormalPointModel{load@1000}; once
            // it has extras, ", " and the map are appended.
            return "NormalPointModel{" + name + "@" + timestamp + (extras == null ? "" : ", " + extras) + "}";
        }
    }
}

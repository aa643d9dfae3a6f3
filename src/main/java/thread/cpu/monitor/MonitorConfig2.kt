/*
 * Holds the thread CPU monitor settings that Gson fills from JSON, each key named by its
 * SerializedName. A field whose key is missing keeps its initializer value, so every default below
 * is live behavior. All setters are private except the outer `enabled`, which MonitorConfigHelper
 * overwrites with its gating result. The nested classes gate the feature by device and set the
 * limits for uploading abnormal-thread reports.
 */
package thread.cpu.monitor

import com.google.gson.annotations.SerializedName

class MonitorConfig2 {
    /**
     * After loadConfig this holds the final gating decision, not the raw JSON value.
     */
    @SerializedName("enabled")
    var enabled = false

    @SerializedName("period")
    var period = 10_000L
        private set

    /**
     * Caps how many leading samples buildTopThreadsInfo looks at: with 10 and 4 samples, at most 4
     * entries are written.
     */
    @SerializedName("topN")
    var topN = 10
        private set

    /**
     * Minimum sample ratio to be listed, compared with >=, so a ratio of exactly 0.01 is kept.
     */
    @SerializedName("threshold")
    var threshold = 0.01
        private set

    /**
     * Milliseconds after activation before batches are kept; with 10_000, a batch arriving 9.5 s
     * in is dropped.
     */
    @SerializedName("startTime")
    var startTime: Long = 10_000
        private set

    @SerializedName("windowSize")
    var windowSize = 12
        private set

    /**
     * When null, checkIsEnabled returns false even if `enabled` is true.
     */
    @SerializedName("thread_collect_abtest")
    var abTest: AbTestConfig? = null
        private set

    /**
     * When null, abnormal-thread reporting is never scheduled.
     */
    @SerializedName("thread_info_upload_config")
    var threadInfoUploadConfig: ThreadInfoUploadConfig? = null
        private set

    /**
     * Omits startTime, windowSize and the upload config.
     */
    override fun toString(): String {
        return "enabled=$enabled, period=$period, topN=$topN, threshold=$threshold, abTest=$abTest"
    }

    class AbTestConfig {
        @SerializedName("enabled")
        var enabled = false
            private set

        /**
         * When true, the feature is on whatever didList holds.
         */
        @SerializedName("user_in_white_list")
        var isInWhiteList = false
            private set

        /**
         * Each entry is compared with the single second-to-last character of the device id, so
         * only one-character entries can match.
         */
        @SerializedName("did")
        var didList: List<String>? = null
            private set

        override fun toString(): String {
            return "VcThreadConfigAbTest{" +
                    "enabled=" + enabled +
                    ", didList=" + didList +
                    ", isInWhiteList=" + isInWhiteList +
                    '}'
        }
    }

    /**
     * 异常线程信息上报配置
     */
    class ThreadInfoUploadConfig {
        /**
         * Defaults to on, unlike the outer flag.
         */
        @SerializedName("enabled")
        var enabled = true
            private set

        /**
         * The batch weight must be strictly above this for a report.
         */
        @SerializedName("proc_cpu_threshold")
        var processCpuThreshold = 45.0
            private set

        /**
         * The scan of top samples stops at the first ratio below this.
         */
        @SerializedName("thread_cpu_threshold")
        var threadCpuThreshold = 5.0
            private set

        /**
         * 指定线程单独配置
         */
        @SerializedName("special_thread_cpu_thresholds")
        var specialThreadCpuThresholds: List<SpecialThreadConfig>? = null
            private set

        /**
         * Compared with >= against the average battery usage passed in.
         */
        @SerializedName("power_usage_threshold")
        var powerUsageThreshold = 1.8
            private set

        /**
         * Upper bound on how many top samples are turned into reports.
         */
        @SerializedName("max_upload_nums")
        var maxUploadNum = 3
            private set

        @SerializedName("num_above_threshold")
        var numAboveThreshold = 20
            private set

        override fun toString(): String {
            return ("VcThreadInfoUploadConfig{ " +
                    "enabled=" + enabled +
                    ", processCpuThreshold=" + processCpuThreshold +
                    ", threadCpuThreshold=" + threadCpuThreshold +
                    ", powerUsage_threshold=" + powerUsageThreshold +
                    ", maxUploadNum=" + maxUploadNum +
                    ", numAboveThreshold=" + numAboveThreshold +
                    " }")
        }

        class SpecialThreadConfig {
            @SerializedName("thread_name")
            var threadName: String? = null
                private set

            @SerializedName("thread_cpu_threshold")
            var threadCpuThreshold = 5.0
                private set
        }
    }
}

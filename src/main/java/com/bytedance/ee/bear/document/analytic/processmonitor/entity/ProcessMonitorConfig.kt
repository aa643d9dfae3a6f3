/*
 * Holds the process CPU monitoring settings as mutable fields with defaults. With nothing set, it
 * samples every five seconds in the foreground, keeps the five-minute background period and
 * uploads each ended scene.
 */
package com.bytedance.ee.bear.document.analytic.processmonitor.entity

/** The "process_monitor" setting: how the CPU of the document processes is sampled and reported. */
class ProcessMonitorConfig {
    var cpuConfig: CpuConfig = CpuConfig()

    override fun toString(): String = "ProcessMonitorConfig(cpuConfig=$cpuConfig)"

    /**
     * Every field is a var with a default, so an instance built with no setter calls is usable as
     * it is.
     */
    class CpuConfig {
        /** Sampling period in the foreground, and in the background when [isDiscardInBackground]. */
        var intervalInMills: Long = 5_000L
        /**
         * Five minutes: 5 × 60 × 1000 = 300,000 ms.
         */
        var bgIntervalInMills: Long = 5 * 60 * 1_000L
        var isDiscardInBackground: Boolean = false
        /** Take a sample as soon as a scene starts. */
        var isPreciseScene: Boolean = false
        var isThreadCollectEnable: Boolean = false
        /**
         * The number of threads kept when threads are collected; five unless set.
         */
        var threadCollectTopCount: Int = 5
        /** Sample the sandboxed (renderer) process through its server. */
        var isSandboxCollectFallback: Boolean = false
        /** Report each ended scene. */
        var isUpload: Boolean = true

        override fun toString(): String =
            "CpuConfig(interval=$intervalInMills, bgInterval=$bgIntervalInMills, discardInBackground=$isDiscardInBackground, " +
                "preciseScene=$isPreciseScene, threadCollect=$isThreadCollectEnable, topCount=$threadCollectTopCount, " +
                "sandboxFallback=$isSandboxCollectFallback, upload=$isUpload)"
    }
}

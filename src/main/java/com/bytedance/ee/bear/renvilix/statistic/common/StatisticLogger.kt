/*
 * Prefixes each message with its caller's tag and writes it under one shared log tag, and measures
 * the time between two stage timestamps.
 */
package com.bytedance.ee.bear.renvilix.statistic.common

import log3.BearLogger

/** The table statistics' log, and the time between two recorded stages. */
object StatisticLogger {
    private const val TAG = "RenvilixStatistic"

    @JvmStatic
    fun debug(tag: String, message: String) = BearLogger.debugTagged(TAG, "$tag: $message")

    @JvmStatic
    fun logInfo(tag: String, message: String) = BearLogger.infoTagged(TAG, "$tag: $message")

    /** Milliseconds from stage [from] to stage [to]; null when either was not recorded. */
    @JvmStatic
    fun durationBetween(stageTimestamps: Map<String, Long>, from: String?, to: String?): Long? {
        // A null or unrecorded stage name gives null; with from at 1000 and to at 1350 the result
        // is 350, and it is negative if to came first.
        val start = stageTimestamps[from ?: return null] ?: return null
        val end = stageTimestamps[to ?: return null] ?: return null
        return end - start
    }
}

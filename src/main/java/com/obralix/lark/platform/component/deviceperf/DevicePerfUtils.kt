/*
 * Ranks the device by the total memory ActivityManager reports; getPerfScore always returns null.
 */
package com.obralix.lark.platform.component.deviceperf

import android.app.ActivityManager
import android.content.Context
import com.ss.android.lark.component.appcontext.LarkAppContext

/**
 * The device's performance class, from its memory; levels are declared from the strongest to the
 * weakest. No benchmark runs in this build, so there is no score.
 */
object DevicePerfUtils {
    enum class DevicePerfLevel { HIGH, MIDDLE, LOW }

    class PerfScore(val overallScore: Double)

    private const val GB = 1024L * 1024L * 1024L

    @JvmStatic
    fun getPerfLevel(): DevicePerfLevel {
        val context = LarkAppContext.getOrNull()?.context
        val am = context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val info = ActivityManager.MemoryInfo()
        am?.getMemoryInfo(info)
        return when {
            // For example, 8 GB gives HIGH, exactly 4 GB gives MIDDLE and 3.5 GB gives LOW; with
            // no app context the MemoryInfo stays unfilled, its totalMem is 0 and the level is
            // LOW.
            info.totalMem >= 6 * GB -> DevicePerfLevel.HIGH
            info.totalMem >= 4 * GB -> DevicePerfLevel.MIDDLE
            else -> DevicePerfLevel.LOW
        }
    }

    /** The benchmark's score, or null when none has run. */
    @JvmStatic
    fun getPerfScore(): PerfScore? = null

    /**
     * LOW is the last constant, so this ordinal comparison holds only for LOW.
     */
    @JvmStatic
    fun isLowPerfDevice(): Boolean = getPerfLevel() >= DevicePerfLevel.LOW
}

/*
 * Counts calls in fixed batches of 20 and reports when a batch ends within 2000 ms of its first
 * call. The counter is shared by all method names. A report goes out under the name passed with
 * the 20th call and is sent at most once per name for each instance.
 */
package vc.view

import com.ss.android.vc.dependency.DependencyProvider
import com.ss.vc.base.platform.impl.Logger

/**
 * 2 秒内最多 20 次
 */
internal open class FrequencyMonitor constructor(
    private var tag: String
) {

    // 监控阈值：限制时间和最大次数
    private val maxCount = 20
    private val windowMs = 2000

    // 计数和时间 records
    private var count = 0
    /**
     * This holds the time of the call that made count go from 0 to 1, which is the start of the
     * current batch.
     */
    private var lastWindowStartMs = 0L
    private var lastCheckMs = 0L

    // 是否已经上报 report
    private var reportedKeys = HashSet<String>()

    fun recordCall(methodName: String) {
        if (count == 0) {
            lastWindowStartMs = System.currentTimeMillis()
        }
        ++count
        // Batches do not slide. Example: the first call comes at t=0 and the 20th at t=1500, so
        // 1500 ≤ 2000 and a report is sent. If the 20th comes at t=2500 instead, nothing is sent.
        // In both cases count resets, and the next call starts a new batch.
        if (count == maxCount) {
            // 达到某个阈值
            lastCheckMs = System.currentTimeMillis()
            if ((lastCheckMs - lastWindowStartMs) <= windowMs) {//阈值之间的间隔小于某个监控时间
                report(methodName)
            }
            count = 0
        }
    }

    private fun report(methodName: String) {
        // After a name has been reported, later bursts under that name are ignored for the rest of
        // this instance's life.
        if (reportedKeys.contains(methodName)) {
            return
        }
        reportedKeys.add(methodName)
        DependencyProvider.getDependency().reportCustomException(
            Throwable("viewTreeObserver exceptions , $tag invoke $methodName $maxCount times in $windowMs ms"),
            "vc_exception_view_tree_observer_error", null
        )
        Logger.logInfo("$tag", "reportLog", "invoke $methodName $maxCount times in $windowMs ms")
    }
}

/*
 * Runs onRun at most once per interval on the uptime clock, and ignores calls that come sooner.
 */
package ui.click

import android.os.SystemClock

/**
 * 使用此 class 包住的操作，在时间阈值内只会执行第一次
 * */
abstract class ThrottledAction {
    // 上次执行的时间
    private var lastRunTime = 0L

    private var intervalMillis = 1000L
    /**
     * 距上次执行超过阈值时才执行 onRun
     */
    fun tryRun() {
        val now = SystemClock.uptimeMillis()
        // The comparison is strict: with 1000 ms and a last run at 5000, a call at 6000 is dropped
        // and one at 6001 runs.
        if (now - lastRunTime > intervalMillis) {
            onRun()
            lastRunTime = now
        }
    }

    /**
     * onRun 在阈值内只会执行第一次，
     * 之后的调用会被忽略
     */
    abstract fun onRun()

    /**
     * 更新点击事件阈值
     */
    fun setIntervalMillis(intervalMillis: Long) {
        this.intervalMillis = intervalMillis
    }
}

/*
 * Holds the start and end clock times for one step, taken from SystemClock.elapsedRealtime, and
 * derives its duration from them.
 */
package tts.recorder

import android.os.SystemClock

/**
 * 代表 当前阶段的数据
 */
open class TtsStage {
    private val createTime = SystemClock.elapsedRealtime()

    var startTime = 0L
        private set

    private var endTime = 0L

    open val duration: Long
        get() = endTime - startTime

    open fun start() {
        startTime = SystemClock.elapsedRealtime()
    }

    private var isEnded: Boolean = false

    /**
     * Only the first call records the end; setEndTime can still overwrite it.
     */
    open fun end() {
        if (isEnded) {
            return
        }

        endTime = SystemClock.elapsedRealtime()
        isEnded = true
    }

    protected fun setEndTime(time: Long) {
        endTime = time
    }
}

/*
 * Declares one callback method, with no arguments and no result.
 */
package video.progress

/**
 * What [VideoProgressTimerManager] tells once the progress bar has stayed untouched long enough
 * in an immersive status.
 */
interface ProgressTarget {
    fun onProgressTick()
}

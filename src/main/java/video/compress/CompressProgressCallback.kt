/*
 * Receives per-item compression progress and a request to cancel.
 */
package video.compress

interface CompressProgressCallback {
    fun updateProgress(index : Int, progress : Float)
    fun cancel()
}

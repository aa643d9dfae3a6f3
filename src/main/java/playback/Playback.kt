/*
 * Defines a player contract with control methods, state queries and registered listeners for start
 * and progress callbacks.
 */
package playback

internal interface Playback {
    interface PlaybackListener {
        fun onStarted()
        fun onProgress(progress: Long)
    }

    fun addListener(listener: PlaybackListener)
    fun removeListener(listener: PlaybackListener)

    fun start()
    fun stop()
    fun pause()
    fun isPlaying(): Boolean
    /**
     * Nullable result, so callers must handle a null progress.
     */
    fun getProgress(): Double?
    fun getLevelAt(position: Long): Double
    fun release()
    fun getDuration(): Int
}

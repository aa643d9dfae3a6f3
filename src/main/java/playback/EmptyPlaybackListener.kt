/*
 * No-op PlaybackListener base, open so subclasses override only needed callbacks.
 */
package playback

internal open class EmptyPlaybackListener : Playback.PlaybackListener {
    override fun onStarted() {

    }

    override fun onProgress(progress: Long) {

    }
}

package com.ss.android.lark.audio

import android.content.Context
import com.ss.android.lark.audio.opus.OpusAudioPlayer

/**
 * Plays voice messages one after another: each row registers an [AudioProvider] under its message
 * id, and [playMessages] plays the given ids in order through the [OpusAudioPlayer], skipping those
 * without a local file. The progress of each file (0-100) is kept so a rebound row shows it.
 */
class SequnceAudioPlayer private constructor() {

    interface AudioProvider {
        fun getDuration(): Int
        fun getLocalFilePath(): String?
        fun getPlaybackCallback(): OpusAudioPlayer.PlaybackCallback
        fun getMsgId(): String?
        fun getProgress(): Int
    }

    private val providers = LinkedHashMap<String, AudioProvider>()
    private val progressByPath = HashMap<String, Float>()
    private val queue = ArrayDeque<String>()
    private var current: Tracking? = null

    fun registerProvider(id: String, provider: AudioProvider) {
        providers[id] = provider
    }

    fun unregisterProvider(id: String) {
        providers.remove(id)
    }

    fun getPlaybackProgress(path: String?): Float = path?.let { progressByPath[it] } ?: 0f

    /** Plays the messages in order; returns the id that started, or null when none could. */
    fun playMessages(ids: List<String>): String? {
        current = null
        queue.clear()
        queue.addAll(ids)
        return playNext()
    }

    private fun playNext(): String? {
        while (queue.isNotEmpty()) {
            val id = queue.removeFirst()
            val provider = providers[id] ?: continue
            val path = provider.getLocalFilePath()
            if (path.isNullOrEmpty()) continue
            val tracking = Tracking(path, provider.getPlaybackCallback())
            current = tracking
            OpusAudioPlayer.getInstance().play(path, tracking, provider.getProgress().toFloat())
            // A file that could not be played has stopped already: the next one is tried.
            if (current === tracking) return id
        }
        return null
    }

    /** Keeps the progress of [path] and goes on to the next message when it stops at its end. */
    private inner class Tracking(private val path: String, private val inner: OpusAudioPlayer.PlaybackCallback) :
        OpusAudioPlayer.PlaybackCallback {
        override fun onProgress(progress: Float) {
            progressByPath[path] = progress
            inner.onProgress(progress)
        }
        override fun pause() = inner.pause()
        override fun onReady() = inner.onReady()
        override fun resume() = inner.resume()
        override fun start() = inner.start()
        override fun stop() {
            val ended = progressByPath.remove(path) == 100f
            inner.stop()
            // Only the source that ran to its end goes on; one stopped or replaced by another request does not.
            if (current === this) {
                current = null
                if (ended) playNext()
            }
        }
    }

    companion object {
        @Volatile
        private var instance: SequnceAudioPlayer? = null

        @JvmStatic
        fun getOrCreateInstance(context: Context?): SequnceAudioPlayer =
            instance ?: synchronized(this) { instance ?: SequnceAudioPlayer().also { instance = it } }
    }
}

package com.ss.android.lark.audio.opus

import android.media.MediaPlayer

/**
 * The one voice player of the program: it plays a local audio file, and tells the current
 * source's [PlaybackCallback] about starts, pauses, resumes, stops and progress (0-100).
 */
class OpusAudioPlayer internal constructor() {

    interface PlaybackCallback {
        fun onProgress(progress: Float)
        fun pause()
        fun onReady()
        fun resume()
        fun start()
        fun stop()
    }

    private var mediaPlayer: MediaPlayer? = null
    private var currentSource: String? = null
    private var callback: PlaybackCallback? = null
    var isPlaying: Boolean = false
        private set

    fun isCurrentSource(path: String?): Boolean = path != null && path == currentSource

    fun getCurrentSource(): String? = currentSource

    /** Plays [path] from [startPercent] (0-100); the source playing before is stopped. */
    fun play(path: String, callback: PlaybackCallback?, startPercent: Float = 0f) {
        stop()
        currentSource = path
        this.callback = callback
        callback?.onReady()
        val player = MediaPlayer()
        try {
            player.setDataSource(path)
            player.setOnCompletionListener { callback?.onProgress(100f); stop() }
            player.prepare()
            if (startPercent > 0f) player.seekTo((player.duration * startPercent / 100f).toInt())
            player.start()
        } catch (e: Exception) {
            player.release()
            currentSource = null
            this.callback = null
            callback?.stop()
            return
        }
        mediaPlayer = player
        isPlaying = true
        callback?.start()
    }

    fun pause() {
        if (!isPlaying) return
        runCatching { mediaPlayer?.pause() }
        isPlaying = false
        callback?.pause()
    }

    fun resume() {
        if (currentSource == null || isPlaying) return
        runCatching { mediaPlayer?.start() }
        isPlaying = true
        callback?.resume()
    }

    /** Moves to [fraction] (0.0-1.0) of the current source. */
    fun seekTo(fraction: Float) {
        val player = mediaPlayer ?: return
        val f = fraction.coerceIn(0f, 1f)
        runCatching { player.seekTo((player.duration * f).toInt()) }
        callback?.onProgress(f * 100f)
    }

    fun stop() {
        val cb = callback
        val wasActive = currentSource != null
        mediaPlayer?.let { runCatching { it.stop() }; it.release() }
        mediaPlayer = null
        currentSource = null
        callback = null
        isPlaying = false
        if (wasActive) cb?.stop()
    }

    companion object {
        private val INSTANCE = OpusAudioPlayer()

        @JvmStatic
        fun getInstance(): OpusAudioPlayer = INSTANCE
    }
}

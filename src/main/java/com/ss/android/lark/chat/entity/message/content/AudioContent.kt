/*
 * Holds voice message data fixed at construction, except the local path and play progress, which
 * change as the file is fetched and played.
 */
package com.ss.android.lark.chat.entity.message.content

/**
 * A voice message's content: its length in milliseconds, the local file once downloaded, the
 * speech recognized in it (hidden when the sender asked), the wave shape, and how far it was played
 * (0-100, kept so a recycled row shows the position).
 */
class AudioContent(
    private val duration: Int = 0,
    private var localFilePath: String? = null,
    private val recognizedText: String? = null,
    private val needHideText: Boolean = false,
    private val audioWaveBytes: ByteArray? = null,
) {
    /**
     * Not a constructor value, so every new content starts at 0.
     */
    private var progress: Int = 0

    fun getDuration(): Int = duration
    fun getLocalFilePath(): String? = localFilePath
    fun setLocalFilePath(path: String?) { localFilePath = path }
    fun getRecognizedText(): String? = recognizedText
    fun isNeedHideText(): Boolean = needHideText
    fun getAudioWaveBytes(): ByteArray? = audioWaveBytes
    fun getProgress(): Int = progress
    /**
     * Clamps into 0-100: setProgress(150) stores 100 and setProgress(-5) stores 0.
     */
    fun setProgress(progress: Int) { this.progress = progress.coerceIn(0, 100) }
}

/*
 * Adds a MIME type and mutable transfer state to the shared file fields. A new instance starts as
 * DOWNLOAD with progress and speed at 0.
 */
package com.ss.android.lark.chat.entity.message.content

/** A file message's content: the shared file fields and its transfer (state, 0-100 progress, bytes per second). */
class FileContent @JvmOverloads constructor(
    name: String? = null,
    size: Long = 0,
    private val mime: String? = null,
    fromDrive: Boolean = false,
    lanTransfer: Boolean = false,
    sender: Boolean = false,
) : BaseFileContent(name, size, fromDrive, lanTransfer, sender) {
    private var fileState: FileState = FileState.DOWNLOAD
    private var progress: Int = 0
    private var speed: Long = 0

    /**
     * Returns an empty string instead of null when no MIME type was given.
     */
    fun getMime(): String = mime.orEmpty()
    fun getFileState(): FileState = fileState
    fun setFileState(state: FileState) { fileState = state }
    fun getProgress(): Int = progress
    /**
     * Clamped into 0-100, while setSpeed stores its value as given.
     */
    fun setProgress(progress: Int) { this.progress = progress.coerceIn(0, 100) }
    fun getSpeed(): Long = speed
    fun setSpeed(speed: Long) { this.speed = speed }
}

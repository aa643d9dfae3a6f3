/*
 * MediaCompressDispatcher keys tasks by id and requires a non-empty sourcePath and compressPath.
 */
package com.ss.android.lark.videosend.compress

/** One video to compress: its id, the source file, where to write and who hears how it goes. */
class CompressTask(
    val id: Long,
    val sourcePath: String?,
    val callback: CompressCallback
) {
    /** The file to write (set before the task is queued). */
    var compressPath: String? = null

    /**
     * Volatile, so the worker thread sees a cancel set from another thread.
     */
    @Volatile
    var isCanceled: Boolean = false
}

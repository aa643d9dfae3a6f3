/*
 * Reports progress as a Long value, with a separate call to signal completion.
 */
package vc.meeting.callback

interface ProgressCallback {
    fun onProgress(progress: Long)
    fun onFinish()
}
